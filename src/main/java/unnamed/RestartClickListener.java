/*
 * Handles the restart button. A win, or a loss with at least one life left, starts a new GameMain;
 * a loss with no lives opens ConfirmRestartScene instead.
 */
package unnamed;

import com.quavevio.minigame.GameMain;
import com.evbeTra.GameManager;

class RestartClickListener implements Command {
    final StageClearScene owner;

    RestartClickListener(StageClearScene value) {
        owner = value;
    }

    @Override
    public void execute(TouchEvent event) {
        if (!owner.isWin) {
            if (GameState.getLives() >= 1) {
                GameManager.setScene(new GameMain());
            } else {
                GameManager.showPopup(new ConfirmRestartScene(this));
            }
        } else {
            GameManager.setScene(new GameMain());
        }
    }
}
