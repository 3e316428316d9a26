/*
 * Command on the feed screen's exit button: any touch switches the game to a new MapScene through
 * GameManager.setScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class ShopClickListener implements Command {
    final PetFeedScreen petFeedScreen;

    ShopClickListener(PetFeedScreen petFeedScreen) {
        this.petFeedScreen = petFeedScreen;
    }

    @Override
    public void execute(TouchEvent touchEvent) {
        GameManager.setScene(new MapScene());
    }
}
