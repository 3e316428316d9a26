/*
 * Tab command that switches the shop to tab 1, the item pager, and blanks both pagers' title
 * labels only when the tab actually changes.
 */
package unnamed;

class ShopTabTwoListener implements Command {

	final ShopScreen shop;

	ShopTabTwoListener(ShopScreen instance) {
		this.shop = instance;
	}

	@Override
	public void execute(TouchEvent evt) {

		if(shop.currentTab != 1)
		{
			shop.currentTab = 1;
			shop.itemPager.getTitleLabel().setText("");
			shop.petPager.getTitleLabel().setText("");
		}
	}
}
