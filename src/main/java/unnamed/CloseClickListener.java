/*
 * Command used by the reward dialog: any touch passes null to GameManager.showPopup, which clears
 * the popup currently shown.
 */
package unnamed;

import com.evbeTra.GameManager;

class CloseClickListener implements Command {
    final RewardDialog model;

    CloseClickListener(RewardDialog model) {
        this.model = model;
    }

    @Override
    public void execute(TouchEvent touchEvent) {
        GameManager.showPopup((Scene)null);
    }
}
