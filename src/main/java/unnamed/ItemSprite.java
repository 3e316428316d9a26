/*
 * Draws a touchable item made of a base bitmap, an optional sub-overlay and overlay, a badge, a
 * centered text effect and a bitmap label. When pressed and a frame is set, it draws the frame
 * instead of the base bitmap. When pressed with no frame, it draws the base and its layers at 1.2
 * scale. When not pressed, it draws the base or an alternate image at normal size. Overlay and
 * badge positions are fixed in screen pixels when their setters run, from the sprite's position at
 * that moment. release recycles the bitmaps, frees the effect and label, and drops the listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public class ItemSprite extends BaseTouchView {
    Bitmap altBitmap;
    /**
     * This flag lets callers hide the badge without clearing badgeBitmap. Both constructors set it
     * to true.
     */
    public boolean badgeVisible;
    Bitmap badgeBitmap;
    /**
     * Holds the absolute screen x and y, computed once from the sprite's base position when
     * setBadgePosition runs.
     */
    int[] badgePosition;
    /**
     * Text drawn centered relative to the sprite. Its size follows value, and is 1.2 times value
     * while pressed.
     */
    TextSprite effect;
    Bitmap frameBitmap;
    BitmapText label;
    Bitmap overlayBitmap;
    /**
     * When this is null, the overlay and sub-overlay are centered on the base bitmap instead.
     */
    int[] overlayPosition;
    Bitmap subOverlayBitmap;
    /**
     * This is read only when overlayPosition is set, and then without a null check. In that case
     * set it whenever a sub-overlay bitmap is present.
     */
    int[] subOverlayPosition;
    boolean useAltImage;
    /**
     * The text constructor stores the font size here, and it serves as the base size for effect
     * text.
     */
    int value;

    /**
     * This variant keeps a frame, so the pressed state shows the frame. It has no effect text
     * until setEffectText is called.
     */
    public ItemSprite(Bitmap bm, Bitmap frame) {
        this.badgeVisible = true;
        setBitmapAutoSize(bm);
        setSticky(true);
        this.frameBitmap = frame;
    }

    /**
     * This variant sets no frame, so the pressed state draws the enlarged image. The font size is
     * kept in value so the text can be resized later.
     */
    public ItemSprite(String text, int color, int fontSize, Bitmap bm) {
        this.badgeVisible = true;
        this.effect = new TextSprite();
        this.effect.setText(text);
        this.effect.setColor(color);
        this.effect.setTextSize((float) fontSize);
        this.effect.setAlign(Alignment.Center, VerticalAlign.Center);
        setBitmapAutoSize(bm);
        setSticky(true);
        this.value = fontSize;
    }

    public void setUseAltImage(boolean b) {
        this.useAltImage = b;
    }

    public void setAltBitmap(Bitmap bitmap) {
        this.altBitmap = bitmap;
    }

    /**
     * A new BitmapText replaces any earlier label. Its offset must be set again afterwards.
     */
    public void setLabel(String s, char[] imgchar, int size, int color, byte flags) {
        this.label = new BitmapText(s, imgchar, size, color, flags);
    }

    public BitmapText getLabel() {
        return this.label;
    }

    /**
     * The label is used without a null check, so setLabel must run first.
     */
    public void setLabelOffset(int x, int y) {
        this.label.setPositionScaled(x, y);
    }

    /**
     * Returns the label's base x coordinate as BitmapText reports it.
     */
    public int getLabelWidth() {
        return this.label.getBaseX();
    }

    public int getLabelHeight() {
        return this.label.getBaseY();
    }

    public void setLabelText(String text) {
        // Concatenating with "" turns a null argument into the text "null".
        this.label.setText("" + text);
    }

    /**
     * Creates the effect on first use when the frame constructor was used. Each call resets the
     * text size to value and re-centers the text.
     */
    public void setEffectText(String text) {
        if (this.effect == null) {
            this.effect = new TextSprite();
        }
        this.effect.setText(text);
        this.effect.setTextSize((float) this.value);
        this.effect.setAlign(Alignment.Center, VerticalAlign.Center);
    }

    @Override
    public void setPositionScaled(int x, int y) {
        // Moves the effect along with the sprite, but not the overlay, sub-overlay or badge
        // positions. Call their setters after this one.
        super.setPositionScaled(x, y);
        if (this.effect != null) {
            this.effect.setPositionScaled(x, y);
        }
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        this.overlayBitmap = bitmap;
    }

    public void setSubOverlayBitmap(Bitmap bitmap) {
        this.subOverlayBitmap = bitmap;
    }

    public void setBadgeBitmap(Bitmap bitmap) {
        this.badgeBitmap = bitmap;
    }

    public void setBadgePosition(int x, int y) {
        this.badgePosition = new int[2];
        // Scales the offset and adds the base position, truncating toward zero. For example, x 10
        // with scaleX 1.5 and base x 200 gives 15 + 200 = 215.
        this.badgePosition[0] = ((int) (((float) x) * ScreenConfig.scaleX)) + getBaseX();
        this.badgePosition[1] = ((int) (((float) y) * ScreenConfig.scaleY)) + getBaseY();
    }

    public void setOverlayPosition(int x, int y) {
        this.overlayPosition = new int[2];
        // Same conversion as the badge: the offset is scaled and added to the current base x and
        // y.
        this.overlayPosition[0] = ((int) (((float) x) * ScreenConfig.scaleX)) + getBaseX();
        this.overlayPosition[1] = ((int) (((float) y) * ScreenConfig.scaleY)) + getBaseY();
    }

    public void setSubOverlayPosition(int x, int y) {
        this.subOverlayPosition = new int[2];
        this.subOverlayPosition[0] = ((int) (((float) x) * ScreenConfig.scaleX)) + getBaseX();
        this.subOverlayPosition[1] = ((int) (((float) y) * ScreenConfig.scaleY)) + getBaseY();
    }

    public int getOverlayX() {
        // Divides the stored screen x by scaleX, so the result includes the sprite's base x. For
        // example, 215 / 1.5 gives 143. setOverlayPosition must run first.
        return (int) (((float) this.overlayPosition[0]) / ScreenConfig.scaleX);
    }

    public int getOverlayY() {
        return (int) (((float) this.overlayPosition[1]) / ScreenConfig.scaleY);
    }

    public int getOverlayWidth() {
        // Bitmap size in unscaled units. For example, 90 px at scaleX 1.5 gives 60.
        return (int) (((float) this.overlayBitmap.getWidth()) / ScreenConfig.scaleX);
    }

    public int getOverlayHeight() {
        return (int) (((float) this.overlayBitmap.getHeight()) / ScreenConfig.scaleY);
    }

    public int getSubOverlayWidth() {
        return (int) (((float) this.subOverlayBitmap.getWidth()) / ScreenConfig.scaleX);
    }

    public int getSubOverlayHeight() {
        return (int) (((float) this.subOverlayBitmap.getHeight()) / ScreenConfig.scaleY);
    }

    public int getBadgeWidth() {
        return (int) (((float) this.badgeBitmap.getWidth()) / ScreenConfig.scaleX);
    }

    public int getBadgeHeight() {
        return (int) (((float) this.badgeBitmap.getHeight()) / ScreenConfig.scaleY);
    }

    @Override
    public void draw(Canvas canvas) {
        // The label's pressed flag is synced before anything is drawn, so it matches the sprite's
        // state.
        if (isVisible()) {
            if (this.label != null) {
                this.label.setPressed(isPressed());
            }
            if (isPressed()) {
                if (this.frameBitmap != null) {
                    // The frame is centered on the base bitmap's bounds, and the base bitmap
                    // itself is not drawn in this branch.
                    canvas.drawBitmap(this.frameBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.frameBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.frameBitmap.getHeight()) >> 1)), null);
                    if (this.overlayBitmap != null) {
                        if (this.overlayPosition != null) {
                            // The sub-overlay is drawn before the overlay, so the overlay sits on
                            // top.
                            if (this.subOverlayBitmap != null) {
                                canvas.drawBitmap(this.subOverlayBitmap, (float) this.subOverlayPosition[0], (float) this.subOverlayPosition[1], null);
                            }
                            canvas.drawBitmap(this.overlayBitmap, (float) this.overlayPosition[0], (float) this.overlayPosition[1], null);
                        } else {
                            if (this.subOverlayBitmap != null) {
                                canvas.drawBitmap(this.subOverlayBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.subOverlayBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.subOverlayBitmap.getHeight()) >> 1)), null);
                            }
                            canvas.drawBitmap(this.overlayBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.overlayBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.overlayBitmap.getHeight()) >> 1)), null);
                        }
                    }
                } else {
                    // Without a frame, the pressed state is drawn enlarged by 20%.
                    ExternalMethods.drawImage(canvas, this.bitmap, ((float) getBaseX()) - (((float) (this.bitmap.getWidth() / 2)) * 0.2f), ((float) getBaseY()) - (((float) (this.bitmap.getHeight() / 2)) * 0.2f), 1.2f, 1.2f, 255, 0.0f, 0, 0);
                    if (this.overlayBitmap != null) {
                        if (this.overlayPosition != null) {
                            if (this.subOverlayBitmap != null) {
                                // Each enlarged layer is shifted left and up by 0.2 of its
                                // half-size, matching the 1.2 scale passed to drawImage. A 100-px
                                // wide image shifts by 10 px. The half-size uses integer division
                                // before the float multiply.
                                ExternalMethods.drawImage(canvas, this.subOverlayBitmap, ((float) this.subOverlayPosition[0]) - (((float) (this.subOverlayBitmap.getWidth() / 2)) * 0.2f), ((float) this.subOverlayPosition[1]) - (((float) (this.subOverlayBitmap.getHeight() / 2)) * 0.2f), 1.2f, 1.2f, 255, 0.0f, 0, 0);
                            }
                            ExternalMethods.drawImage(canvas, this.overlayBitmap, ((float) this.overlayPosition[0]) - (((float) (this.overlayBitmap.getWidth() / 2)) * 0.2f), ((float) this.overlayPosition[1]) - (((float) (this.overlayBitmap.getHeight() / 2)) * 0.2f), 1.2f, 1.2f, 255, 0.0f, 0, 0);
                        } else {
                            if (this.subOverlayBitmap != null) {
                                ExternalMethods.drawImage(canvas, this.subOverlayBitmap, ((float) (getBaseX() + ((this.bitmap.getWidth() - this.subOverlayBitmap.getWidth()) >> 1))) - (((float) (this.subOverlayBitmap.getWidth() / 2)) * 0.2f), ((float) (getBaseY() + ((this.bitmap.getHeight() - this.subOverlayBitmap.getHeight()) >> 1))) - (((float) (this.subOverlayBitmap.getHeight() / 2)) * 0.2f), 1.2f, 1.2f, 255, 0.0f, 0, 0);
                            }
                            ExternalMethods.drawImage(canvas, this.overlayBitmap, ((float) (getBaseX() + ((this.bitmap.getWidth() - this.overlayBitmap.getWidth()) >> 1))) - (((float) (this.overlayBitmap.getWidth() / 2)) * 0.2f), ((float) (getBaseY() + ((this.bitmap.getHeight() - this.overlayBitmap.getHeight()) >> 1))) - (((float) (this.overlayBitmap.getHeight() / 2)) * 0.2f), 1.2f, 1.2f, 255, 0.0f, 0, 0);
                        }
                    }
                }
                if (this.effect != null) {
                    // The text is set to 1.2 times value while pressed, and the unpressed branch
                    // sets it back on every frame.
                    this.effect.setTextSize(1.2f * ((float) this.value));
                }
                // badgePosition is read without a null check, so setBadgePosition must run before
                // a badge bitmap is shown.
                if (this.badgeBitmap != null && this.badgeVisible) {
                    ExternalMethods.drawImage(canvas, this.badgeBitmap, ((float) this.badgePosition[0]) - (((float) (this.badgeBitmap.getWidth() / 2)) * 0.2f), ((float) this.badgePosition[1]) - (((float) (this.badgeBitmap.getHeight() / 2)) * 0.2f), 1.2f, 1.2f, 255, 0.0f, 0, 0);
                }
            } else {
                if (this.useAltImage) {
                    // The alternate image is centered on the base bitmap's bounds, so the base
                    // bitmap must still be set.
                    canvas.drawBitmap(this.altBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.altBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.altBitmap.getHeight()) >> 1)), null);
                } else {
                    canvas.drawBitmap(this.bitmap, (float) getBaseX(), (float) getBaseY(), null);
                }
                if (this.overlayBitmap != null) {
                    if (this.overlayPosition != null) {
                        if (this.subOverlayBitmap != null) {
                            canvas.drawBitmap(this.subOverlayBitmap, (float) this.subOverlayPosition[0], (float) this.subOverlayPosition[1], null);
                        }
                        canvas.drawBitmap(this.overlayBitmap, (float) this.overlayPosition[0], (float) this.overlayPosition[1], null);
                    } else {
                        if (this.subOverlayBitmap != null) {
                            canvas.drawBitmap(this.subOverlayBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.subOverlayBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.subOverlayBitmap.getHeight()) >> 1)), null);
                        }
                        canvas.drawBitmap(this.overlayBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.overlayBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.overlayBitmap.getHeight()) >> 1)), null);
                    }
                }
                if (this.effect != null) {
                    this.effect.setTextSize((float) this.value);
                }
                if (this.badgeBitmap != null && this.badgeVisible) {
                    // Unpressed, the badge is drawn at its stored position without scaling.
                    canvas.drawBitmap(this.badgeBitmap, (float) this.badgePosition[0], (float) this.badgePosition[1], null);
                }
            }
            // Effect text and label are drawn after the images in both states, so they appear on
            // top.
            if (this.effect != null) {
                this.effect.drawRelativeTo(canvas, this);
            }
            if (this.label != null) {
                this.label.draw(canvas);
            }
        }
    }

    public TextSprite getEffect() {
        return this.effect;
    }

    @Override
    public void release() {
        // Recycles each bitmap that is set through ImageLoader and releases the effect and the
        // label.
        if (this.bitmap != null) {
            ImageLoader.recycle(this.bitmap);
        }
        this.bitmap = null;
        if (this.frameBitmap != null) {
            ImageLoader.recycle(this.frameBitmap);
        }
        if (this.altBitmap != null) {
            ImageLoader.recycle(this.altBitmap);
        }
        this.frameBitmap = null;
        if (this.effect != null) {
            this.effect.release();
        }
        this.effect = null;
        if (this.label != null) {
            this.label.release();
        }
        this.label = null;
        this.overlayPosition = null;
        if (this.overlayBitmap != null) {
            ImageLoader.recycle(this.overlayBitmap);
        }
        this.overlayBitmap = null;
        if (this.subOverlayBitmap != null) {
            ImageLoader.recycle(this.subOverlayBitmap);
        }
        this.subOverlayBitmap = null;
        if (this.badgeBitmap != null) {
            ImageLoader.recycle(this.badgeBitmap);
        }
        this.badgeBitmap = null;
        // Clearing all four touch listeners drops the commands this sprite held.
        setDownListener((Command) null);
        setUpListener((Command) null);
        setCancelListener((Command) null);
        setAnyTouchListener((Command) null);
    }
}
