/*
 * Draws the sprites of two GemSprites fixed at construction. gemA is drawn first and gemB second,
 * so gemB paints over gemA where they overlap. The x and y arguments are ignored.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.GemSprite;
import unnamed.WidgetDrawer;

class GemPairDrawer3 implements WidgetDrawer {
    private final GemSprite gemA;
    private final GemSprite gemB;
    final GameMain main;

    GemPairDrawer3(GameMain main, GemSprite gemA, GemSprite gemB) {
        this.main = main;
        this.gemA = gemA;
        this.gemB = gemB;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        gemA.getSprite().draw(canvas);
        gemB.getSprite().draw(canvas);
    }
}
