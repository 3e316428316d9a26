/*
 * ExitPromptRunnable passes itself as parent; exit() ends the game through the main activity and
 * cancel() clears any popup with showPopup(null).
 */
package unnamed;

import cn.play.dserv.ExitCallBack;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

/**
 * Callback from CheckTool.exit() — closes the game or cancels the dialog.
 */
class ExitPromptCallback implements ExitCallBack {

    final ExitPromptRunnable parent;

    ExitPromptCallback(ExitPromptRunnable exitPromptRunnable) {
        parent = exitPromptRunnable;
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
