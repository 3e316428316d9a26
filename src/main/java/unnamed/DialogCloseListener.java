/*
 * Confirm-button command that closes the open popup by passing a null scene to showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class DialogCloseListener implements Command {

	final ConfirmDialog2 owner;
	DialogCloseListener(ConfirmDialog2 s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e) 
	{
		GameManager.showPopup((Scene)null);
	}

}
