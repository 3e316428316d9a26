/*
 * Handles a tap on the fourth prop button. Bomb mode can be used if the player holds at least one
 * key or has a score of at least upgradeCosts[3]. Otherwise only icon_lack[3] is set to 0.
 */
package com.quavevio.minigame;

import unnamed.Command;
import unnamed.GameState;
import unnamed.TouchEvent;

class BombCommand implements Command {
    final GameMain main;

    BombCommand(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute(TouchEvent touch) {
        // A gray or still locked button is not sticky (CreateButtonNumber); it does nothing.
        if (!main.button4.isSticky()) {
            return;
        }
        boolean canUse = false;
        System.out.println("炸弹");

        if (GameState.keys >= 1) {
            canUse = true;
        } else {
            int cost = GameState.upgradeCosts[3];
            if (GameState.getScore() < cost) {
                main.icon_lack[3] = 0;
            } else {
                canUse = true;
            }
        }

        if (canUse) {
            main.hintRect = null;
            main.hintRect_1 = null;
            // Each allowed tap flips the flag, so a second tap turns bomb mode off again. The new
            // value is then passed to setIsmBomb.
            main.ismBomb = !main.ismBomb;
            main.setIsmBomb(main.ismBomb);
        }
    }
}
