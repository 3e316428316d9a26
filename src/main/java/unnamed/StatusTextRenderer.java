/*
 * Widget drawer that takes the button at the owner's taskIndex from the task manager and has it
 * draw its own name.
 */
package unnamed;

import android.graphics.Canvas;

class StatusTextRenderer implements WidgetDrawer {
    final MapScene owner;

    StatusTextRenderer(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        // The passed x and y are not used: position is getButtonX(0) and startY plus this button's
        // offsetX, and taskIndex must be a valid index into buttons.
        owner.taskManager.buttons.get(owner.taskIndex).drawNamed(canvas,
                owner.taskManager.buttons.get(owner.taskIndex).getName(),
                owner.taskManager.getButtonX(0),
                owner.taskManager.startY
                        + owner.taskManager.buttons.get(owner.taskIndex).offsetX);
    }
}
