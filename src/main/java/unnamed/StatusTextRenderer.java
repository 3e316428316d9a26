package unnamed;

import android.graphics.Canvas;

class StatusTextRenderer implements WidgetDrawer {
    final MapScene owner;

    StatusTextRenderer(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        // The x and y arguments are ignored; position comes from column zero plus the current
        // item's vertical offset.
        owner.taskManager.items.get(owner.itemIndex).drawNamed(canvas,
                owner.taskManager.items.get(owner.itemIndex).getName(),
                owner.taskManager.getColumnX(0),
                owner.taskManager.baseY
                        + owner.taskManager.items.get(owner.itemIndex).offsetY);
    }
}
