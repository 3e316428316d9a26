/*
 * Builds a one-button ConfirmPopup: a title image, a hidden cancel button, and a centred affirm
 * button that closes the popup.
 */
package unnamed;

/*钱不够时的提示框*/
class ShopUnlockDialog extends ConfirmPopup {
	final HelpPager owner;

	ShopUnlockDialog(HelpPager owner) {
		this.owner = owner;
	}

	@Override
	public boolean initialize() {
		super.initialize();

		affirm.setUpListener(new ShopCloseListener2(this));

		ShapeSprite title = new ShapeSprite(ImageLoader.load("shop_new/txt_shop03"));
		// In 640x960 design units; subtraction binds tighter than >>, so this is (640 - width) /
		// 2.
		title.setPositionScaled(640 - title.getBaseWidth() >> 1,
				(960 - title.getBaseHeight() >> 1) - 60);
		array_widget.add(title);

		cancel.setPositionScaled(cancel.getBaseX(), cancel.getBaseY() - 40);
		cancel.setVisible(false);
		affirm.setPositionScaled(640 - affirm.getBaseWidth() >> 1,
				affirm.getBaseY() - 40);

		return false;
	}

}
