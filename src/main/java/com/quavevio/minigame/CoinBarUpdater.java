/*
 * Adds GameState.bonusStart to the score, then writes the new total into the coin bar's label as
 * text.
 */
package com.quavevio.minigame;

import unnamed.Action;
import unnamed.GameState;

class CoinBarUpdater implements Action {
    final GameMain main;

    CoinBarUpdater(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute() {
        GameState.addScore(GameState.bonusStart);
        main.coin_bar.setLabelText("" + GameState.getScore());
    }
}
