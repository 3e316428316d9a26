package unnamed;

class FeedDoneCallback implements ActionCallback {
    final PetFeedScreen screen;

    FeedDoneCallback(PetFeedScreen screen) {
        this.screen = screen;
    }

    /**
     * Confirming the first guide marks the task done and starts feeding without an energy check.
     */
    @Override
    public void execute() {
        GameData.taskDone = true;
        this.screen.overlay.pet.dirty = true;
        this.screen.feeding = true;
    }
}
