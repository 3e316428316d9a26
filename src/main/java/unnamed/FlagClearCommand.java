/*
 * Action that turns GameData.interactionEnabled back on when executed.
 */
package unnamed;

class FlagClearCommand implements Action {
	
	final MapScene owner;

	FlagClearCommand(MapScene mapScene) {
		owner = mapScene;
	}

	@Override
	public void execute() {
		GameData.interactionEnabled = true;
		
	}
}
