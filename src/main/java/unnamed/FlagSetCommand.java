/*
 * Action that, when executed, sets the shared GameData.interactionEnabled flag to true.
 */
package unnamed;

class FlagSetCommand implements Action {

    final MapScene owner;

    FlagSetCommand(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
    }
}
