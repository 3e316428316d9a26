/*
 * Confirm action of the order-5 guide: it turns input back on and replaces the current scene with
 * ComicChapterScreen(0, false).
 */
package unnamed;

import com.evbeTra.GameManager;

class ToBjSceneAction implements Action {
    final MapScene scene;

    ToBjSceneAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
        GameManager.setScene(new ComicChapterScreen(0, false));
    }
}
