package unnamed;

import com.evbeTra.GameManager;

class ToBjSceneAction implements ActionCallback {
    final MapScene scene;

    ToBjSceneAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        TaskFlags.interactionEnabled = true;
        GameManager.changeScreen(new ComicChapterScreen(0, false));
    }
}
