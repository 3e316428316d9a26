/*
 * Drawer for the level-9 guide: it draws map node 9 of topBarLayer and, on every draw, moves the
 * guide's hit area onto that node's current rectangle.
 */
package unnamed;

import android.graphics.Canvas;

class TaskNineDrawer implements WidgetDrawer {
    final MapScene scene;
    private final GuidDialog guide;

    TaskNineDrawer(MapScene scene, GuidDialog guide) {
        this.scene = scene;
        this.guide = guide;
    }

    @Override
    public void draw(Canvas canvas, int w, int h) {
        scene.topBarLayer.drawNode(canvas, 9);
        // The point comes first: the node's left edge, halfway down; then the node's left, top,
        // width and height.
        guide.showHitArea(scene.topBarLayer.getNodeX(9),
                scene.topBarLayer.getNodeY(9)
                        + scene.topBarLayer.getNodeHeight() / 2, scene.topBarLayer
                        .getNodeX(9), scene.topBarLayer.getNodeY(9),
                scene.topBarLayer.getNodeWidth(), scene.topBarLayer
                        .getNodeHeight());
    }
}
