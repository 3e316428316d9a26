package unnamed;

class ConfirmRestartScene extends ConfirmPopup {
    final RestartClickListener parent;

    /**
     * This single-button notice offers no way to restart.
     */
    ConfirmRestartScene(RestartClickListener value) {
        parent = value;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        affirm.setClickListener(new ConfirmClickListener(this));
        ShapeSprite text = new ShapeSprite(ImageLoader.load("ui/gameMain/txt14"));
        text.setPosition(((640 - text.getWidth()) >> 1), (((960 - text.getHeight()) >> 1) - 30));
        array_widget.add(text);
        // Cancel is hidden and affirm is centred horizontally at its original bottom Y.
        cancel.setVisible(false);
        affirm.setPosition(((640 - affirm.getWidth()) >> 1), affirm.getBottomY());
        return false;
    }
}
