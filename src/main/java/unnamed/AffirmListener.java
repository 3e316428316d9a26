/*
 * Affirm-button handler for the error popup: a touch passes a null Scene to GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class AffirmListener implements Command {

	final CdKeyErrorScreen owner;

	AffirmListener(CdKeyErrorScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute(TouchEvent touchEvent) {
		GameManager.showPopup((Scene)null);
	}
}
