/*
 * Shares the reward notice screen's cached downscaled screenshot through the share object held by
 * MainActivity.
 */
package unnamed;

import com.evbeTra.MainActivity;

class ShareListener implements Command {

	final RewardNoticeScreen menu;
	
	ShareListener(RewardNoticeScreen divineScreen) {
		this.menu = divineScreen;
	}
	
	public void execute(TouchEvent event) {
		MainActivity.uMengShare.share("", menu.captureScreen());
	}

}
