/*
 * Draws the feed screen's feed button onto the given canvas and ignores x and y; the first guide
 * uses it to show the button.
 */
package unnamed;

import android.graphics.Canvas;

class FeedButtonDrawer implements WidgetDrawer {
    final PetFeedScreen screen;

    FeedButtonDrawer(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void draw(Canvas canvas, int x, int y) {
        this.screen.feedButton.draw(canvas);
    }
}
