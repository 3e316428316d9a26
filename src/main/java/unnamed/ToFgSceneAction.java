package unnamed;

import com.evbeTra.GameManager;

class ToFgSceneAction implements ActionCallback {
    final MapScene scene;

    ToFgSceneAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        TaskFlags.interactionEnabled = true;
        GameManager.changeScreen(new PetFeedScreen());
    }
}
