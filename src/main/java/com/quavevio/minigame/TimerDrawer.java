/*
 * Draws the progress bar and the countdown text. On the first draw only, it also sets up the level
 * timer before calling countDown.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.GameData;
import unnamed.WidgetDrawer;

class TimerDrawer implements WidgetDrawer {
    boolean started;
    final GameMain main;

    TimerDrawer(GameMain main) {
        this.main = main;
    }

    @Override
    public void draw(Canvas canvas, int i, int j) {
        // The countdown starts on the first frame drawn
        if (!started) {
            int level = GameData.getLevel();
            main.endTime = GameData.levelTimes[level][0];
            // endTime is added to System.currentTimeMillis, so it is in milliseconds: 60000 gives
            // a deadline one minute from now.
            main.tempTime = main.endTime + System.currentTimeMillis();
            // A second mark set 3000 ms, or three seconds, after the first draw.
            main.shakeTempTime = 3000L + System.currentTimeMillis();
            started = true;
            main.countDown();
        }
        main.progress.draw(canvas);
        main.c_endTime.draw(canvas);
    }
}
