/*
 * Affirm-button command for ConfirmScreen: it passes null to GameManager.showPopup, makes sure a
 * LoadingScreen is shown, and then starts the owner's loginAndPushOrder.
 */
package unnamed;

import com.evbeTra.GameManager;

class ConfirmAffirmHandler implements Command
{
    final ConfirmScreen owner;

    ConfirmAffirmHandler(final ConfirmScreen owner) {
        this.owner = owner;
    }

    @Override
    public void execute(final TouchEvent touchEvent) {
        GameManager.showPopup((Scene)null);
        // A new LoadingScreen is shown unless the current index is valid and already points at
        // one; an index past the end also gets a new one.
        if (GameManager.scenes.size() > GameManager.currentSceneIndex) {
            if (!(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof LoadingScreen)) {
                GameManager.showPopup(new LoadingScreen());
            }
        }
        else {
            GameManager.showPopup(new LoadingScreen());
        }
        this.owner.owner.loginAndPushOrder();
    }
}
