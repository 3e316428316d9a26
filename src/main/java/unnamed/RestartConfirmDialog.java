/*
 * Single-button confirm popup on ConfirmPopup: it adds a text image and wires the affirm button to
 * RestartConfirmListener, which clears the popup.
 */
package unnamed;

class RestartConfirmDialog extends ConfirmPopup {

    final TitleScene owner;

    RestartConfirmDialog(TitleScene titleScene) {
        super();
        owner = titleScene;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        affirm.setUpListener(new RestartConfirmListener(this));
        ShapeSprite sprite = new ShapeSprite(
                ImageLoader.load("ui/gameMain/txt32"));
        // Centres x on the 640-unit base width by halving with a right shift, and y on 960 raised
        // by 60; an image 400 wide gets x = (640 - 400) >> 1 = 120.
        sprite.setPositionScaled((640 - sprite.getBaseWidth()) >> 1,
                ((960 - sprite.getBaseHeight()) >> 1) - 60);
        array_widget.add(sprite);
        // Cancel is shifted up 40 and hidden; affirm moves up 40 and is centred horizontally,
        // leaving it as the only button.
        cancel.setPositionScaled(cancel.getBaseX(), cancel.getBaseY() - 40);
        cancel.setVisible(false);
        affirm.setPositionScaled(
                (640 - affirm.getBaseWidth()) >> 1,
                affirm.getBaseY() - 40);
        return false;
    }

}
