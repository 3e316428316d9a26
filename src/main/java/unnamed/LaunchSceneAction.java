/*
 * Touch command that ignores the event and switches the game to a newly created MapScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class LaunchSceneAction implements Command {

	LaunchSceneAction(final DivineScene owner){
		
		this.owner=owner;
		
	}
	
	@Override
	public void execute(TouchEvent e) {

		GameManager.setScene(new MapScene());
	}

	final private DivineScene owner;
}
