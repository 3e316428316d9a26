/*
 * Action run when the second feed-screen guide is confirmed; its only effect is to set
 * GameData.interactionEnabled back to true.
 */
package unnamed;

class DismissCallback implements Action {
    final PetFeedScreen screen;

    DismissCallback(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
    }
}
