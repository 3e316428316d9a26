/*
 * Posted by TitleScene to the UI thread when back is released; it opens the CheckTool exit prompt
 * with a TitleExitCallback.
 */
package unnamed;

import cn.play.dserv.CheckTool;

import com.evbeTra.MainActivity;

class TitleExitRunnable implements Runnable {
    final TitleScene owner;

    TitleExitRunnable(TitleScene titleScene) {
        owner = titleScene;
    }

    @Override
    public void run() {
        CheckTool.exit(MainActivity.getActivity(), new TitleExitCallback(
                this));
    }
}
