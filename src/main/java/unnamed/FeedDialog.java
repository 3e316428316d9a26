/*
 * Single-button popup shown when the pet is at stage 30 or above. It adds a message image centred
 * on the 640x960 layout and raised by 60, moves both buttons up by 40, hides cancel, and wires
 * affirm to close the popup.
 */
package unnamed;

class FeedDialog extends ConfirmPopup {
    final PetFeedScreen screen;

    FeedDialog(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        this.affirm.setUpListener(new DialogCloseListener3(this));
        ShapeSprite message = new ShapeSprite(ImageLoader.load("ui/gameMain/txt23"));
        message.setPositionScaled(640 - message.getBaseWidth() >> 1, (960 - message.getBaseHeight() >> 1) - 60);
        super.array_widget.add(message);
        this.cancel.setPositionScaled(640 - this.cancel.getBaseX() >> 1, this.cancel.getBaseY() - 40);
        this.affirm.setPositionScaled(640 - this.affirm.getBaseWidth() >> 1, this.affirm.getBaseY() - 40);
        this.cancel.setVisible(false);
        return false;
    }
}
