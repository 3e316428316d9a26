package unnamed;

/**
 * Shown when feeding is tapped at the level cap. Only the affirm button stays visible.
 */
class FeedDialog extends DialogScreen {
    final PetFeedScreen screen;

    FeedDialog(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        this.affirm.setUpListener(new DialogCloseListener3(this));
        ShapeSprite message = new ShapeSprite(ImageLoader.load("ui/gameMain/txt23"));
        message.setPosition(640 - message.getWidth() >> 1, (960 - message.getHeight() >> 1) - 60);
        super.array_widget.add(message);
        this.cancel.setPosition(640 - this.cancel.getLeft() >> 1, this.cancel.getTop() - 40);
        // Centres affirm horizontally and lifts it 40 pixels.
        this.affirm.setPosition(640 - this.affirm.getWidth() >> 1, this.affirm.getTop() - 40);
        this.cancel.setVisible(false);
        return false;
    }
}
