/*
 * Confirm popup for a GameRequestManager: it attaches the affirm and cancel handlers, adds a
 * centred text sprite and moves both buttons 40 units along y.
 */
package unnamed;

class ConfirmScreen extends ConfirmPopup
{
    final GameRequestManager owner;

    ConfirmScreen(final GameRequestManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        this.affirm.setUpListener(new ConfirmAffirmHandler(this));
        final ShapeSprite shapeSprite = new ShapeSprite(ImageLoader.load("ui/gameMain/txt20"));
        // Centres on a 640x960 base layout, and shift binds looser than minus, so a 200-wide
        // sprite lands at (640-200)>>1 = 220; y is then reduced by 60.
        shapeSprite.setPositionScaled(640 - shapeSprite.getBaseWidth() >> 1, (960 - shapeSprite.getBaseHeight() >> 1) - 60);
        this.array_widget.add(shapeSprite);
        this.cancel.setUpListener((Command)null);
        this.cancel.setUpListener(new ConfirmCancelHandler(this));
        this.cancel.setPositionScaled(this.cancel.getBaseX(), this.cancel.getBaseY() - 40);
        this.affirm.setPositionScaled(this.affirm.getBaseX(), this.affirm.getBaseY() - 40);
        return false;
    }
}
