/*
 * Touch command that opens a new ShopScreen as the current popup through GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class ShopOpenListener implements Command {

	final TaskDialog screen;
	
	ShopOpenListener( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void execute( TouchEvent data ) {
		
		GameManager.showPopup( new ShopScreen() );
	}
}
