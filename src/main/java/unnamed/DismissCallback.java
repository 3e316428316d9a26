package unnamed;

class DismissCallback implements ActionCallback {
    final PetFeedScreen screen;

    DismissCallback(PetFeedScreen screen) {
        this.screen = screen;
    }

    /**
     * Confirming the second guide only marks the task done.
     */
    @Override
    public void execute() {
        GameData.taskDone = true;
    }
}
