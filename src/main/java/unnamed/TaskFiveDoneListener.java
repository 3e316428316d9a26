/*
 * Menu callback for the order-5 guide: when taskManager's slide finishes it removes itself, so it
 * fires only once, and shows the guide dialog prepared in initialize.
 */
package unnamed;

import com.evbeTra.GameManager;

class TaskFiveDoneListener implements MenuController.MenuCallback {
    final MapScene scene;
    private final GuidDialog guide;

    TaskFiveDoneListener(MapScene scene, GuidDialog guide) {
        this.scene = scene;
        this.guide = guide;
    }

    @Override
    public void onSlideFinished() {
        scene.taskManager.setCallback((MenuController.MenuCallback) null);
        GameManager.showPopup(guide);
    }
}
