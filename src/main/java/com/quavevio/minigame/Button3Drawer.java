/*
 * Draws GameMain's button3 onto the canvas whenever this widget is drawn; the x and y arguments
 * are ignored.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.WidgetDrawer;

class Button3Drawer implements WidgetDrawer {
    final GameMain main;

    Button3Drawer(GameMain main) {
        this.main = main;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        main.button3.draw(canvas);
    }
}
