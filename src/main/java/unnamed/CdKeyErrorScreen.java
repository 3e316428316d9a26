/*
 * Popup reporting a failed code exchange: initialize picks a message image from the error code,
 * centres it above the buttons, hides cancel, and centres the affirm button, whose AffirmListener
 * clears the popup.
 */
package unnamed;

class CdKeyErrorScreen extends ConfirmPopup {

	final CdKeyScreen owner;
	private final int code;

	CdKeyErrorScreen(CdKeyScreen screen, int code) {
		owner = screen;
		this.code = code;
	}

	@Override
	public boolean initialize() {
		super.initialize();
		affirm.setUpListener(new AffirmListener(this));
		String text = "cdkey/txt30";
		// Codes 0, 2 and 3 have their own image; any other code keeps txt30.
		switch (code) {
		case 0:
			text = "cdkey/txt28";
			break;
		case 2:
			text = "cdkey/txt27";
			break;
		case 3:
			text = "cdkey/txt29";
			break;
		}
		ShapeSprite item = new ShapeSprite(ImageLoader.load(text));
		// Centred on the 640x960 base layout, 60 above the middle; e.g. a 200-wide image gets x =
		// (640 - 200) >> 1 = 220.
		item.setPositionScaled(
				(640 - item.getBaseWidth()) >> 1,
				((960 - item.getBaseHeight()) >> 1) - 60);
		array_widget.add(item);
		cancel.setPositionScaled(cancel.getBaseX(),
				cancel.getBaseY() - 40);
		cancel.setVisible(false);

		affirm.setPositionScaled(
				(640 - affirm.getBaseWidth()) >> 1,
				affirm.getBaseY() - 40);
		return false;
	}
	
}
