/*
 * Confirm action of the order-4 guide: it turns input back on and switches the scene to
 * PetFeedScreen.
 */
package unnamed;

import com.evbeTra.GameManager;

class ToFgSceneAction implements Action {
    final MapScene scene;

    ToFgSceneAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
        GameManager.setScene(new PetFeedScreen());
    }
}
