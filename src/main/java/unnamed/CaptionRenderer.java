/*
 * Draws the name of the owner's current task button, found by taskIndex, through that button's own
 * drawNamed.
 */
package unnamed;

import android.graphics.Canvas;

class CaptionRenderer implements WidgetDrawer {
	
	final MapScene owner;

	CaptionRenderer(MapScene mapScene) {
		owner = mapScene;
	}

	@Override
	public void draw(Canvas canvas, int x, int y) {

		// Ignores the x and y arguments: uses button 0's x and startY plus this button's offsetX.
		owner.taskManager.buttons.get(owner.taskIndex).drawNamed(canvas, owner.taskManager.buttons.get(owner.taskIndex).getName(), owner.taskManager.getButtonX(0), owner.taskManager.startY
				+ owner.taskManager.buttons.get(owner.taskIndex).offsetX);
	}
}
