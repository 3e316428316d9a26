/*
 * Confirm popup for the title scene that adds a text image and keeps only the affirm button, which
 * clears the popup when pressed.
 */
package unnamed;

class ExitConfirmDialog extends ConfirmPopup {

    final TitleScene owner;

    ExitConfirmDialog(TitleScene titleScene) {
        super();
        owner = titleScene;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        affirm.setUpListener(new ExitConfirmListener(this));
        ShapeSprite sprite = new ShapeSprite(
                ImageLoader.load("ui/gameMain/txt26"));
        // Centres the text image on the 640x960 base layout, then lifts it 60 units above the
        // vertical centre.
        sprite.setPositionScaled((640 - sprite.getBaseWidth()) >> 1,
                ((960 - sprite.getBaseHeight()) >> 1) - 60);
        array_widget.add(sprite);
        // Cancel moves up 40 and is hidden while affirm moves up 40 and is centred, so affirm is
        // the only visible button.
        cancel.setPositionScaled(cancel.getBaseX(), cancel.getBaseY() - 40);
        cancel.setVisible(false);
        affirm.setPositionScaled(
                (640 - affirm.getBaseWidth()) >> 1,
                affirm.getBaseY() - 40);
        return false;
    }
}
