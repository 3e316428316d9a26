package unnamed;

/**
 * Shown by the shop once a paid order's items are granted: a one-button notice that closes
 * itself.
 */
class HelpDialog extends ConfirmPopup {

	@Override
	public boolean initialize() {
		super.initialize();

		affirm.setUpListener(new CancelAction(this));

		ShapeSprite title = new ShapeSprite(ImageLoader.load("shop_new/txt_shop02"));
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
