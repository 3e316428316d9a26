package unnamed;

import android.graphics.Canvas;

class CaptionRenderer implements WidgetDrawer {
	
	final MapScene owner;

	CaptionRenderer(MapScene mapScene) {
		owner = mapScene;
	}

	@Override
	public void draw(Canvas canvas, int x, int y) {

		// The x and y arguments are unused; placement uses column zero and the item's offset.
		owner.taskManager.items.get(owner.itemIndex).drawNamed(canvas, owner.taskManager.items.get(owner.itemIndex).getName(), owner.taskManager.getColumnX(0), owner.taskManager.baseY
				+ owner.taskManager.items.get(owner.itemIndex).offsetY);
	}
}
