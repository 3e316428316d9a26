/*
 * Popup shown when a lost level is restarted with no lives left: one message image above a single
 * affirm button, with the cancel button hidden.
 */
package unnamed;

class ConfirmRestartScene extends ConfirmPopup {
    final RestartClickListener parent;

    ConfirmRestartScene(RestartClickListener value) {
        parent = value;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        affirm.setUpListener(new ConfirmClickListener(this));
        ShapeSprite text = new ShapeSprite(ImageLoader.load("ui/gameMain/txt14"));
        // Centered horizontally in the 640x960 base space and raised 30 above the vertical center.
        text.setPositionScaled(((640 - text.getBaseWidth()) >> 1), (((960 - text.getBaseHeight()) >> 1) - 30));
        array_widget.add(text);
        cancel.setVisible(false);
        affirm.setPositionScaled(((640 - affirm.getBaseWidth()) >> 1), affirm.getBaseY());
        return false;
    }
}
