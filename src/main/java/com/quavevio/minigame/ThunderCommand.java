package com.quavevio.minigame;

import unnamed.Command;
import unnamed.GameState;
import unnamed.TouchEvent;

class ThunderCommand implements Command {
    final GameMain main;

    ThunderCommand(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute(TouchEvent touch) {
        // A gray or still locked button is not sticky (CreateButtonNumber); it does nothing.
        if (!main.button1.isSticky()) {
            return;
        }
        boolean canUse = false;
        boolean usePotion = false;

        // An owned item is used first; otherwise the prop is paid for with coins
        if (GameState.potions >= 1) {
            canUse = true;
            usePotion = true;
        } else {
            // Cost index 0 pairs with counter index 3 and icon_lack index 0 for this prop.
            int cost = GameState.upgradeCosts[0];
            if (GameState.getScore() < cost) {
                // Set when coins fall short; nothing is spent and the prop is not used.
                main.icon_lack[0] = 0;
            } else {
                canUse = true;
            }
        }

        if (canUse) {
            if (!usePotion) {
                GameState.addScore(-GameState.upgradeCosts[0]);
                main.coin_bar.setLabelText("" + GameState.getScore());
                // Counts only coin purchases, while use_propNumber counts every use.
                main.add_propNumber[3]++;
            } else {
                GameState.addPotions(-1);
            }
            // Refreshed in both branches, so the label shows the remaining potions.
            main.button1.setLabelText2("" + GameState.potions);
            System.out.println("雷电");
            // Any visible hint is cleared and bomb mode is turned off before thunder takes effect.
            main.hintRect = null;
            main.hintRect_1 = null;
            main.isThunder = true;
            main.LD_SIZE++;
            main.setIsmBomb(false);
            main.use_propNumber[3]++;
        }
    }
}
