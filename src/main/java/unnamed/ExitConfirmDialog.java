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
        // Confirming runs ExitConfirmListener.
        affirm.setCommand(new ExitConfirmListener(this));
        ShapeSprite sprite = new ShapeSprite(
                ImageLoader.loadImage("ui/gameMain/txt26"));
        sprite.setPosition((640 - sprite.getWidth()) >> 1,
                ((960 - sprite.getHeight()) >> 1) - 60);
        array_widget.add(sprite);
        // Cancel is moved up and hidden, leaving affirm as the only button, centred horizontally
        // and raised by 40.
        cancel.setPosition(cancel.getX(), cancel.getY() - 40);
        cancel.setVisible(false);
        affirm.setPosition(
                (640 - affirm.getWidth()) >> 1,
                affirm.getY() - 40);
        return false;
    }
}
