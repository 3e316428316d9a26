/*
 * Draws the arrow image images[4] at the bottom-right corner, inset 20 scaled pixels, but only
 * while the owning GuidDialog is in confirm mode. Each draw moves the arrow one pixel sideways, so
 * it sways left and right.
 */
package unnamed;

import android.graphics.Canvas;

class BounceButtonDrawer implements WidgetDrawer {

    final GuidDialog owner;

    int buttonX;
    int buttonY;
    int buttonWidth;
    int buttonHeight;

    int phase; 
    int phaseCount;

    int bounce;

    BounceButtonDrawer(GuidDialog guid) {
        owner = guid;
        buttonWidth = owner.images[4].getWidth();
        buttonHeight = owner.images[4].getHeight();
        // This is the same resting rectangle that GuidDialog.onTouchEvent tests for the confirm
        // tap, and the bounce offset plays no part in that test.
        buttonX = (int) (ScreenConfig.screenWidth - buttonWidth - ScreenConfig.scaleX * 20);
        buttonY = (int) (ScreenConfig.screenHeight - buttonHeight - ScreenConfig.scaleY * 20);
        phaseCount = 0;
        phase = 0;
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int offsetY) {
        if (owner.confirmMode) {
            switch (phase) {
                case 0: {
                    // Worked case with scaleX 1: bounce climbs to 10, is pushed back to 9 and
                    // toggles between 9 and 10 for five hits. Phase 1 then runs it down to -10 the
                    // same way, so the arrow sways between about -9 and 9 with a pause at each
                    // end.
                    bounce++;
                    if (bounce >= 10.0f * ScreenConfig.scaleX) {
                        bounce--;
                        phaseCount++;
                        if (phaseCount >= 5) {
                            phase = 1;
                            phaseCount = 0;
                        }
                    }
                } break;
                case 1: {
                    bounce--;
                    if (bounce <= -10.0f * ScreenConfig.scaleX) {
                        bounce++;
                        phaseCount++;
                        if (phaseCount >= 5) {
                            phase = 0;
                            phaseCount = 0;
                        }
                    }
                } break;
            }
            canvas.drawBitmap(owner.images[4], buttonX + bounce, buttonY, null);
        }
    }
}
