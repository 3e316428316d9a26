/*
 * Returns from the choice screen to a new MapScene without storing or saving a selection.
 */
package unnamed;

import com.evbeTra.GameManager;

class ChooseCancelListener implements Command{
	final ChooseScene owner;
	ChooseCancelListener(ChooseScene choose) {
		owner = choose;
	}
	@Override
	public void execute(TouchEvent event) {
		GameManager.setScene(new MapScene());
	}
}
