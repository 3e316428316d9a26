/*
 * Close action of the order-1 guide at level 8: it turns input back on and switches the scene to
 * RankingScreen.
 */
package unnamed;

import com.evbeTra.GameManager;

class ToBtSceneAction implements Action {
    final MapScene scene;

    ToBtSceneAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
        GameManager.setScene(new RankingScreen());
    }
}
