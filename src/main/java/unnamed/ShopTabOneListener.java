/*
 * Tab command that switches the shop to tab 0, the pet pager, and blanks both pagers' title
 * labels; pressing it while tab 0 is active does nothing.
 */
package unnamed;

class ShopTabOneListener implements Command {

	final ShopScreen shop;

	ShopTabOneListener(ShopScreen instance) {

		this.shop = instance;
	}

	@Override
	public void execute(TouchEvent evt) {
		
		if(shop.currentTab != 0)
		{
			shop.currentTab = 0;
			shop.itemPager.getTitleLabel().setText("");
			shop.petPager.getTitleLabel().setText("");
		}
	}
}
