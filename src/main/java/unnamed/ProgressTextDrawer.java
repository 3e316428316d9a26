/*
 * Draws the screen's title text followed by the "<stage>%" suffix for the second guide, using the
 * same size, colours and centring as PetFeedScreen.paint and the screen's shared Paint. The full
 * width of title plus suffix centres the line, and the suffix is drawn after the title's own
 * measured width.
 */
package unnamed;

import android.graphics.Canvas;

class ProgressTextDrawer implements WidgetDrawer {
    final PetFeedScreen screen;

    ProgressTextDrawer(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        this.screen.textPaint.setTextSize(24.0F * ScreenConfig.scale);
        this.screen.textPaint.setAntiAlias(true);
        this.screen.textPaint.setColor(-5068545);
        int textWidth = (int)(this.screen.textPaint.measureText(this.screen.titleText + GameState.stage + "%") + 0.5D);
        int textX = ScreenConfig.screenWidth - textWidth >> 1;
        canvas.drawText(this.screen.titleText, textX, this.screen.progressLabel.getY() + ScreenConfig.scale * 50.0F, this.screen.textPaint);
        this.screen.textPaint.setColor(-131207);
        int titleWidth = (int)(this.screen.textPaint.measureText(this.screen.titleText) + 0.5D);
        canvas.drawText(GameState.stage + "%", textX + titleWidth, this.screen.progressLabel.getY() + ScreenConfig.scale * 50.0F, this.screen.textPaint);
    }
}
