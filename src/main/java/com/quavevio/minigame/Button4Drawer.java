/*
 * Draws GameMain's button4 onto the canvas whenever this widget is drawn; the x and y arguments
 * are ignored.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.WidgetDrawer;

class Button4Drawer implements WidgetDrawer {
    final GameMain main;

    Button4Drawer(GameMain main) {
        this.main = main;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        main.button4.draw(canvas);
    }
}
