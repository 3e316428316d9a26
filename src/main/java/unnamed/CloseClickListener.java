package unnamed;

import com.evbeTra.GameManager;

class CloseClickListener implements Action {
    final RewardDialog model;

    CloseClickListener(RewardDialog model) {
        this.model = model;
    }

    /**
     * Closes the reward dialog by clearing the current dialog.
     */
    @Override
    public void execute(TouchEvent touchEvent) {
        GameManager.setDialog((Scene)null);
    }
}
