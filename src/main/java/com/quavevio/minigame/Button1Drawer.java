/*
 * Draws GameMain's button1 onto the canvas whenever this widget is drawn; the x and y arguments
 * are ignored.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.WidgetDrawer;

class Button1Drawer implements WidgetDrawer {
    final GameMain main;

    Button1Drawer(GameMain main) {
        this.main = main;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        main.button1.draw(canvas);
    }
}
