/*
 * Marks the game as over, shows 0:00 and hides the warning on every call. Nothing more happens
 * until the board is idle: no ice, dye or thunder effects, STATE 0, no shuffle running, and the
 * displayed score caught up with gameScore.
 */
package com.quavevio.minigame;

import unnamed.Callback;

class GameOverCallback implements Callback {
    final GameMain main;
    boolean finishStarted;

    GameOverCallback(GameMain main) {
        this.main = main;
        finishStarted = false;
    }

    @Override
    public void onCallback() {
        main.isOver = true;
        main.c_endTime.setText("0:00");
        main.warn.setVisible(false);

        // Only finish once the board has settled and every effect is done
        if (!main.isNull()
                && main.iceSprite.size() <= 0
                && main.dyeSprite.size() == 0
                && main.thunder.size() <= 0
                && main.STATE == 0
                && !main.shuffle.getIsStart()
                && main.iDisScore == main.gameScore) {

            // finishStarted splits the finish into two idle calls. The first clears rows and
            // columns and changes state. A later call runs gameOver and passes null to
            // progress.setCallback.
            if (!finishStarted) {
                finishStarted = true;
                main.removeHorizontal();
                main.removeVrtical(false);
                main.changeState();
            } else {
                main.gameOver();
                main.progress.setCallback(null, false);
            }
        }
    }
}
