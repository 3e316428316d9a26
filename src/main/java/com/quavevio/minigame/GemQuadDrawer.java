/*
 * Draws the sprites of four GemSprites fixed at construction in the order A, B, C, D, so each
 * later sprite paints over earlier ones where they overlap. The x and y arguments are ignored.
 * Every gem must be non-null, since getSprite is called on each one at every draw.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.GemSprite;
import unnamed.WidgetDrawer;

class GemQuadDrawer implements WidgetDrawer {
    private final GemSprite gemA;
    private final GemSprite gemB;
    private final GemSprite gemC;
    private final GemSprite gemD;
    final GameMain main;

    GemQuadDrawer(GameMain main, GemSprite gemA, GemSprite gemB, GemSprite gemC, GemSprite gemD) {
        this.main = main;
        this.gemA = gemA;
        this.gemB = gemB;
        this.gemC = gemC;
        this.gemD = gemD;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        gemA.getSprite().draw(canvas);
        gemB.getSprite().draw(canvas);
        gemC.getSprite().draw(canvas);
        gemD.getSprite().draw(canvas);
    }
}
