/*
 * Draws the task button at taskIndex under its own name inside the guide bubble, at the x of menu
 * slot 1 and at startY plus that button's offsetX; w and h are ignored.
 */
package unnamed;

import android.graphics.Canvas;

class TaskOneDrawer implements WidgetDrawer {
    final MapScene scene;

    TaskOneDrawer(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void draw(Canvas canvas, int w, int h) {
        scene.taskManager.buttons.get(scene.taskIndex).drawNamed(canvas,
                scene.taskManager.buttons.get(scene.taskIndex).getName(),
                scene.taskManager.getButtonX(1), scene.taskManager.startY
                        + scene.taskManager.buttons.get(scene.taskIndex).offsetX);
    }
}
