package unnamed;

import com.evbeTra.GameManager;

class ToBtSceneAction implements ActionCallback {
    final MapScene scene;

    ToBtSceneAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        TaskFlags.interactionEnabled = true;
        GameManager.changeScreen(new RankingScreen());
    }
}
