/*
 * Claims the reward of the notice item on screen, if it has one, then shows the next item or,
 * after the last one, closes the popup.
 */
package unnamed;

import com.evbeTra.GameManager;

class RewardNextListener implements Command {

	final RewardNoticeScreen screen;

	RewardNextListener(RewardNoticeScreen divineScreen) {
		this.screen = divineScreen;
	}

	public void execute(TouchEvent event) {
		// showItem increments index after drawing, so index - 1 is the item on screen; the flag is
		// set before paying out, so each item pays at most once.
		if(screen.index - 1 < RewardNoticeScreen.messages.length){
			if(RewardNoticeScreen.claimed[screen.index - 1] == 0){
				RewardNoticeScreen.claimed[screen.index - 1] = 1;
				if(RewardNoticeScreen.rewardTypes[screen.index - 1] != null && RewardNoticeScreen.rewardTypes[screen.index - 1].length >= 1){
					GameRequestManager.getInstance().getBulletinReward(RewardNoticeScreen.rewardSounds[screen.index - 1]);
					RewardNoticeScreen.applyRewards(RewardNoticeScreen.rewardTypes[screen.index - 1], RewardNoticeScreen.rewardValues[screen.index - 1]);
				}
			}
		}
		if (screen.index < RewardNoticeScreen.messages.length) {
			screen.showItem();
		} else {
			GameManager.showPopup(null);
		}
	}

}
