/*
 * Draws the pointer image images[3] next to a point that follows the owning GuidDialog's bobX/bobY
 * motion plus the given draw offsets. In confirm mode it also draws the same bouncing arrow as
 * BounceButtonDrawer. GuidDialog.showHitArea installs it on the touch button.
 */
package unnamed;

import android.graphics.Canvas;

class MirroredBounceButtonDrawer implements WidgetDrawer {

    final GuidDialog owner;

    int buttonX;
    int buttonY;
    int buttonWidth;
    int buttonHeight;

    int phase;
    int phaseCount;

    int bounce;

    MirroredBounceButtonDrawer(GuidDialog guid) {
        owner = guid;
        buttonWidth = owner.images[4].getWidth();
        buttonHeight = owner.images[4].getHeight();
        buttonX = (int) (ScreenConfig.screenWidth - buttonWidth - ScreenConfig.scaleX * 20);
        buttonY = (int) (ScreenConfig.screenHeight - buttonHeight - ScreenConfig.scaleY * 20);
        phaseCount = 0;
        phase = 0;
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int offsetY) {
        if (owner.mirrored) {
            // Flip the pointer image horizontally around its centre
            canvas.save();
            // Let B = bobX + offsetX and w be the image width. The bitmap drawn over [B-2w, B-w]
            // reflects about B-w/2 onto [B, B+w], so mirroring moves the pointer from the left of
            // B to its right.
            canvas.scale(-1.0f, 1.0f, owner.bobX + offsetX - owner.images[3].getWidth() + owner.images[3].getWidth() / 2,
                    owner.bobY + offsetY + owner.images[3].getHeight() / 2);
            canvas.drawBitmap(owner.images[3], owner.bobX + offsetX - owner.images[3].getWidth() * 2, owner.bobY + offsetY, null);
            canvas.restore();
        } else {
            // Unmirrored, the image's right edge sits at B.
            canvas.drawBitmap(owner.images[3], owner.bobX + offsetX - owner.images[3].getWidth(), owner.bobY + offsetY, null);
        }

        // The bounce logic matches BounceButtonDrawer: the arrow sways within about ±10·scaleX and
        // pauses for five hits at each end.
        if (owner.confirmMode) {
            switch (phase) {
                case 0: {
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
