/*
 * A one-button popup for when no lives are left. It adds a centered message image, hides the
 * cancel button and recenters the affirm button. The affirm listener closes the popup.
 */
package unnamed;

class ConfirmQuitDialog extends ConfirmPopup {

	final HomeListener homeListenerOwner;

	ConfirmQuitDialog(HomeListener homeListener) {
		this.homeListenerOwner = homeListener;
	}

	@Override
	public boolean initialize() {
		super.initialize();
		affirm.setUpListener(new ConfirmQuitListener(this));
		ShapeSprite shapeSprite = new ShapeSprite(
				ImageLoader.load("ui/gameMain/txt14"));
		shapeSprite.setPositionScaled(
				(640 - shapeSprite.getBaseWidth()) >> 1,
				((960 - shapeSprite.getBaseHeight()) >> 1) - 30);
		array_widget.add(shapeSprite);
		cancel.setVisible(false);
		affirm.setPositionScaled(
				(640 - affirm.getBaseWidth()) >> 1, affirm.getBaseY());
		return false;
	}

}
