package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * A box of text broken into lines that fit its width. The box is set in pixels with
 * setSizeOptionalScale and placed with setPositionOptionalScale; the lines are drawn centred
 * vertically in the box.
 */
public class TextBlock extends BaseTouchView {
	/** setAlign: each line centred in the box */
	public static final int ALIGN_CENTER = 1;
	/** setLayoutMode: the box width shrinks to the longest line */
	public static final int LAYOUT_MODE = 1;
	/** drawText: the lines start at the top of the box */
	public static final int DRAW_MODE = 1;

	public Paint paint;
	private String text = "";
	private int align = 0;
	private int layoutMode = 0;
	/** at most this many characters per line, 0 for no limit */
	private int maxLineLength = 0;
	/** pixels between two lines */
	private int lineSpacing = 0;
	private float padding;
	/** the width given with setSizeOptionalScale, before LAYOUT_MODE shrinks it */
	private int boxWidth = 0;
	private final List<String> lines = new ArrayList<String>();

	public TextBlock() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextSize(20 * ScreenConfig.density);
		padding = 10 * ScreenConfig.density;
	}

	public void setText(String text) {
		this.text = text;
		layoutLines();
	}

	public String getText() {
		return text;
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setAlign(int align) {
		this.align = align;
	}

	/**
	 * @param size text size in design units
	 * @param lineSpacing space between lines in design units
	 */
	public void setTextSize(float size, int lineSpacing) {
		paint.setTextSize(size * ScreenConfig.density);
		this.lineSpacing = (int) (lineSpacing * ScreenConfig.density);
		layoutLines();
	}

	/**
	 * @param maxLineLength at most this many characters on a line
	 * @param lineSpacing space between lines in design units
	 */
	public void setLayout(int maxLineLength, int lineSpacing) {
		this.maxLineLength = maxLineLength;
		this.lineSpacing = (int) (lineSpacing * ScreenConfig.density);
		layoutLines();
	}

	public void setLayoutMode(int mode) {
		this.layoutMode = mode;
		layoutLines();
	}

	/**
	 * @return the inner margin that callers keep free around the box, in pixels
	 */
	public float getMargin() {
		return padding;
	}

	@Override
	public void setSizeOptionalScale(int w, int h, boolean scale) {
		super.setSizeOptionalScale(w, h, scale);
		boxWidth = getWidth2();
		layoutLines();
	}

	/**
	 * Breaks the text into lines: at a newline, before a character that would overflow the box
	 * width, and after maxLineLength characters; a broken line ends at its last space if it has
	 * one.
	 */
	private void layoutLines() {
		lines.clear();
		if (text == null) {
			return;
		}
		String[] paragraphs = text.split("\n", -1);
		int widest = 0;
		for (String paragraph : paragraphs) {
			int start = 0;
			do {
				int end = start;
				while (end < paragraph.length()) {
					if (maxLineLength > 0 && end - start >= maxLineLength) {
						break;
					}
					if (boxWidth > 0 && end > start
							&& paint.measureText(paragraph, start, end + 1) > boxWidth) {
						break;
					}
					end++;
				}
				// A line that has to break is cut after its last space, if it has one.
				int next = end;
				if (end < paragraph.length()) {
					int space = paragraph.lastIndexOf(' ', end);
					if (space > start) {
						end = space;
						next = space + 1;
					}
				}
				String line = paragraph.substring(start, end);
				lines.add(line);
				widest = Math.max(widest, (int) (paint.measureText(line) + 0.5));
				start = next;
			} while (start < paragraph.length());
		}
		if (layoutMode == LAYOUT_MODE && boxWidth > 0) {
			super.setSizeOptionalScale(Math.min(widest, boxWidth), getHeight3(), false);
		}
	}

	private int getLineHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.bottom - fm.top;
	}

	@Override
	public void draw(Canvas canvas) {
		if (!visible) {
			return;
		}
		drawText(canvas, 0);
	}

	/**
	 * Draws the lines; with DRAW_MODE they start at the top of the box, else they are centred
	 * vertically in it.
	 */
	public void drawText(Canvas canvas, int mode) {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int lineHeight = getLineHeight();
		int textHeight = lines.size() * lineHeight + (lines.size() - 1) * lineSpacing;
		int y = getY();
		if (mode != DRAW_MODE) {
			y += (getHeight3() - textHeight) >> 1;
		}
		for (String line : lines) {
			int x = getX();
			if (align == ALIGN_CENTER) {
				x += (getWidth2() - (int) (paint.measureText(line) + 0.5)) >> 1;
			}
			canvas.drawText(line, x, y - fm.top, paint);
			y += lineHeight + lineSpacing;
		}
	}

	@Override
	public void release() {
		lines.clear();
		text = "";
	}
}
