/*
 * Draws the guide's bubble and body each frame for GuidDialog.showTextWithBubble, using the count
 * of draws as its clock. The pair slides in from the right with growing speed and, on arrival,
 * sets the owner's finishing flag that GuidDialog.run waits for. Eye and mouth overlays then
 * toggle every 5 and 8 draws and now and then vanish for a random stretch, chosen with the owner's
 * shared Random.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.Random;

class GuidFaceDrawer implements WidgetDrawer {

    final GuidDialog owner;
    private final int anchorX;
    private final int anchorY;
    private final int baseX;
    private final int baseY;

    int eyeFrame;
    int mouthFrame;
    int blinkInterval;
    int mouthInterval;
    int blinkPeriod;
    int mouthPeriod;
    int slideOffset;
    boolean eyeFlip;
    boolean closing;


    int eyeSpeed;

    int closeFrames;
    int closeStart;

    int mouthTicks;

    int blinkTimer;
    boolean blinking;
    boolean mouthAnimating;
    int blinkStep;
    int mouthStep;
    int blinkDuration;
    int mouthDuration;

    GuidFaceDrawer(GuidDialog guid, int offset, int x, int y, int bubbleX, int bubbleY) {

        owner = guid;
        anchorX = x;
        anchorY = y;
        baseX = bubbleX;
        baseY = bubbleY;

        eyeFrame = 0;
        mouthFrame = 0;

        blinkInterval = 2;
        mouthInterval = 2;

        blinkPeriod = 5;
        mouthPeriod = 8;

        // Starts at the bubble image width, so the slide begins one bubble width to the right of
        // the final place.
        slideOffset = offset;
        eyeFlip = false;
        closing = false;
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int offsetY) {

        int localX = anchorX;
        int localY = anchorY;

        // Release sets the shared Random to null, so it is recreated here on demand.
        if (owner.random == null) {
            owner.random = new Random();
        }

        // Slide the bubble in from the right until it reaches its place
        if (!owner.finishing) {
            // The offset drops by 2, 4, 6 and so on; a 200-pixel start reaches 0 after 14 draws,
            // because 2+4+…+28 = 210. With finishing already true there is no slide.
            eyeSpeed += 2;
            slideOffset -= eyeSpeed;
            if (slideOffset <= 0) {
                slideOffset = 0;
                owner.finishing = true;
            }
        } else {
            slideOffset = 0;
        }

        canvas.drawBitmap(owner.images[2], baseX + slideOffset, baseY, null);

        blinkTimer++;
        mouthTicks++;

        // One-off pause: for 10 draws blinkTimer is pinned at closeStart+1 and no eye overlay is
        // drawn.
        if (closing) {
            closeFrames++;
            blinkTimer = closeStart;
            blinkTimer++;
            if (closeFrames >= 10) {
                closeFrames = 0;
                closing = false;
            }
        }

        if (!closing && blinkTimer % blinkPeriod == 0) {
            eyeFrame++;
            eyeFlip = !eyeFlip;

            // closeStart is never reset, so this fires only once, on the second eye tick at
            // blinkTimer 10.
            if (blinkStep == 1 && closeStart == 0) {
                closing = true;
                closeStart = blinkTimer;
            }

            // From the third eye tick on, each tick re-rolls blinkDuration to 30–50. The eyes stay
            // hidden until eyeFrame reaches the current roll, which resets the cycle.
            if (blinkStep >= blinkInterval) {
                blinking = true;
                blinkInterval = 2;
                blinkDuration = 30 + owner.random.nextInt(21);
            }

            blinkStep++;
        }

        if (mouthTicks % mouthPeriod == 0) {
            mouthFrame++;

            if (mouthStep >= mouthInterval) {
                mouthAnimating = true;
                mouthInterval = 6 + owner.random.nextInt(5);
                mouthDuration = 30 + owner.random.nextInt(21);
            }

            mouthStep++;
        }

        canvas.drawBitmap(owner.images[1], localX + slideOffset, localY, null);

        if (!closing) {
            if (!blinking) {
                // The parity of eyeFrame alternates the two eye images on each 5-draw tick.
                canvas.drawBitmap(owner.eyeFrames[eyeFrame % 2], localX + 27.0f * ScreenConfig.scale + slideOffset,
                        localY + 58.0f * ScreenConfig.scale, null);
            } else if (eyeFrame >= blinkDuration) {
                blinking = false;
                eyeFrame = 0;
                blinkStep = 0;
            }
        }

        if (!mouthAnimating) {
            canvas.drawBitmap(owner.mouthFrames[mouthFrame % 2], localX + 48.0f * ScreenConfig.scale + slideOffset,
                    localY + 73.0f * ScreenConfig.scale, null);
        } else if (mouthFrame >= mouthDuration) {
            mouthAnimating = false;
            mouthStep = 0;
            mouthFrame = 0;
        }
    }
}
