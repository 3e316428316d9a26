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
        this.affirm.setListener(new ConfirmAffirmHandler(this));
        final ShapeSprite shapeSprite = new ShapeSprite(ImageLoader.load("ui/gameMain/txt20"));
        shapeSprite.setPosition(640 - shapeSprite.getWidth() >> 1, (960 - shapeSprite.getHeight() >> 1) - 60);
        this.array_widget.add(shapeSprite);
        this.cancel.setListener((Command)null);
        this.cancel.setListener(new ConfirmCancelHandler(this));
        this.cancel.setPositionScaled(this.cancel.getBaseX(), this.cancel.getBaseY() - 40);
        this.affirm.setPositionScaled(this.affirm.getBaseX(), this.affirm.getBaseY() - 40);
        return false;
    }
}
