/*
 * Draws the sprite of one GemSprite, fixed at construction, whenever this widget is drawn; x and y
 * are ignored.
 */
package com.quavevio.minigame;

import android.graphics.Canvas;

import unnamed.GemSprite;
import unnamed.WidgetDrawer;

class GemDrawer implements WidgetDrawer {
    private final GemSprite gem;
    final GameMain main;

    GemDrawer(GameMain main, GemSprite gem) {
        this.main = main;
        this.gem = gem;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        gem.getSprite().draw(canvas);
    }
}
