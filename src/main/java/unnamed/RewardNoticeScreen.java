/*
 * Shows notice items one page at a time over a backdrop, each with a title, a prefix~suffix
 * subtitle, a message and buttons chosen by the item's state. The data constructor stores the
 * items in parallel static arrays that outlive any one screen, so the no-argument constructor
 * reuses whatever was stored last. initialize lays out the sprites and calls showItem for the
 * first item. Each press of the primary button goes through RewardNextListener, which claims
 * rewards via applyRewards and calls showItem again until index reaches the message count. paint
 * draws the text itself, and Release recycles the loaded bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;

public class RewardNoticeScreen extends Scene implements GameImagePath {

	Bitmap timeBg;
	Bitmap[] chooseButtons;
	Bitmap[] receiveButtons;
	Bitmap rewardReceivedBitmap;
	BitmapDrawable background;
	ShapeSprite overlay;
	ShapeSprite backgroundSprite;
	PictureSprite primaryButton;
	PictureSprite shareButton;
	public static boolean ready;
	/**
	 * Set true by the data constructor and false by Release.
	 */
	public static boolean loaded;
	/** 留言标题 */
	public static String[] titles = null;
	/**
	 * Start and end parts of each item's subtitle, joined with "~" in showItem.
	 */
	public static String[] prefixes = null;
	public static String[] suffixes = null;
	/** 留言内容 */
	public static String[] messages = null;
	/** 留言状态 */
	public static int[] states = null;
	/**
	 * Per-item claim flag: 0 means not yet claimed, and RewardNextListener sets it to 1.
	 */
	public static int[] claimed = null;
	/**
	 * Per-item reward type codes and their matching amounts, read pairwise by applyRewards; a null
	 * or empty type row means the item gives nothing.
	 */
	public static int[][] rewardTypes;
	public static int[][] rewardValues;
	/**
	 * Per-item value passed to getBulletinReward when the item's rewards are claimed.
	 */
	public static int[] rewardSounds;
	/** 当前页索引 */
	int index;
	/**
	 * Texts of the item on screen, copied by showItem and drawn by paint.
	 */
	String title;
	String subtitle;
	String message;
	TextBlock textPanel;
	Paint textPaint = new Paint();
	/**
	 * Downscaled screen capture built once by captureScreen and recycled in Release.
	 */
	Bitmap screenshot;
	static RewardNoticeScreen current;
	PictureSprite giftButton;
	PictureSprite rewardButton;

	/**
	 * All arrays are indexed by item and must be at least as long as messages, which drives
	 * paging; they are stored statically, not per instance.
	 */
	public RewardNoticeScreen(String[] titles, String[] prefixes, String[] suffixes, String[] messages,
			int[] states, int[] claimed, int[][] rewardTypes, int[][] rewardValues, int[] rewardSounds) {
		RewardNoticeScreen.loaded = true;
		RewardNoticeScreen.titles = titles;
		RewardNoticeScreen.prefixes = prefixes;
		RewardNoticeScreen.suffixes = suffixes;
		RewardNoticeScreen.messages = messages;
		RewardNoticeScreen.states = states;
		RewardNoticeScreen.claimed = claimed;
		RewardNoticeScreen.rewardTypes = rewardTypes;
		RewardNoticeScreen.rewardValues = rewardValues;
		RewardNoticeScreen.rewardSounds = rewardSounds;
	}

	/**
	 * Relies on item arrays stored by an earlier call to the data constructor.
	 */
	public RewardNoticeScreen() {
	}

	public boolean initialize() {
		// An existing overlay is kept, so a repeated initialize does not build a second one.
		if (overlay == null) {
			overlay = new ShapeSprite(0xb0000000, 0, 0, 640, 960);
		}
		current = this;
		backgroundSprite = new ShapeSprite(ImageLoader
				.load("choose/choose_bg"));
		// Centers in the 640-by-960 base layout; for example, a 500-wide background gets x = 140.
		int x = (640 - backgroundSprite.getBaseWidth()) >> 1;
		int y = (960 - backgroundSprite.getBaseHeight()) >> 1;
		backgroundSprite.setPositionScaled(x, y);
		// paint draws this drawable directly, so its bounds center the bitmap in actual screen
		// pixels from ScreenConfig rather than in base units.
		background = new BitmapDrawable(backgroundSprite.getBitmap());
		background.setBounds(
				(ScreenConfig.width - backgroundSprite.getBitmap().getWidth()) >> 1,
				(ScreenConfig.height - backgroundSprite.getBitmap().getHeight()) >> 1,
				((ScreenConfig.width - backgroundSprite.getBitmap().getWidth()) >> 1) + backgroundSprite.getBitmap().getWidth(),
				((ScreenConfig.height - backgroundSprite.getBitmap().getHeight()) >> 1) + backgroundSprite.getBitmap().getHeight());
		timeBg = ImageLoader.load("notice/notice_time_bg");
		ShapeSprite shapeCandleSprite = new ShapeSprite(ImageLoader
				.load("notice/notice_title"));
		// The title banner straddles the background's top edge: half its height sits above it,
		// shifted down by 10.
		shapeCandleSprite.setPositionScaled(
				(640 - shapeCandleSprite.getBaseWidth()) >> 1, y
						- shapeCandleSprite.getBaseHeight() / 2 + 10);
		array_widget.add(shapeCandleSprite);
		// Element 0 of each pair is the first image given to the sprite; chooseButtons put the
		// click image first, while receiveButtons put the plain one first.
		chooseButtons = new Bitmap[2];
		chooseButtons[0] = ImageLoader.load("choose/choose_btn_click");
		chooseButtons[1] = ImageLoader.load("choose/choose_btn");
		receiveButtons = new Bitmap[2];
		receiveButtons[0] = ImageLoader.load("notice/receive_btn");
		receiveButtons[1] = ImageLoader.load("notice/receive_btn_click");
		rewardReceivedBitmap = ImageLoader.load("divine/reward_received");
		primaryButton = new PictureSprite(chooseButtons[0], chooseButtons[1]);
		x = (640 - primaryButton.getBaseWidth()) >> 1;
		// y still holds the background's top here, so the primary button ends 20 units above the
		// background's bottom edge.
		y = y + backgroundSprite.getBaseHeight()
				- primaryButton.getBaseHeight() - 20;
		primaryButton.setPositionScaled(x, y);
		primaryButton.setUpListener(new RewardNextListener(this));
		array_widget.add(primaryButton);
		textPanel = new TextBlock();
		textPaint.setFakeBoldText(true);
		shareButton = new PictureSprite(ImageLoader.load("notice/notice_share"), ImageLoader.load("notice/notice_share_click"));
		x = (640 - shareButton.getBaseWidth()) >> 1;
		// The share row sits two primary-button heights plus 70 above the background's bottom; the
		// gift and received sprites reuse this y and are centered on the share button's height.
		y = (((960 - backgroundSprite.getBaseHeight()) >> 1)
				+ backgroundSprite.getBaseHeight() - primaryButton
				.getBaseHeight() * 2) - 70;
		shareButton.setVisible(false);
		shareButton.setPositionScaled(x, y);
		shareButton.setUpListener(new ShareListener(this));
		array_widget.add(shareButton);
		
		giftButton = new PictureSprite(ImageLoader.load("notice/gift_bg"), null);
		giftButton.setBadges(ImageLoader.load("shop_new/shop_item07"), null);
		giftButton.setSticky(false);
		giftButton.setPositionScaled((640 - giftButton.getBaseWidth()) >> 1, y + ((shareButton.getBaseHeight() - giftButton.getBaseHeight()) >> 1));
		array_widget.add(giftButton);
		
		rewardButton = new PictureSprite(ImageLoader
				.load("divine/reward_received"), null);
		rewardButton.setSticky(false);
		rewardButton.setPositionScaled(
			(640 - giftButton.getBaseWidth()) >> 1, y + ((shareButton.getBaseHeight() - rewardButton.getBaseHeight()) >> 1));
		array_widget.add(rewardButton);
		rewardButton.setVisible(false);
		// Shows item 0 and leaves index at 1.
		showItem();
		return false;
	}

	/**
	 * Applies each type/value pair to GameState, then saves. Codes 1 to 5 and 8 add the paired
	 * amount; 6 adds 99999 lives and ignores the amount; 7 also pauses and raises max lives by 5;
	 * other codes are skipped. For types {3, 6} with values {50, 0}, 50 gems and 99999 lives are
	 * added.
	 */
	public static void applyRewards(int[] activityRewardTypes, int[] activityRewardValues) {
		for (int i = 0; i < activityRewardTypes.length; i++) {
			switch (activityRewardTypes[i]) {
			case 1:
				GameState.addScore(activityRewardValues[i]);
				break;
			case 2:
				GameState.addScrolls(activityRewardValues[i]);
				break;
			case 3:
				GameState.addGems(activityRewardValues[i]);
				break;
			case 4:
				GameState.addKeys(activityRewardValues[i]);
				break;
			case 5:
				GameState.addPotions(activityRewardValues[i]);
				break;
			case 6:
				GameState.changeLives(99999);
				break;
			case 7:
				GameState.paused = true;
				GameState.addMaxLives(5);
				GameState.changeLives(99999);
				break;
			case 8:
				GameState.addEnergy(activityRewardValues[i]);
				break;
			}
		}
		new GameState().save();
	}

	/**
	 * Renders the whole screen into a full-size RGB_565 bitmap and scales it by 1/2.4, so 720x1280
	 * becomes 300x533. It then recycles the full-size copy and caches the result until Release.
	 */
	final Bitmap captureScreen() {
		if (screenshot == null) {
			Bitmap bitmap = Bitmap.createBitmap(ScreenConfig.width, ScreenConfig.height, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			GameManager.getGameManager().drawScreen(canvas);
			screenshot = Bitmap.createScaledBitmap(
					bitmap, (int) (ScreenConfig.width / 2.4),
					(int) (ScreenConfig.height / 2.4), true);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		return screenshot;
	}

	/**
	 * Requires index below messages.length. It copies the item's texts and hides the share, gift
	 * and received sprites, then picks by state. State 1 or 4 gets the choose button; 2 adds
	 * share. For 3 or 5, an unclaimed item gets the receive button with the gift and a claimed one
	 * the choose button with the received sprite. Any other state keeps the previous primary
	 * images. index then advances.
	 */
	final void showItem() {
		int state = states[index];
		title = titles[index];
		subtitle = prefixes[index] + "~" + suffixes[index];
		message = messages[index];
		boolean hasNotClaimed = claimed[index] == 0;
		shareButton.setVisible(false);
		giftButton.setVisible(false);
		rewardButton.setVisible(false);
		if (state == 1 || state == 4) {
			primaryButton.setImages(chooseButtons[0], chooseButtons[1]);
		} else if (state == 2) {
			primaryButton.setImages(chooseButtons[0], chooseButtons[1]);
			shareButton.setVisible(true);
		} else if (state == 3 || state == 5) {
			if (hasNotClaimed) {
				primaryButton.setImages(receiveButtons[0], receiveButtons[1]);
				giftButton.setVisible(true);
				rewardButton.setVisible(false);
			} else {
				rewardButton.setVisible(true);
				primaryButton.setImages(chooseButtons[0], chooseButtons[1]);
				giftButton.setVisible(false);
			}
		}
		textPanel.setTextSize(24, 10);
		textPanel.setText(message);
		textPanel.setColor(0xff492b1b);
		textPanel.setAlign(TextBlock.ALIGN_CENTER);
		// The message panel is as wide as the time strip and 100 density-scaled units tall.
		textPanel.setSizeOptionalScale(timeBg.getWidth(), (int) (100 * ScreenConfig.density), false);
		textPanel.paint.setFakeBoldText(true);
	
		index++;
	}

	/**
	 * Draws the title 110 density units below the background's top and the time strip 25 units
	 * lower, with the subtitle inside it. The message panel goes 20 units under the strip. Each
	 * text line is centered horizontally by measuring its width.
	 */
	public void paint(Canvas canvas) {
		overlay.draw(canvas);
		background.draw(canvas);
		float y = backgroundSprite.getY() + 110 * ScreenConfig.density;
		textPaint.setTextSize(36 * ScreenConfig.textScale);
		textPaint.setColor(0xff492b1b);
		textPaint.setAntiAlias(true);
		textPaint.setFakeBoldText(true);
		// Adding 0.5 before the int cast rounds the measured width to the nearest pixel.
		int width = (int) (textPaint.measureText(title) + 0.5);
		canvas.drawText(title, (ScreenConfig.width - width) >> 1, y, textPaint);
		y = y + (25 * ScreenConfig.density);	
		canvas.drawBitmap(timeBg, (ScreenConfig.width - timeBg.getWidth()) >> 1, y, null);
		// reset drops the title's size and bold settings before the subtitle style is applied.
		textPaint.reset();
		textPaint.setTextSize(24 * ScreenConfig.textScale);
		textPaint.setColor(0xff895f31);
		textPaint.setAntiAlias(true);
		width = (int) (textPaint.measureText(subtitle) + 0.5);
		Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
		int height = fontMetricsInt.bottom - fontMetricsInt.top;
		// Baseline = strip top + (strip height - text height) / 2 + text height, raised 5 scaled
		// units, which centers the subtitle vertically in the strip.
		canvas.drawText(subtitle, (ScreenConfig.width - width) >> 1,
				(((timeBg.getHeight() - (height))>>1) + ((height) + y) -  5*ScreenConfig.textScale), textPaint);
		textPanel.setPositionOptionalScale((ScreenConfig.width - timeBg.getWidth()) >> 1, (int) (y + timeBg.getHeight() + 20 * ScreenConfig.density), false);
		textPanel.draw(canvas);
	}

	public void run() {

	}

	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}

	/**
	 * Recycles this screen's bitmaps and clears current and loaded; the static item arrays stay in
	 * place for a later no-argument instance.
	 */
	public void Release() {
		super.Release();
		textPaint = null;
		background = null;
		overlay.release();
		overlay = null;
		backgroundSprite.release();
		backgroundSprite = null;
		ImageLoader.recycle(timeBg);
		timeBg = null;
		for (int i = 0; i < chooseButtons.length; i++) {
			ImageLoader.recycle(chooseButtons[i]);
			chooseButtons[i] = null;
		}
		chooseButtons = null;
		current = null;
		loaded = false;
		if (screenshot != null && !screenshot.isRecycled()) {
			screenshot.recycle();
		}
		screenshot = null;
		for(int i = 0; i < receiveButtons.length; i++){
			ImageLoader.recycle(receiveButtons[i]);
			receiveButtons[i] = null;
		}
		receiveButtons = null;
		ImageLoader.recycle(rewardReceivedBitmap);
		rewardReceivedBitmap = null;
	}

}
