/*
 * Opens a new ShopScreen as a popup when the shop button on the loss screen is touched.
 */
package unnamed;

import com.evbeTra.GameManager;

class GotoShopListener implements Command {
    final StageClearScene owner;

    GotoShopListener(StageClearScene value) {
        owner = value;
    }

    @Override
    public void execute(TouchEvent event) {
        GameManager.showPopup(new ShopScreen());
    }
}
