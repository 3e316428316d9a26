/*
 * Handles a tap on the feed button by showing the top-stage dialog, starting feeding, or showing
 * the no-coins dialog.
 */
package unnamed;

import com.quavevio.minigame.R;
import com.evbeTra.GameManager;

class FeedClickListener implements Command {
    final PetFeedScreen petFeedScreen;

    FeedClickListener(PetFeedScreen petFeedScreen) {
        this.petFeedScreen = petFeedScreen;
    }

    @Override
    public void execute(TouchEvent touchEvent) {
        if (GameManager.isReady()) {
            // At stage 30 or above no feeding is allowed. Below that, feeding needs energy above
            // zero.
            if (GameState.stage >= 30) {
                this.petFeedScreen.showFeedDialog();
            } else if (GameState.getEnergy() > 0) {
                SoundManager2.play(R.raw.feed_pet, 0);
                // Once feeding is set, later PetFeedScreen.updateFeeding frames start moving
                // energy into progress. The pet sprite stays disabled while this runs.
                this.petFeedScreen.overlay.pet.disabled = true;
                this.petFeedScreen.feeding = true;
            } else {
                this.petFeedScreen.showNoCoinsDialog();
            }
        } else {
            // When GameManager is not ready, the only effect is to raise its retry and notice
            // flags.
            GameManager.retryRequested = true;
            GameManager.noticeRequested = true;
        }
    }
}
