/*
 * Handles a tap on the second prop button to turn on a hint. A held scroll is spent first;
 * otherwise the price upgradeCosts[1] comes off the score. A score that is too low only sets
 * icon_lack[1] to 0. Unlike ShuffleCommand, it does not clear hintRect or hintRect_1.
 */
package com.quavevio.minigame;

import unnamed.Command;
import unnamed.GameState;
import unnamed.TouchEvent;

class TipsCommand implements Command {
    final GameMain main;

    TipsCommand(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute(TouchEvent touch) {
        // A gray or still locked button is not sticky (CreateButtonNumber); it does nothing.
        if (!main.button2.isSticky()) {
            return;
        }
        boolean canUse = false;
        boolean useScroll = false;

        if (GameState.scrolls >= 1) {
            canUse = true;
            useScroll = true;
        } else {
            int cost = GameState.upgradeCosts[1];
            // For example, with cost 100, a score of 80 is refused and nothing is spent, while a
            // score of 100 passes and drops to 0.
            if (GameState.getScore() < cost) {
                main.icon_lack[1] = 0;
            } else {
                canUse = true;
            }
        }

        if (canUse) {
            if (!useScroll) {
                GameState.addScore(-GameState.upgradeCosts[1]);
                main.coin_bar.setLabelText("" + GameState.getScore());
                // Counts only coin purchases, while use_propNumber counts every use.
                main.add_propNumber[2]++;
            } else {
                GameState.addScrolls(-1);
            }
            // Shows the scrolls left; after a coin purchase this count is unchanged.
            main.button2.setLabelText2("" + GameState.scrolls);
            System.out.println("提示");
            main.isTips = true;
            main.TS_SIZE++;
            main.setIsmBomb(false);
            // use_propNumber[2] counts every use, whether paid with a scroll or with coins.
            main.use_propNumber[2]++;
        }
    }
}
