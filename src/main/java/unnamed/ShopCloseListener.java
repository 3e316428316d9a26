/*
 * Close-button command for the shop: a touch clears the current popup by passing null to
 * GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class ShopCloseListener implements Command {

	final ShopScreen shop;

	ShopCloseListener(ShopScreen instance) {
		this.shop = instance;
	}

	@Override
	public void execute(TouchEvent evt) {

		GameManager.showPopup((Scene) null);
	}
}
