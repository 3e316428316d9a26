package unnamed;

import com.evbeTra.GameManager;

class TaskOneDoneListener implements ButtonMenu.OnFinishListener {
    final MapScene scene;
    private final GuideDialog guide;

    TaskOneDoneListener(MapScene scene, GuideDialog guide) {
        this.scene = scene;
        this.guide = guide;
    }

    @Override
    public void onFinished() {
        scene.taskManager.setOnFinishListener((ButtonMenu.OnFinishListener) null);
        GameManager.pushScreen(guide);
    }
}
