/*
 * Popup shown when feeding is tried with no energy. It shows a centred message with the cancel
 * button and a new shop button side by side, and hides the affirm button. The shop button's
 * listener closes this popup and opens the shop.
 */
package unnamed;

class NoCoinsDialog extends ConfirmPopup {
    final PetFeedScreen screen;

    NoCoinsDialog(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        ShapeSprite message = new ShapeSprite(ImageLoader.load("pet/main/txt25"));
        message.setPositionScaled(640 - message.getBaseWidth() >> 1, (960 - message.getBaseHeight() >> 1) - 60);
        super.array_widget.add(message);
        // cancel and the shop button side by side, centred
        int buttonX = 640 - (this.affirm.getBaseWidth() * 2 + 10) >> 1;
        this.cancel.setPositionScaled(buttonX, this.cancel.getBaseY() - 40);
        this.cancel.setVisible(true);
        // Affirm stays hidden, but its base width still sizes both slots, so the layout takes the
        // shop button to be the same width.
        this.affirm.setVisible(false);
        PictureSprite shopButton = new PictureSprite(ImageLoader.load("ui/gameMain/btn03"), ImageLoader.load("ui/gameMain/btn03_click"));
        shopButton.setBadges(ImageLoader.load("pet/main/txt34"), ImageLoader.load("pet/main/txt34_click"));
        shopButton.setPositionScaled(buttonX + this.affirm.getBaseWidth() + 10, this.cancel.getBaseY());
        shopButton.setUpListener(new NoCoinsConfirmListener(this));
        super.array_widget.add(shopButton);
        return false;
    }
}
