/*
 * Answer handler for the CheckTool exit prompt opened from the title scene: exit closes the game
 * via the main activity, cancel clears the current popup.
 */
package unnamed;

import cn.play.dserv.ExitCallBack;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

class TitleExitCallback implements ExitCallBack {
    final TitleExitRunnable parent;

    TitleExitCallback(TitleExitRunnable titleExitRunnable) {
        parent = titleExitRunnable;
    }

    @Override
    public void exit() {
        MainActivity.getActivity().closeGame();
    }

    @Override
    public void cancel() {
        GameManager.showPopup((Scene) null);
    }
}
