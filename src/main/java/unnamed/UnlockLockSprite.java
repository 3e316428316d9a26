/*
 * Draws a sprite that, while locked, plays a lock animation over itself and then turns into an
 * item box. setLocked(false) loads the lock and light images and setItemData supplies the item.
 * Draw then steps a per-frame state machine 0, 1, 5, 2, 3: a rotating fading glow, the lock
 * shaking, a short pause, two growing light pulses, and finally the open lock. When state 3 ends
 * it records the unlock in GameState, swaps in the item box images, price label and amount badge,
 * and calls the listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;

/**
 * 带晃动和光圈动画的锁头
 * 解锁动画结束后换成道具图片和数量
 */
public class UnlockLockSprite extends ItemSprite implements GameImagePath {
    /*是否已解锁*/
    boolean finished;
    /*旋转角度,边框透明度*/
    int rotation = 0;
    int alpha = 255;
    /*动画状态*/
    byte state = 0;
    /*光圈放大增量*/
    float glowOffset;
    /**
     * stepCounter times states 1, 5 and 3; flashCount counts completed shakes in state 1.
     */
    int stepCounter, flashCount;
    int pulseCount = 0;
    /*物品id,物品数量*/
    int itemId, itemNumber;
    /*物品图片路径*/
    String itemImagePath;
    /*是否已设置物品数据*/
    boolean hasItem;
    /*锁的图片,光圈的图片*/
    Bitmap[] lockBitmaps;
    Bitmap[] lightBitmaps;
    /*晃动方向,锁是否已打开*/
    boolean animating, unlocked;
    float scale = 1.0f;
    Paint strokePaint;
    public UnlockListener listener;
    /*道具数量文字*/
    BitmapText label3;

    public UnlockLockSprite(Bitmap bitmap, Bitmap selectedImage) {
        super(bitmap, selectedImage);
    }

    /**
     * Creates the amount label; positionLabel needs it to exist first.
     */
    public void initLabel(String imagePath, char[] chars, int w, int h, byte align) {
        label3 = new BitmapText(imagePath, chars, w, h, align);
    }

    public void positionLabel(int dx, int dy) {
        label3.setPositionScaled(getBaseX() + dx, getBaseY() + dy);
        label3.layoutText(-5);
    }

    /**
     * text must not be null. "0" hides the badge and any other value shows it, whether or not the
     * label exists.
     */
    public void setLabelText2(String text) {
        if (label3 != null) label3.setText("" + text);

        if (text.equals("0")) {
            badgeVisible = false;
        } else {
            badgeVisible = true;
        }
    }

    /*------------------------------------------------------------------------------------*/
    public UnlockListener getListener() {
        return listener;
    }

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    public void setItemData(int id, int count, String path) {
        this.hasItem = true;
        this.itemNumber = count;
        this.itemId = id;
        this.itemImagePath = path;
    }

    /*是否已解锁；未解锁时加载锁和光圈图片*/
    public void setLocked(boolean locked) {
        // finished takes the argument as given. False keeps the lock animation active and loads
        // its images; true skips both, so draw paints only the superclass look. Draw needs these
        // images whenever finished is false.
        this.finished = locked;
        if (!this.finished) {
            this.strokePaint = new Paint();
            lockBitmaps = new Bitmap[2];
            lockBitmaps[0] = ImageLoader.load("ui/gameMain/lock_close");
            lockBitmaps[1] = ImageLoader.load("ui/gameMain/lock_open");

            lightBitmaps = new Bitmap[2];
            lightBitmaps[0] = ImageLoader.load("ui/gameMain/light01");
            lightBitmaps[1] = ImageLoader.load("ui/gameMain/light02");
        }
    }

    /*------------------------------------------------------------------------------------*/
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!finished) {
            // Without item data, only the closed lock is drawn, centred horizontally at the
            // sprite's top.
            if (hasItem) {
                // imgX/imgY is the closed lock's top-left, centred over the sprite bitmap. Each
                // state picks the position and size of the image that is rotated about its centre.
                final int imgX = getX() + ((bitmap.getWidth()  - lockBitmaps[0].getWidth()) >> 1);
                final int imgY = getY();

                int x = 0, y = 0;
                int imgWidth = 0, imgHeight = 0;

                switch (state) {
                    /*光圈旋转一圈并渐隐*/
                    case 0: {
                        x = imgX + ((lockBitmaps[0].getWidth() - lightBitmaps[0].getWidth()) >> 1);
                        y = imgY + ((lockBitmaps[0].getHeight() - lightBitmaps[0].getHeight()) >> 1);
                        imgWidth = lightBitmaps[0].getWidth();
                        imgHeight = lightBitmaps[0].getHeight();

                        // Turns 15 degrees per frame, so on the 25th frame (375 > 360) the glow
                        // has turned once and the switch to state 1 happens in that same frame.
                        rotation += 15;
                        if (rotation > 360) {
                            rotation = 0;
                            state = 1;
                            rotation = 0;
                            flashCount = 0;

                            x = imgX;
                            y = imgY;
                            imgWidth = lockBitmaps[0].getWidth();
                            imgHeight = lockBitmaps[0].getHeight();
                        }
                        // Alpha loses 1/36 of itself each frame with integer division: 255 becomes
                        // 248, then 242.
                        alpha -= (alpha / 36);
                    }
                    break;
                    /*锁头左右晃动三次*/
                    case 1: {
                        stepCounter++;
                        x = imgX;
                        y = imgY;
                        imgWidth = lockBitmaps[0].getWidth();
                        imgHeight = lockBitmaps[0].getHeight();
                        alpha = 0xff;

                        // The lock swings every second frame: stepCounter 2 sets 5 degrees, 4 sets
                        // -15 and counts one shake, and so on. Three shakes take 12 frames before
                        // state 5.
                        if (stepCounter % 2 == 0) {
                            if (!animating) {
                                rotation = 5;
                                animating = true;
                            } else {
                                rotation = -15;
                                animating = false;

                                flashCount++;
                                if (flashCount >= 3) {
                                    rotation = 0;
                                    state = 5;
                                    flashCount = 0;
                                    stepCounter = 0;

                                    alpha = 0xff;
                                }
                            }
                        }
                    }
                    break;
                    // Holds the closed lock upright for 7 frames, then switches to the pulse
                    // state, already placed for the second light image on that frame.
                    case 5: {
                        stepCounter++;
                        x = imgX;
                        y = imgY;
                        imgWidth = lockBitmaps[0].getWidth();
                        imgHeight = lockBitmaps[0].getHeight();

                        if (stepCounter >= 7) {
                            state = 2;
                            stepCounter = 0;

                            x = imgX + ((lockBitmaps[0].getWidth() - lightBitmaps[1].getWidth()) >> 1);
                            y = imgY + ((lockBitmaps[0].getHeight() - lightBitmaps[1].getHeight()) >> 1);
                            imgWidth = lightBitmaps[1].getWidth();
                            imgHeight = lightBitmaps[1].getHeight();
                        }
                    }
                    break;
                    /*缩放，边框变大*/
                    case 2: {
                        x = imgX + ((lockBitmaps[0].getWidth() - lightBitmaps[1].getWidth()) >> 1);
                        y = imgY + ((lockBitmaps[0].getHeight() - lightBitmaps[1].getHeight()) >> 1);
                        imgWidth = lightBitmaps[1].getWidth();
                        imgHeight = lightBitmaps[1].getHeight();

                        // Each pulse frame adds 0.3 to the scale and takes 50 from alpha: 1.5/205,
                        // 1.8/155, 2.1/105, 2.4/55. At 2.7 alpha hits 5, so the fifth frame resets
                        // to scale 1.0 and full alpha and counts the pulse.
                        scale = 1.5f + glowOffset;
                        glowOffset += 0.3;

                        alpha -= 50;
                        if (alpha <= 50) {
                            glowOffset = 0.0f;
                            scale = 1.0f;
                            alpha = 0xff;

                            pulseCount++;
                            if (pulseCount >= 2) {
                                state = 3;
                                stepCounter = 0;
                            }
                        }
                    }
                    break;
                    /*显示打开的锁，稍后换成道具*/
                    case 3: {
                        // unlocked switches the upright lock drawn after the state switch to the
                        // open image.
                        unlocked = true;
                        x = imgX + ((lockBitmaps[0].getWidth() - lightBitmaps[1].getWidth()) >> 1);
                        y = imgY + ((lockBitmaps[0].getHeight() - lightBitmaps[1].getHeight()) >> 1);
                        imgWidth = lightBitmaps[1].getWidth();
                        imgHeight = lightBitmaps[1].getHeight();

                        stepCounter++;
                        scale = 1.0f;
                        alpha = 0xff;

                        // After 10 frames the unlock is committed. The map flag is saved, the lock
                        // branch stops because finished is true, and the sprite is rebuilt as an
                        // item box.
                        if (stepCounter >= 10) {
                            finished = true;

                            // itemId indexes both unlockedMaps and upgradeCosts, so it must be
                            // valid for both.
                            GameState.unlockedMaps[itemId] = true;
                            new GameState().save();

                            setSticky(true);

                            // Label size is read before the label is released, so the replacement
                            // label gets the same offset through setLabelOffset.
                            int w = getLabelWidth();
                            int h = getLabelHeight();

                            ImageLoader.recycle(bitmap);
                            ImageLoader.recycle(overlayBitmap);
                            ImageLoader.recycle(subOverlayBitmap);
                            ImageLoader.recycle(badgeBitmap);

                            if (label3 != null) label3.release();
                            label3 = null;

                            label.release();

                            bitmap = ImageLoader.load("ui/gameMain/item_ball");
                            overlayBitmap = ImageLoader.load("ui/gameMain/item_box");
                            setLabel("ui/gameMain/num04", ScreenConfig.digitChars, 10, 1, (byte) 0);
                            setLabelText("" + GameState.upgradeCosts[itemId]);
                            setLabelOffset(w, h);

                            setSubOverlayBitmap(ImageLoader.load(itemImagePath));
                            setBadgeBitmap(ImageLoader.load("ui/gameMain/amount_bg"));
                            // The amount badge goes in the top-right corner, and the amount label
                            // is placed at the badge's centre.
                            setBadgePosition(getBaseWidth() - getBadgeWidth(), 0);
                            initLabel("ui/gameMain/num_12", ScreenConfig.digitChars, 10, 1, (byte) 0);
                            setLabelText2("" + itemNumber);
                            positionLabel(getBaseWidth() - getBadgeWidth() / 2, getBadgeHeight() / 2);

                            // Fires once, on the frame the animation finishes, after the new
                            // images are in place.
                            if (listener != null) listener.unlock();
                        }
                    }
                    break;
                    default:{}break;
                }

                canvas.save();
                // The canvas origin moves to the centre of the chosen image and rotates there, so
                // images drawn at minus half their size spin about their centres.
                canvas.translate(x + imgWidth / 2, y + imgHeight / 2);
                canvas.rotate(rotation);
                strokePaint.setAntiAlias(true);
                strokePaint.setStyle(Paint.Style.STROKE);

                if (state == 0) {
                    // In state 0 scale is still 1.0, so the extra offset term is zero and the glow
                    // is drawn centred with the fading alpha.
                    ExternalMethods.drawImage(canvas, lightBitmaps[0], 0 - imgWidth / 2 - lightBitmaps[0].getWidth() / 2 * (scale - 1.0f),
                            0 - imgHeight / 2 - lightBitmaps[0].getHeight() / 2 * (scale - 1.0f), scale, scale, alpha, 0, 0, 0);
                } else if ((state == 1) || (state == 5)) {
                    canvas.drawBitmap(lockBitmaps[0], 0 - imgWidth / 2, 0 - imgHeight / 2, null);
                } else if (state == 2) {
                    if (!finished) {
                        ExternalMethods.drawImage(canvas, lightBitmaps[1], 0 - imgWidth / 2 - lightBitmaps[1].getWidth() / 2 * (scale - 1.0f),
                                0 - imgHeight / 2 - lightBitmaps[1].getHeight() / 2 * (scale - 1.0f), scale, scale, alpha, 0, 0, 0);
                    }
                }
                canvas.restore();
                /*未晃动时画关着的锁,打开后画开着的锁*/
                if (((state == 1) || unlocked) == false) {
                    canvas.drawBitmap(lockBitmaps[0], imgX, imgY, null);
                } else if (unlocked) {
                    canvas.drawBitmap(lockBitmaps[1], imgX, imgY, null);
                }
            } else {
                canvas.drawBitmap(lockBitmaps[0], getX() + ((bitmap.getWidth() - lockBitmaps[0].getWidth()) >> 1), getY(), null);
            }
        }

        /*数量不为0时显示数量*/
        if (label3 != null) {
            if (!label3.getText().equals("0")) {
                // The label copies the sprite's pressed state before drawing.
                label3.setPressed(isPressed());
                label3.draw(canvas);
            }
        }
    }

    @Override
    public void release() {
        // Frees superclass resources first, then the lock and light arrays, which stay null after
        // setLocked(true), then the amount label.
        super.release();

        if (lockBitmaps != null) {
            for (int i = 0; i < lockBitmaps.length; i++) {
                if (lockBitmaps[i] != null) {
                    ImageLoader.recycle(lockBitmaps[i]);
                    lockBitmaps[i] = null;
                }
            }
        }
        lockBitmaps = null;

        if (lightBitmaps != null) {
            for (int i = 0; i < lightBitmaps.length; i++) {
                if (lightBitmaps[i] != null) {
                    ImageLoader.recycle(lightBitmaps[i]);
                    lightBitmaps[i] = null;
                }
            }
        }
        lightBitmaps = null;

        strokePaint = null;
        listener = null;
        if (label3 != null) label3.release();
        label3 = null;
    }

    /**
     * Called when the unlock animation has finished and the item box is shown.
     */
    public interface UnlockListener {
        void unlock();
    }
}
