/*
 * Touch command that dismisses the open popup by handing a null scene to GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class ShopCloseListener2 implements Command {
	final ShopUnlockDialog dialog;

	ShopCloseListener2(ShopUnlockDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void execute(TouchEvent event) {
		/*关闭弹窗*/
		GameManager.showPopup((Scene) null);
	}
}
