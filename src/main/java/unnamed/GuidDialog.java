/*
 * Shows a guide character with a speech bubble and paged text, then waits for taps that advance or
 * close it. A show call positions reusable sprites (dim overlay, bubble, body, guide image and
 * text label) relative to anchorY and installs a face drawer. That drawer slides the bubble in and
 * sets finishing; run() then plays the guid_sc scale frames on the guide image and reveals the
 * touch button, then the text. onTouchEvent ignores input until the text is visible. Closing runs
 * onConfirm or onCancel and then onClose, marks Achievements.unlocked[slotIndex] and saves a
 * GameState; with autoClose set, run() then calls parentScreen.initGuid().
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.IConstants;
import com.evbeTra.GameManager;

import java.util.Random;
import java.util.Vector;

public class GuidDialog extends Scene implements GameImagePath, IConstants {
	
	/**
	 * Static flag shared by every instance. The constructor and both show methods set it true;
	 * every close path and Release set it false.
	 */
	public static boolean sDialogOpen;
	TextBlock textLabel;
	ContentSprite bubbleButton;
	ContentSprite touchButton;
	ShapeSprite guidImage;
	ShapeSprite bodyWidget;
	ShapeSprite bubbleWidget;
	ShapeSprite overlayWidget;
	Action onConfirm;
	Action onCancel;
	Action onClose;
	boolean hintShown;
	boolean confirmMode;
	boolean finishing;
	boolean hasTouchArea;
	/**
	 * Pending text pages: element 0 is the page on screen, and advancing removes it.
	 */
	Vector<String> lines;
	/**
	 * Page size in characters, used both by the text split and by the label layout.
	 */
	final int maxLineLength = 30;
	private boolean enabled;
	/**
	 * When true, closing sets speaking false and finishing true instead of calling
	 * GameManager.showPopup(null), and the next run() calls parentScreen.initGuid().
	 */
	boolean autoClose;
	public int slotIndex;
		
	int hitX;
	int hitY;
	int hitWidth;
	int hitHeight;
	
	/**
	 * Loaded from numbered paths. The code uses index 0 for the guide image, 1 for the body, 2 for
	 * the bubble, 3 for the pointer and 4 for the arrow.
	 */
	public Bitmap[] images;
	public Bitmap[] eyeFrames;
	public Bitmap[] mouthFrames;
	boolean mirrored;
	/**
	 * Pointer motion offsets that run() advances on every second frame and
	 * MirroredBounceButtonDrawer reads.
	 */
	int bobX;
	int bobY;
	/**
	 * Chooses run()'s wide sweep of bobX over the small diagonal drift; every close path clears
	 * it.
	 */
	boolean animating;
	/**
	 * Stays true until the guid_sc scale frames finish; while it is true, run() keeps the text
	 * label hidden.
	 */
	boolean speaking;
	int frameCounter;
	int animPhase;
	/**
	 * Set on close so that the next run(), rather than the touch handler, calls
	 * parentScreen.initGuid().
	 */
	boolean initPending;
	Scene parentScreen;
	
	/**
	 * Both show methods reset mirrored to false, so call this after them.
	 */
	public void setMirrored(boolean flag) {
	    mirrored = flag;
	}
	
	public void setHintShown(boolean flag) {
	    hintShown = flag;
	}
	
	public boolean isHintShown() {
	    return hintShown;
	}
	
	public void setEnabled(boolean flag) {
	    enabled = flag;
	}
	
	public boolean isEnabled() {
	    return enabled;
	}
	
	public void setParentScreen(Scene parent) {
	    parentScreen = parent;
	}
	
	@Override
	public boolean initialize() {
		return false;
	}
	
	public void setAutoClose(boolean flag) {
	    autoClose = flag;
	}
	
	/**
	 * Lays out the dialog the same way as showText but uses GuidFaceDrawer. It also attaches
	 * bubbleDrawer with the same logic as setBubbleDrawer, so passing null blanks an existing
	 * bubble button.
	 */
	public void showTextWithBubble(boolean confirmMode, int slotIndex, String text, int anchorY, WidgetDrawer bubbleDrawer) {
		sDialogOpen = true;
		this.slotIndex = slotIndex;
		this.confirmMode = confirmMode;
		mirrored = false;
		// The bubble is placed getHeight3() above this scaled y.
		int scaledY = (int) (anchorY * ScreenConfig.scaleY);

		// Each widget is built once and added to array_widget. Later calls only reposition it, so
		// repeated shows do not stack duplicates.
		if (overlayWidget == null) {
			overlayWidget = new ShapeSprite(200, 0xb0000000, 0, 0, 640, 960);
			array_widget.add(overlayWidget);
		}

		if (bubbleWidget == null) {
			bubbleWidget = new ShapeSprite(images[2]);
			bubbleWidget.setVisible(false);
			array_widget.add(bubbleWidget);
		}

		// The bubble sits flush with the right screen edge.
		int bubbleX = ScreenConfig.screenWidth - bubbleWidget.getWidth2();
		int bubbleY = scaledY - bubbleWidget.getHeight3();
		bubbleWidget.setPositionOptionalScale(bubbleX, bubbleY, false);

		if (bodyWidget == null) {
			bodyWidget = new ShapeSprite(images[1]);
			bodyWidget.setVisible(false);
			array_widget.add(bodyWidget);
		}

		// The body is centred over the bubble and shifted 4 scaled pixels left. It is raised by
		// half the bubble's getHeight3() plus 5 scaled pixels.
		int bodyX = ((bubbleWidget.getWidth2() - bodyWidget.getWidth2()) >> 1) + bubbleX - (int) (4 * ScreenConfig.scaleX);
		int bodyY = (int) (bubbleY - (bubbleWidget.getHeight3() / 2) - 5 * ScreenConfig.scaleY);
		// Passed to the face drawer as its starting slide offset.
		int bubbleRight = images[2].getWidth();
		bodyWidget.setPositionOptionalScale(bodyX, bodyY, false);

		// A fresh drawer on each call restarts the eye and mouth timers, but the slide replays
		// only while finishing is false.
		GuidFaceDrawer faceDrawer = new GuidFaceDrawer(this, bubbleRight, bodyX, bodyY, bubbleX, bubbleY);
		bodyWidget.setDrawer(faceDrawer, 0, 0);

		if (guidImage == null) {
			guidImage = new ShapeSprite(images[0]);
			guidImage.setVisible(false);
			array_widget.add(guidImage);
		}

		// The guide image starts at the body's left edge minus its own width, moves right by a
		// third of the body width, and sits getHeight3() above bodyY.
		int guidBaseX = bodyX - guidImage.getWidth2();
		int guidX = guidBaseX + bodyWidget.getWidth2() / 3;
		int guidY = bodyY - guidImage.getHeight3();
		guidImage.setPositionOptionalScale(guidX, guidY, false);
        guidImage.setAnchorLeft(true);

		if (lines == null) {
			lines = new Vector();
		} else {
			lines.clear();
		}

		// Split the text into pages of at most maxLineLength characters
		if (text.length() >= maxLineLength) {
			// Worked case: 65 characters give pages of 30, 30 and 5. Exactly 60 give 30 and 30,
			// because the final 30 falls to the else branch.
			while (true) {
				if (text.length() > maxLineLength) {
					String line = text.substring(0, maxLineLength);
					text = text.substring(maxLineLength, text.length());
					lines.add(line);
					if (text.length() == 0) {
						break;
					}
				} else {
					if (text.length() < 0) {
						break;
					}
					String line = text.substring(0, text.length());
					lines.add(line);
					break;
				}
			}
		} else {
			// Shorter text, including an empty string, becomes a single page, so lines always has
			// an element 0.
			String line = text.substring(0, text.length());
			lines.add(line);
		}

		if (textLabel == null) {
			textLabel = new TextBlock();
			textLabel.setLayout(maxLineLength, 5);
			textLabel.setText(lines.elementAt(0));
			textLabel.setColor(0xffffffff);
			textLabel.setAlign(TextBlock.ALIGN_CENTER);
			// The label is as wide as the guide image minus one margin on each side.
			textLabel.setSizeOptionalScale(images[0].getWidth() - (int) (textLabel.getMargin() * 2), images[0].getHeight(), false);
			array_widget.add(textLabel);
		}

		textLabel.setText(lines.elementAt(0));
		// The label is inset one margin from the guide image's left edge and stays hidden until
		// run() reveals it after speaking ends.
		textLabel.setPositionOptionalScale(guidX + (int) (textLabel.getMargin() * 1), guidY, false);
		textLabel.setVisible(false);

		if (bubbleDrawer != null && bubbleButton == null) {
			bubbleButton = new ContentSprite();
			bubbleButton.setContent(bubbleDrawer);
			array_widget.add(bubbleButton);
		}

		if (bubbleButton != null) {
			bubbleButton.setContent(bubbleDrawer);
		}
	}
	
	/**
	 * Same layout and paging as showTextWithBubble, but it installs GuidFaceAltDrawer and leaves
	 * the bubble button alone.
	 */
	public void showText(boolean confirmMode, int slotIndex, String text, int anchorY) {
	    sDialogOpen = true;
	    
	    this.slotIndex = slotIndex;
	    this.confirmMode = confirmMode;
	    mirrored = false;
	    
	    int scaledY = (int) (anchorY * ScreenConfig.scaleY);
	    
	    if (overlayWidget == null) {
	        overlayWidget = new ShapeSprite(200, 0xb0000000, 0, 0, 640, 960);
	        array_widget.add(overlayWidget);
	    }
	    
	    if (bubbleWidget == null) {
	        bubbleWidget = new ShapeSprite(images[2]);
	        bubbleWidget.setVisible(false);
	        array_widget.add(bubbleWidget);
	    }
	    
        int bubbleX = ScreenConfig.screenWidth - bubbleWidget.getWidth2();
        int bubbleY = scaledY - bubbleWidget.getHeight3();
        bubbleWidget.setPositionOptionalScale(bubbleX, bubbleY, false);
	    
	    if (bodyWidget == null) {
	        bodyWidget = new ShapeSprite(images[1]);
	        bodyWidget.setVisible(false);
	        array_widget.add(bodyWidget);
	    }
	    
	    int bodyX = ((bubbleWidget.getWidth2() - bodyWidget.getWidth2()) >> 1) + bubbleX - (int) (4 * ScreenConfig.scaleX);
	    int bodyY = (int) (bubbleY - (bubbleWidget.getHeight3() / 2) - 5 * ScreenConfig.scaleY);
        int bubbleRight = images[2].getWidth();
	    bodyWidget.setPositionOptionalScale(bodyX, bodyY, false);
	    
        GuidFaceAltDrawer faceDrawer = new GuidFaceAltDrawer(this, bubbleRight, bodyX, bodyY, bubbleX, bubbleY);
	    bodyWidget.setDrawer(faceDrawer, 0, 0);

        if (guidImage == null) {
            guidImage = new ShapeSprite(images[0]);
            guidImage.setVisible(false);
            array_widget.add(guidImage);
        }

        int guidBaseX = bodyX - guidImage.getWidth2();
        int guidX = guidBaseX + bodyWidget.getWidth2() / 3;
        int guidY = bodyY - guidImage.getHeight3();
        guidImage.setPositionOptionalScale(guidX, guidY, false);
        guidImage.setAnchorLeft(true);

        if (lines == null) {
            lines = new Vector();
        } else {
            lines.clear();
        }

        // Split the text into pages of at most maxLineLength characters
        if (text.length() >= maxLineLength) {
            while (true) {
                if (text.length() > maxLineLength) {
                    String line = text.substring(0, maxLineLength);
                    text = text.substring(maxLineLength, text.length());
                    lines.add(line);
                    if (text.length() == 0) {
                        break;
                    }
                } else {
                    if (text.length() < 0) {
                        break;
                    }
                    String line = text.substring(0, text.length());
                    lines.add(line);
                    break;
                }
            }
        } else {
            String line = text.substring(0, text.length());
            lines.add(line);
        }

        if (textLabel == null) {
            textLabel = new TextBlock();
            textLabel.setLayout(maxLineLength, 5);
            textLabel.setText(lines.elementAt(0));
            textLabel.setColor(0xffffffff);
            textLabel.setAlign(TextBlock.ALIGN_CENTER);
            textLabel.setSizeOptionalScale(images[0].getWidth() - (int) (textLabel.getMargin() * 2), images[0].getHeight(), false);
            array_widget.add(textLabel);
        }

        textLabel.setText(lines.elementAt(0));
        textLabel.setPositionOptionalScale(guidX + (int) (textLabel.getMargin() * 1), guidY, false);
        textLabel.setVisible(false);
	}
	
	/**
	 * Creates bubbleButton only for a non-null drawer. After that, any drawer, null included,
	 * replaces its content, which is how the close paths blank it.
	 */
	public void setBubbleDrawer(WidgetDrawer bubbleDrawer) {
        if (bubbleDrawer != null && bubbleButton == null) {
            bubbleButton = new ContentSprite();
            bubbleButton.setContent(bubbleDrawer);
            array_widget.add(bubbleButton);
        }

        if (bubbleButton != null) {
            bubbleButton.setContent(bubbleDrawer);
        }
	}
	
	/**
	 * touchButton is shared with showHitArea, so whichever runs first fixes its drawer (here
	 * BounceButtonDrawer). A new button starts hidden until run() finishes the scale frames; later
	 * calls show it at once.
	 */
	public void showHint() {
	    if (touchButton == null) {
	        touchButton = new ContentSprite();
	        touchButton.setContent(new BounceButtonDrawer(this));
	        touchButton.setVisible(false);
	        array_widget.add(touchButton);
	    } else {
	        touchButton.setVisible(true);
	    }
	}
	
    /**
     * Stores the rectangle that the hint, advance and cancel taps are tested against. Setting
     * hasTouchArea also blocks taps outside confirm mode while the touch button is hidden.
     */
    public void showHitArea(int offsetX, int offsetY, int areaX, int areaY, int areaWidth, int areaHeight) {
        hitX = areaX;
        hitY = areaY;
        hitWidth = areaWidth;
        hitHeight = areaHeight;
        hasTouchArea = true;

        if (touchButton == null) {
            touchButton = new ContentSprite();
            touchButton.setContent(new MirroredBounceButtonDrawer(this));
            touchButton.setVisible(false);
            array_widget.add(touchButton);
        } else {
            touchButton.setVisible(true);
        }

        touchButton.setOffset(offsetX, offsetY);
    }
	
	public void startAnimation() {
	    animating = true;
	}
	
    public void setOnConfirm(Action action) {
        onConfirm = null;
        onConfirm = action;
    }

    public void setOnCancel(Action action) {
        onCancel = null;
        onCancel = action;
    }
    
    public void setOnClose(Action action) {
        onClose = null;
        onClose = action;
    }
	
    
    /**
     * Loads five images by numbered path plus the eye and mouth frame sets. speaking starts true,
     * so run() shows no text until the scale frames complete.
     */
    public GuidDialog() {
        enabled = true;
        images = new Bitmap[5];
        mirrored = false;
        frameCounter = 0;
        animPhase = 0;
        sDialogOpen = true;
        random = new Random();
        animating = false;
        speaking = true;

        for (int i = 0; i < images.length; i++) {
            images[i] = ImageLoader.load((new StringBuilder()).append("guid/guid0").append(i + 1).toString());
        }

        eyeFrames = ImageLoader.loadFrames("guid/closeeye", 1, 2, (byte) 1);
        mouthFrames = ImageLoader.loadFrames("guid/openmouth", 2, 1, (byte) 0);
    }
    
	int frameIndex = 0;
	int tickCount = 0;
	Random random;
	
	@Override
	public void paint(Canvas canvas) {
		
	}
	
    @Override
    public boolean onTouchEvent(TouchEvent event) {
        // Events are consumed but ignored while the dialog is disabled or before run() has
        // revealed the text label.
        if (!enabled || !textLabel.isVisible()) {
            return true;
        }

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();

        if (event.action == 2) {
            System.out.println("onTouchEvent");

            int arrowWidth = images[4].getWidth();
            int arrowHeight = images[4].getHeight();

            // With a touch area outside confirm mode, taps wait until run() has made the touch
            // button visible.
            if (hasTouchArea && !confirmMode && touchButton != null && !touchButton.isVisible()) {
                return true;
            }
            
            // The hit box is the arrow's resting rectangle from BounceButtonDrawer: bottom-right,
            // inset 20 scaled pixels.
            if (confirmMode && ExternalMethods.CollisionTest(touchX, touchY,
                    ScreenConfig.screenWidth - arrowWidth - ScreenConfig.scaleX * 20,
                    ScreenConfig.screenHeight - arrowHeight - ScreenConfig.scaleY * 20,
                    ScreenConfig.screenWidth - arrowWidth - ScreenConfig.scaleX * 20 + arrowWidth,
                    ScreenConfig.screenHeight - arrowHeight - ScreenConfig.scaleY * 20 + arrowHeight)) {

                // Close sequence, repeated in the branches below. onConfirm runs before the
                // showPopup call and onClose after it. Both callbacks are cleared so each fires at
                // most once, and the bubble button is blanked.
                sDialogOpen = false;
                // slotIndex must be a valid index into Achievements.unlocked.
                Achievements.unlocked[slotIndex] = true;
                animating = false;

                if (onConfirm != null) {
                    onConfirm.execute();
                }

                onConfirm = null;
                setBubbleDrawer(null);

                if (!autoClose) {
                    GameManager.showPopup((Scene) null);
                } else {
                    speaking = false;
                    finishing = true;
                }

                if (onClose != null) {
                    onClose.execute();
                }

                onClose = null;
                initPending = true;
                (new GameState()).save();

            } else if (hintShown && ExternalMethods.CollisionTest(touchX, touchY, hitX, hitY, hitX + hitWidth, hitY + hitHeight)) {

                // A hint tap inside the stored hit area closes at once, whatever pages remain, and
                // clears hintShown.
                hintShown = false;
                Achievements.unlocked[slotIndex] = true;
                sDialogOpen = false;
                animating = false;

                if (onConfirm != null) {
                    onConfirm.execute();
                }

                onConfirm = null;
                setBubbleDrawer(null);

                if (!autoClose) {
                    GameManager.showPopup((Scene) null);
                } else {
                    speaking = false;
                    finishing = true;
                }

                if (onClose != null) {
                    onClose.execute();
                }

                onClose = null;
                initPending = true;
                (new GameState()).save();

            } else if (confirmMode || ExternalMethods.CollisionTest(touchX, touchY, hitX, hitY, hitX + hitWidth, hitY + hitHeight)) {

                // In confirm mode any tap off the arrow lands here; otherwise only taps inside the
                // hit area do. Each tap advances one page and closes on the last.
                if (lines.size() >= 2) {
                    lines.remove(0);
                    textLabel.setText(lines.elementAt(0));
                } else {
                    hintShown = false;
                    Achievements.unlocked[slotIndex] = true;
                    sDialogOpen = false;
                    animating = false;

                    if (onConfirm != null) {
                        onConfirm.execute();
                    }

                    onConfirm = null;
                    setBubbleDrawer(null);

                    if (!autoClose) {
                        GameManager.showPopup((Scene) null);
                    } else {
                        speaking = false;
                        finishing = true;
                    }

                    if (onClose != null) {
                        onClose.execute();
                    }

                    onClose = null;
                    initPending = true;
                    (new GameState()).save();
                }

            } else if (hintShown && lines.size() >= 2) {
                // While a hint is showing, taps outside the hit area still page forward but never
                // close the dialog.
                lines.remove(0);
                textLabel.setText(lines.elementAt(0));
            }

        } else if (event.action == 3 && onCancel != null) {

            // Cancel closes only from inside the hit area and runs onCancel instead of onConfirm;
            // hintShown is left unchanged.
            int arrowWidth = images[4].getWidth();
            int arrowHeight = images[4].getHeight();

            if (ExternalMethods.CollisionTest(touchX, touchY, hitX, hitY, hitX + hitWidth, hitY + hitHeight)) {
                sDialogOpen = false;
                Achievements.unlocked[slotIndex] = true;
                animating = false;

                if (onCancel != null) {
                    onCancel.execute();
                }

                onCancel = null;
                setBubbleDrawer(null);

                if (!autoClose) {
                    GameManager.showPopup((Scene) null);
                } else {
                    speaking = false;
                    finishing = true;
                }

                if (onClose != null) {
                    onClose.execute();
                }

                onClose = null;
                initPending = true;

                (new GameState()).save();
            }
        }

        return true;
    }

	
	@Override
	public void run() {
		// The bob motion advances on even frames only, which halves its speed.
		++frameCounter;
		if (frameCounter % 2 == 0) {
			if (animating) {
				switch (animPhase) {
					case 0: {
						// Sweep: bobX climbs by CELL_WIDTH/6 up to 2·CELL_WIDTH, then falls by
						// CELL_WIDTH/2 to 0, so the return is three times faster.
						bobX += CELL_WIDTH / 6;
						if (bobX >= CELL_WIDTH + CELL_WIDTH) {
							bobX = CELL_WIDTH + CELL_WIDTH;
							animPhase = 1;
						}
					} break;
					case 1: {
						bobX -= CELL_WIDTH / 2;
						if (bobX <= 0) {
							bobX = 0;
							animPhase = 0;
						}
					} break;
				}
			} else {
				switch (animPhase) {
					case 0: {
						// Idle drift: bobY moves 2 per step between -10 and 10, and bobX shifts 1
						// along with it. Starting from 0, the first leg takes 5 steps and later
						// legs take 10.
						++bobX;
						bobY -= 2;
						if (bobY <= -10) {
							animPhase = 1;
						}
					} break;
					case 1: {
						--bobX;
						bobY += 2;
						if (bobY >= 10) {
							animPhase = 0;
						}
					} break;
				}
			}
		}
		++tickCount;
		if (speaking) {
			if (finishing) {
				// Once the face drawer sets finishing, the guide image steps through guid_sc every
				// third tick. After the last entry, speaking ends, the touch button appears and
				// the scale stays at the final value.
				guidImage.setUniformScale(guid_sc[frameIndex]);
			}
			if (finishing && tickCount % 3 == 0) {
				++frameIndex;
				if (frameIndex >= guid_sc.length) {
					tickCount = 0;
					frameIndex = 0;
					speaking = false;
					if (touchButton != null) {
						touchButton.setVisible(true);
					}
					guidImage.setUniformScale(guid_sc[guid_sc.length - 1]);
				}
			}
			if (finishing || !speaking) {
				guidImage.setVisible(true);
			}
		} else {
			// The text appears only after speaking ends, and that is also what lets onTouchEvent
			// accept taps.
			textLabel.setVisible(true);
		}
		// initGuid runs only with autoClose set and a parent present; the flag is cleared either
		// way.
		if (initPending) {
			initPending = false;
			if (parentScreen != null && autoClose) {
				parentScreen.initGuid();
			}
		}
	}
	
	public void addWidget(BaseTouchView widget) {
		array_widget.add(widget);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public void Release() {
		// Base resources are released first; then the images and frames are recycled, every
		// reference is dropped and the static open flag is cleared.
		super.Release();
		if (images != null) {
			for (int i = 0; i < images.length; ++i) {
				ImageLoader.recycle(images[i]);
				images[i] = null;
			}
		}
		images = null;
		onConfirm = null;
		onClose = null;
		parentScreen = null;
		onCancel = null;
		if (lines != null) {
			lines.clear();
		}
		lines = null;
		if (eyeFrames != null) {
			ImageLoader.recycle(eyeFrames);
		}
		eyeFrames = null;
		if (mouthFrames != null) {
			ImageLoader.recycle(mouthFrames);
		}
		mouthFrames = null;
		random = null;
		sDialogOpen = false;
	}

}
