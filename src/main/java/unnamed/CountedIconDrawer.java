/*
 * Draws the reward dialog's row of reward icons, each with an "X<amount>" label of small digit
 * bitmaps beneath it. Icons are packed left to right from a start x inside a bar sprite. When
 * every icon slot is null, a blank background centred in the bar is drawn instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

class CountedIconDrawer implements WidgetDrawer {
    private final ShapeSprite bar;
    final RewardDialog model;
    private final float startX;

    CountedIconDrawer(RewardDialog model, float startX, ShapeSprite bar) {
        this.model = model;
        this.startX = startX;
        this.bar = bar;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        int shown = 0;
        boolean empty = true;

        for (int index = 0; index < model.rewardIcons.length; ++index) {
            if (model.rewardIcons[index] != null) {
                // Icons are placed by the count already drawn, not by array index, so null slots
                // leave no gaps; e.g. the third drawn icon of width 60 sits at startX + 120 + 20 *
                // gapX.
                float iconX = this.startX + (model.rewardIcons[index].getWidth() * shown + shown * (10.0F * ScreenConfig.gapX));
                // icon and amount are centred vertically inside the bar
                float iconY = this.bar.getY() + (this.bar.getHeight3() - (model.rewardIcons[index].getHeight() + model.smallNumberDigits[0].getHeight() + 5.0F * ScreenConfig.gapY)) / 2.0F;
                canvas.drawBitmap(model.rewardIcons[index], iconX, iconY, null);
                String amount = "X" + model.rewardAmounts[index];
                Bitmap[] digits = model.smallNumberDigits;
                // Centres the label under its icon, taking one digit width per character plus one
                // pixel between characters; e.g. "X12" with 10-px digits is 32 wide, so a 60-px
                // icon gives an offset of (60 - 32) >> 1 = 14.
                float amountX = (model.rewardIcons[index].getWidth() - (amount.length() * model.smallNumberDigits[0].getWidth() + amount.length() - 1) >> 1) + iconX;
                float iconBottom = model.rewardIcons[index].getHeight() + iconY;
                // The label top sits 5 * gapY below the icon's bottom edge, the same gap that the
                // vertical centring above reserves.
                ExternalMethods.drawBitmap(canvas, digits, amountX, 5.0F * ScreenConfig.gapY + iconBottom, model.smallNumberDigits[0].getHeight(), ScreenConfig.charSpacing, amount, 0, 1.0F);
                ++shown;
                empty = false;
            }
        }

        // empty is still true only when every slot of rewardIcons is null, which includes an empty
        // array.
        if (empty) {
            canvas.drawBitmap(model.blankBackground, ScreenConfig.screenWidth - model.blankBackground.getWidth() >> 1, this.bar.getY() + (this.bar.getHeight3() - model.blankBackground.getHeight() >> 1), null);
        }

    }
}
