/*
 * Draws the coin bar each time this drawer runs, first making it visible if it was hidden.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.WidgetDrawer;

class CoinBarDrawer implements WidgetDrawer {
    final GameMain main;

    CoinBarDrawer(GameMain main) {
        this.main = main;
    }

    @Override
    public void draw(Canvas canvas, int i, int j) {
        if (!main.coin_bar.isVisible())
            main.coin_bar.setVisible(true);
        main.coin_bar.draw(canvas);
    }
}
