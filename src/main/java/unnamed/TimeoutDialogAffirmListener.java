/*
 * Confirm command for LoadingTimeoutDialog: pressing it clears the current popup by passing null
 * to GameManager.showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class TimeoutDialogAffirmListener implements Command {

 final LoadingTimeoutDialog dialog;

 TimeoutDialogAffirmListener(LoadingTimeoutDialog instance) {

	    this.dialog = instance;
}

 @Override
 public void execute(TouchEvent evt) {

	    GameManager.showPopup((Scene) null);
 }
}
