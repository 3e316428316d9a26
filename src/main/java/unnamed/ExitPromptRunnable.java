/*
 * Holds the map scene as owner; run() hands the main activity and a new ExitPromptCallback to
 * CheckTool.exit, which reports the user's choice back through that callback.
 */
package unnamed;

import cn.play.dserv.CheckTool;

import com.evbeTra.MainActivity;

/**
 * Shows the exit dialog via CheckTool.exit().
 */
class ExitPromptRunnable implements Runnable {

    final MapScene owner;

    ExitPromptRunnable(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void run() {
        CheckTool.exit(MainActivity.getActivity(), new ExitPromptCallback(this));
    }
}
