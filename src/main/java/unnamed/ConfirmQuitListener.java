/*
 * Handles the affirm button of the no-lives popup by dismissing the current popup, passing null.
 */
package unnamed;

import com.evbeTra.GameManager;

class ConfirmQuitListener implements Command {

	final ConfirmQuitDialog dialog;

	ConfirmQuitListener(ConfirmQuitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void execute(TouchEvent arg0) {
		GameManager.showPopup(null);
	}

}
