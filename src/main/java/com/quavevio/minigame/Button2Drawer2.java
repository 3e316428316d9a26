/*
 * Draws GameMain's button2 onto the canvas whenever this widget is drawn; the x and y arguments
 * are ignored.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.WidgetDrawer;

class Button2Drawer2 implements WidgetDrawer {
    final GameMain main;

    Button2Drawer2(GameMain main) {
        this.main = main;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        main.button2.draw(canvas);
    }
}
