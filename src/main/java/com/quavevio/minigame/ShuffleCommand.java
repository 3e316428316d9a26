/*
 * Handles a tap on the third prop button, and only while no shuffle is running. A held gem is
 * spent first. Without one, the price upgradeCosts[2] comes off the score, and a score that is too
 * low only sets icon_lack[2] to 0. A successful use refreshes the labels, clears both hints, sets
 * isshuffle and bumps the counters.
 */
package com.quavevio.minigame;

import unnamed.Command;
import unnamed.GameState;
import unnamed.TouchEvent;

class ShuffleCommand implements Command {
    final GameMain main;

    ShuffleCommand(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute(TouchEvent touch) {
        // A gray or still locked button is not sticky (CreateButtonNumber); it does nothing.
        if (!main.button3.isSticky()) {
            return;
        }
        if (!main.shuffle.getIsStart()) {
            boolean canUse = false;
            boolean useGem = false;

            // Gems take priority: with 1 gem and enough score, the gem is spent and the score is
            // left untouched.
            if (GameState.gems >= 1) {
                canUse = true;
                useGem = true;
            } else {
                int cost = GameState.upgradeCosts[2];
                // Only a strictly lower score is refused: with cost 50, a score of 50 is enough
                // and drops to 0.
                if (GameState.getScore() < cost) {
                    main.icon_lack[2] = 0;
                } else {
                    canUse = true;
                }
            }

            if (canUse) {
                if (!useGem) {
                    GameState.addScore(-GameState.upgradeCosts[2]);
                    main.coin_bar.setLabelText("" + GameState.getScore());
                    // add_propNumber[1] counts only coin purchases, while use_propNumber[1] counts
                    // every use.
                    main.add_propNumber[1]++;
                } else {
                    GameState.addGems(-1);
                }
                main.button3.setLabelText2("" + GameState.gems);
                System.out.println("洗牌");
                main.hintRect = null;
                main.hintRect_1 = null;
                main.isshuffle = true;
                main.XP_SIZE++;
                // Any bomb mode switched on by BombCommand is turned off here.
                main.setIsmBomb(false);
                main.use_propNumber[1]++;
            }
        }
    }
}
