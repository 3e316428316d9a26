/*
 * Handles the affirm button of the out-of-lives popup by calling GameManager.showPopup with a null
 * scene.
 */
package unnamed;

import com.evbeTra.GameManager;

class ConfirmClickListener implements Command {
    final ConfirmRestartScene owner;

    ConfirmClickListener(ConfirmRestartScene value) {
        owner = value;
    }

    @Override
    public void execute(TouchEvent event) {
        GameManager.showPopup((Scene) null);
    }
}
