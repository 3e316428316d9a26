/*
 * Action that re-enables interaction in GameData, then replaces the current scene with a
 * DivineScene for GameState.selectedItem.
 */
package unnamed;

import com.evbeTra.GameManager;

class SwitchSceneCommand implements Action {

    final MapScene owner;

    SwitchSceneCommand(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
        GameManager.setScene(new DivineScene(GameState.selectedItem));
    }
}
