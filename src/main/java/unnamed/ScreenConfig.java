package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen metrics for a 640x960 design screen, read from the display when the class is first
 * used. Nothing assigns them from outside, so they are ready before IConstants builds its
 * sizes from them. scaleX maps design x to pixels, scaleY design y; the uniform factors (scale,
 * density and the rest) follow the width, so a 7x7 board of 85 design units fits the screen.
 */
public class ScreenConfig {

	/** Design screen size */
	public static final int DESIGN_WIDTH = 640;
	public static final int DESIGN_HEIGHT = 960;

	/** Screen size in pixels */
	public static int screenWidth;
	public static int screenHeight;
	public static int width;
	public static int height;

	/** Design to pixel factors per axis */
	public static float scaleX;
	public static float scaleY;
	public static float ratioX;
	public static float ratioY;
	public static float gapX;
	public static float gapY;

	/** Uniform factors for bitmaps, text and spacing */
	public static float scale;
	public static float density;
	public static float textScale;
	public static float uiScale;
	public static float ratio;
	public static float spacingScale;
	public static float speedScale;

	/** Frames painted so far, counted by the game loop */
	public static int frameTick;

	/** Index of the loading image */
	public static int loadingIndex;

	/*
	 * Character sets of the bitmap fonts: the n-th character is drawn with the n-th frame of the
	 * glyph sheet that the caller pairs with the set. Sets that share a sheet are one array.
	 */
	/** 10 frames: num01, num04, num04_b, num05, num06, num08, num10, num13, num_12, num_12_2, levnum */
	public static char[] digitChars = "0123456789".toCharArray();
	public static char[] smallScale = digitChars;
	public static char[] scoreAlign = digitChars;
	public static char[] fontSmall = digitChars;
	public static char[] activeLabelStyle = digitChars;
	public static char[] textAlign = digitChars;
	public static char[] altDigitChars = digitChars;
	public static char[] numberCharset = digitChars;
	public static char[] digitFormat10 = digitChars;
	/** 11 frames with a slash: num02, num07, num07_s (counts such as 3/5) */
	public static char[] mediumScale = "0123456789/".toCharArray();
	public static char[] coinLabelStyle = mediumScale;
	public static char[] countAlign = mediumScale;
	public static char[] fontScale = mediumScale;
	public static char[] fontMedium = mediumScale;
	public static char[] rewardAlign = mediumScale;
	/** 11 frames with a question mark: num04_2 (a locked price shows ???) */
	public static char[] grayLabelStyle = "0123456789?".toCharArray();
	/** 11 frames with a colon: time_silence, num03, num02_2 (times such as 10:59) */
	public static char[] numberChars = "0123456789:".toCharArray();
	public static char[] fontLarge = numberChars;
	public static char[] digitFormat02 = numberChars;
	/** 12 frames: num14 (level titles such as 第3关) */
	public static char[] levelTitleChars = "0123456789第关".toCharArray();
	public static char[] fontXLarge = levelTitleChars;
	/** 12 frames: num07_s_2 (amounts such as X20) */
	public static char[] charSpacing = "0123456789X+".toCharArray();
	/** 13 frames: num02_4 (amounts such as X20) */
	public static char[] coinCountChars = "0123456789X+-".toCharArray();
	public static char[] digitStyle = coinCountChars;
	public static char[] textColor = coinCountChars;
	/** 4 frames: comment02 (level grades) */
	public static char[] gradeCharset = "SABC".toCharArray();

	static {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		setSize(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * Sets every metric from a screen size in pixels.
	 */
	private static void setSize(int w, int h) {
		screenWidth = width = w;
		screenHeight = height = h;
		scaleX = ratioX = gapX = (float) w / DESIGN_WIDTH;
		scaleY = ratioY = gapY = (float) h / DESIGN_HEIGHT;
		scale = density = textScale = uiScale = ratio = spacingScale = speedScale = scaleX;
	}

	public static void setLoadingIndex(int index) {
		loadingIndex = index;
	}
}
