/*
 * Exchange-code popup scene: initialize lays out a dimmed backdrop, panel images, a title, an
 * input field and two send buttons on a 640x960 base layout. The active send button's
 * ReceiveListener starts the request. A result stored through setResult is consumed by the next
 * run call, which clears the input and either saves game state and shows a RewardDialog or shows a
 * CdKeyErrorScreen. Each run also swaps the active and gray send buttons by input length.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;

public class CdKeyScreen extends Scene implements GameImagePath{

	/**
	 * Set by initialize and cleared by Release; getInstance returns whatever was stored last.
	 */
	static CdKeyScreen instance;
	
	public static CdKeyScreen getInstance() {
		return instance;
	}
	
	/**
	 * True from construction until Release.
	 */
	public static boolean active;

	public CdKeyScreen() {
		active = true;
	}
	
	PictureSprite receiveButton; // 发送按钮(激活状态)
	PictureSprite grayReceiveButton; // 发送按钮(灰色状态)
	ShapeSprite background;
	InputConfig cdkeyInput; // 输入激活码
	
	/**
	 * Minimum input length that enables the send button in run; also substituted for xM in the
	 * hint text.
	 */
	final int cdkeyLength = 8;
	
	@Override
	public boolean initialize() {
		instance = this;
		// Translucent black full-screen backdrop, drawn directly by paint rather than kept in
		// array_widget.
		background = new ShapeSprite(0xb0000000, 0, 0, 640, 960);
		
		ShapeSprite popup_bg = new ShapeSprite(ImageLoader.load("ui" +
				"/gameMain/popup_bg"));
		popup_bg.setPositionScaled((640 - popup_bg.getBaseWidth()) >> 1,
		(960 - popup_bg.getBaseHeight()) >> 1);
		array_widget.add(popup_bg);
		
		ShapeSprite cdkey_bg = new ShapeSprite(ImageLoader.load("cdkey/cdkey_bg"));
		// Bottom-aligned with popup_bg: y is the panel's bottom edge minus this image's height.
		cdkey_bg.setPositionScaled((640 - cdkey_bg.getBaseWidth()) >> 1, popup_bg.getBaseY()
		+ popup_bg.getBaseHeight() - cdkey_bg.getBaseHeight());
		array_widget.add(cdkey_bg);
		
		ShapeSprite cloud = new ShapeSprite(ImageLoader.load("task/cloud"));
		// Straddles the panel's top edge: half its height sits above it, then shifted down 25.
		cloud.setPositionScaled((640 - cloud.getBaseWidth()) >> 1,
		popup_bg.getBaseY() - cloud.getBaseHeight() / 2 +25);
		array_widget.add(cloud);
		
		
		ShapeSprite txt_cdkey = new ShapeSprite(ImageLoader.load("cdkey/txt_cdkey"));
		txt_cdkey.setPositionScaled((640 - txt_cdkey.getBaseWidth()) >> 1,
				popup_bg.getBaseY() - txt_cdkey.getBaseHeight() / 2 + 25);
		array_widget.add(txt_cdkey);
		
		PictureSprite close = new PictureSprite(ImageLoader.load("task/close"),
				ImageLoader.load("task/close_click"));
		close.setPositionScaled(popup_bg.getBaseX() + popup_bg.getBaseWidth() - close.getBaseWidth(),
				popup_bg.getBaseY() + close.getBaseHeight() / 2);
		close.setUpListener(new CloseListener(this));
		array_widget.add(close);
		
		String text = Strings.get("@Client@Conversion");
		TextBlock title = new TextBlock();
		title.setTextSize(22f, 10);
		title.setText(text);
		title.setColor(0xff500e0e);
		title.setAlign(TextBlock.ALIGN_CENTER);
		title.setSizeOptionalScale((int) (18 * 22 * ScreenConfig.scale),
				(int) (((cdkey_bg.getY() + cdkey_bg.getHeight3()) - 110f * ScreenConfig.scale)
						- ((cdkey_bg.getY() + cdkey_bg.getHeight3()) + 15f
								* ScreenConfig.scale)),
				false);
		title.setPositionOptionalScale(((ScreenConfig.width - title.getWidth2()) >> 1) + 10, (int) (cdkey_bg.getY() + 90f * ScreenConfig.scale), false);
		title.paint.setFakeBoldText(true);
		array_widget.add(title);
		
		// 提示文本
		text = Strings.get("@Client@Conversion_input").replace("xM",
				String.valueOf(cdkeyLength));
		cdkeyInput = new InputConfig(1,
				ImageLoader.load("cdkey/cdkey_input"), text, false, 
				-1, (int) (28 * ScreenConfig.scale),
				true);
		cdkeyInput.setOffset(15, -10);
		
		array_widget.add(cdkeyInput);
		
		text = Strings.get("@Client@txt_cdkey");
		TextSprite code = new TextSprite(text);
		code.setTextSize(28.0f);
		code.setColor(0xffffffff);
		array_widget.add(code);
		
		
		// Rounded width of the label at size 28, used to centre label and input as one row.
		int textWidth = (int) (code.getPaint().measureText(text) + 0.5);
		Paint.FontMetricsInt metrics = code.getPaint().getFontMetricsInt();
		int textHeight = metrics.bottom - metrics.top;
		
		// Label, 20-unit gap and input are centred together; e.g. label 120 and input 300 give x =
		// (640 - 440) >> 1 = 100.
		int x = (640 - ( cdkeyInput.getBaseWidth() + textWidth + 20)) >> 1;
		int y = txt_cdkey.getBaseY() + 100 + txt_cdkey.getBaseHeight();
		code.setPositionScaled(x, y + 2);
		// Minus binds tighter than >>, so this is (textHeight - inputHeight) >> 1 plus y, lining
		// up the centres; e.g. 40 and 60 give -10.
		cdkeyInput.setPositionScaled(x + textWidth + 20,
				(textHeight - cdkeyInput.getBaseHeight()>>1) + y);
		

		receiveButton = new PictureSprite(ImageLoader.load("notice/receive_btn"),
				ImageLoader.load("notice/receive_btn_click"));
		int receiveX = (640 - receiveButton.getBaseWidth()) >> 1;
		int receiveY = cdkeyInput.getBaseHeight()+ y + 20;
		receiveButton.setPositionScaled(receiveX, receiveY);
		receiveButton.setUpListener(new ReceiveListener(this));
		// Starts hidden; run shows it instead of the gray button once the input reaches
		// cdkeyLength characters.
		receiveButton.setVisible(false);
		array_widget.add(receiveButton);
		
		// Disabled placeholder at the same spot, centred using receiveButton's width.
		grayReceiveButton = new PictureSprite(ImageLoader.load("notice/receive_btn_gray"), null);
		grayReceiveButton.setEnabled(false);
		int grayX = (640 - receiveButton.getBaseWidth()) >> 1;
		int grayY = cdkeyInput.getBaseHeight()+y + 20;
		grayReceiveButton.setPositionScaled(grayX, grayY);
		array_widget.add(grayReceiveButton);
		return false;
	}
	
	/**
	 * Hand-off between setResult and run: pending marks an unconsumed result, and mode 1 means
	 * success.
	 */
	boolean pending;
	int mode;
	int[] ids;
	int[] extras;

	/**
	 * Only stores the result; a second call before run overwrites the first.
	 */
	public void setResult(int mode, int[] ids, int[] extras) {
		pending = true;
		this.mode = mode;
		this.ids = ids;
		this.extras = extras;
	}
	
	public void showError(int errorCode) {
		GameManager.showPopup(new CdKeyErrorScreen(this, errorCode));
	}

	@Override
	public void paint(Canvas g) {
		background.draw(g);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public void run() {
		// Cleared first so each result is handled once.
		if (pending) {
			pending = false;
			// Emptied on success and failure alike, which also returns the buttons to gray below.
			cdkeyInput.setText("");
			cdkeyInput.setCaretPosition(0);
			if (mode == 1) {
				// The server reply has already credited the reward; it is kept by saving.
				new GameState().save();
				GameManager.showPopup(new RewardDialog(ids, extras));
			} else {
				// The mode itself becomes the error code that selects CdKeyErrorScreen's message.
				showError(mode);
			}		
		}
		if(cdkeyInput != null){
			// Checked every run, so the buttons follow typing; e.g. 7 characters show gray, 8 or
			// more the active one.
			if (cdkeyInput.getText().length() >= cdkeyLength) {
				receiveButton.setVisible(true);
				grayReceiveButton.setVisible(false);
			} else {
				receiveButton.setVisible(false);
				grayReceiveButton.setVisible(true);
			}
		}
	}

	@Override
	public void Release() {
		super.Release();
		// Cleared so getInstance stops returning this released scene; background is freed here
		// since array_widget does not hold it.
		instance = null;
		background.release();
		background = null;
		active = false;
	}
}
