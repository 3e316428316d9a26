/*
 * Touch command that closes the notice popup by passing a null scene to GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class NoticeCloseListener implements Command {

	final NoticeDialog dialog;
	
	NoticeCloseListener( NoticeDialog dialog ) {
		this.dialog = dialog;
	}
	
	@Override
	public void execute( TouchEvent data ) {
		GameManager.showPopup( (Scene)null );
	}
	
}
