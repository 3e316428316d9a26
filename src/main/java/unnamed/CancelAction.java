/*
 * Touch command whose execute ignores the event and passes a null scene to GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class CancelAction implements Command {

	CancelAction(final ConfirmPopup owner){
		
		this.owner=owner;
	}
	@Override
	public void execute(TouchEvent e) {
		GameManager.showPopup((Scene)null);
	}
	
	final private ConfirmPopup owner;
}
