package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 输入框: an input field drawn in the game, and the configuration of the hidden CustomInput that
 * takes the typing. A touch on the field opens the soft keyboard (ImeOpenListener); CustomInput
 * writes the typed text back through onTextChanged. The field shows the hint text until it is
 * touched the first time.
 */
public class InputConfig extends BaseTouchView {
	/** index of the field touched last */
	public static int selectedIndex = -1;

	/** the configuration handed to MainActivity.showIME */
	InputConfig inputMode;
	/** set at the first touch, when the hint is cleared */
	boolean initialized = false;
	/** the text drawn in the field */
	TextSprite inputText;

	/** the keyboard's first edit puts the field's text back once */
	public boolean resetOnFocus;
	public boolean textApplied = false;

	private final int inputType;
	private final boolean singleLine;
	private String text = "";
	private int selection;
	private int offsetX;
	private int offsetY;

	/**
	 * @param inputType an android.text.InputType value, 1 for plain text
	 * @param background the field's image, which gives its size
	 * @param hint shown until the field is touched
	 * @param resetOnFocus see the field
	 * @param selection caret position, -1 for none
	 * @param textSize text size in pixels
	 * @param singleLine whether the keyboard offers one line only
	 */
	public InputConfig(int inputType, Bitmap background, String hint, boolean resetOnFocus,
			int selection, int textSize, boolean singleLine) {
		this.inputType = inputType;
		this.resetOnFocus = resetOnFocus;
		this.selection = selection;
		this.singleLine = singleLine;
		setBitmap(background, 0, 0);
		inputText = new TextSprite(hint, Color.BLACK, textSize / ScreenConfig.density);
		inputMode = this;
		setDownListener(new ImeOpenListener(this));
	}

	/**
	 * Moves the text inside the field, in design units.
	 */
	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	public void setText(String text) {
		this.text = text;
		inputText.setText(text);
	}

	public String getText() {
		return text;
	}

	public void setCaretPosition(int position) {
		selection = position;
	}

	public int getSelection() {
		return selection;
	}

	public int getInputType() {
		return inputType;
	}

	public boolean isSingleLine() {
		return singleLine;
	}

	/**
	 * Called by CustomInput after each edit.
	 */
	public void onTextChanged(String text) {
		setText(text);
	}

	/**
	 * Called by CustomInput after each edit; the caret follows the end of the text.
	 */
	public void onLengthChanged(int length) {
		selection = length;
	}

	@Override
	public void draw(Canvas canvas) {
		if (!visible) {
			return;
		}
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, getX(), getY(), null);
		}
		// The text sits at the left, centred vertically, moved by the offset.
		inputText.setPositionOptionalScale(getX() + (int) (offsetX * ScreenConfig.scaleX),
				getY() + ((getHeight3() - inputText.getHeight3()) >> 1) + (int) (offsetY * ScreenConfig.scaleY), false);
		inputText.draw(canvas);
	}

	@Override
	public void release() {
		if (bitmap != null) {
			ImageLoader.recycle(bitmap);
		}
		bitmap = null;
		inputText.release();
		setDownListener(null);
	}
}
