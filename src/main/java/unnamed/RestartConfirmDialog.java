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
        // Confirming runs RestartConfirmListener.
        affirm.setCommand(new RestartConfirmListener(this));
        ShapeSprite sprite = new ShapeSprite(
                ImageLoader.loadImage("ui/gameMain/txt32"));
        sprite.setPosition((640 - sprite.getWidth()) >> 1,
                ((960 - sprite.getHeight()) >> 1) - 60);
        array_widget.add(sprite);
        // Cancel is raised and hidden, leaving the affirm button alone, centred horizontally and
        // 40 higher.
        cancel.setPosition(cancel.getX(), cancel.getY() - 40);
        cancel.setVisible(false);
        affirm.setPosition(
                (640 - affirm.getWidth()) >> 1,
                affirm.getY() - 40);
        return false;
    }

}
