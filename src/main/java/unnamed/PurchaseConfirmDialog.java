package unnamed;

import com.evbeTra.GameManager;
import com.quavevio.sdk.QuaveVioSDK;

/**
 * Affirm button of PurchaseDialog. A gold item (success) takes its price, grants the items, saves
 * and reports the sale; a money item goes to the billing SDK with its order number, and its items
 * are granted only from the server's order list after a paid order.
 */
class PurchaseConfirmDialog implements Command {
	final PurchaseDialog dialog;
	private final boolean success;
	private final int price;
	private final int[] itemTypes;
	private final int[] itemCounts;
	private final int itemId;

	PurchaseConfirmDialog(PurchaseDialog dialog, boolean success, int price,
			int[] itemTypes, int[] itemCounts, int itemId) {
		this.dialog = dialog;
		this.success = success;
		this.price = price;
		this.itemTypes = itemTypes;
		this.itemCounts = itemCounts;
		this.itemId = itemId;
	}

	@Override
	public void execute(TouchEvent event) {
		GameManager.showPopup((Scene) null);
		if (success) {
			GameState.addScore(-price);
			dialog.owner.applyRewards(itemTypes, itemCounts);
			GameRequestManager.getInstance().reportSellRecord(itemId);
		} else {
			QuaveVioSDK.getQuaveVio().order(String.valueOf(price), dialog.orderNo);
		}
	}
}
