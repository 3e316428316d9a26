/*
 * Action run when the first guide is confirmed. It turns interaction back on and starts feeding
 * the same way a feed tap does, by disabling the pet and setting feeding.
 */
package unnamed;

class FeedDoneCallback implements Action {
    final PetFeedScreen screen;

    FeedDoneCallback(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
        this.screen.overlay.pet.disabled = true;
        this.screen.feeding = true;
    }
}
