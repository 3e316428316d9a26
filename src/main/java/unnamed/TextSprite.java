/*
 * Draws one line of text, optionally outlined, positioned by the view's alignment. Text size is
 * multiplied by density. Every change of text or size remeasures the box through updateBounds,
 * which stores the rounded text width, the font's top-to-bottom height and the bottom offset used
 * as baseline. draw places the text around its own position, and drawRelativeTo aligns it inside
 * another view's box. Outlining draws a stroked copy first so the fill sits on top of it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class TextSprite extends BaseTouchView {
	private final int defaultColor = Color.BLACK;
	private String text = null;
	private final Paint paint;
	private boolean outlined;
	/**
	 * Stroke width in pixels, not scaled by density; no setter changes it.
	 */
	private byte strokeWidth = 4;
	private int strokeColor = defaultColor;
	private int baseline;

	public TextSprite() {
		this("text");
	}

	public TextSprite(String text) {
		// setTextSize multiplies by density, so the paint size is 16*density.
		this(text, Color.WHITE, 16);
	}

	public TextSprite(String text, int color, float size) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		setColor(color);
		// setText runs before setTextSize, so the first measurement uses the Paint's default size
		// and is redone at the final size.
		setText(text);
		setTextSize(size);
	}

	public void setText(String text) {
		this.text = text;
		updateBounds();
	}

	public String getText() {
		return text;
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	

	public Paint getPaint()
	{
		return paint;
	}

	public boolean isOutlined() {
		return outlined;
	}

	public void setOutlined(boolean outlined) {
		this.outlined = outlined;
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
	}

	public void setUnderline(boolean underline) {
		paint.setUnderlineText(underline);
	}

	public void setTextSize(float size) {
		paint.setTextSize(ScreenConfig.density * size);
		updateBounds();
	}

	private final void updateBounds() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int height = fm.bottom - fm.top;
		baseline = fm.bottom;
		// text must not be null, since Paint.measureText rejects null.
		int width = (int) (paint.measureText(text) + 0.5);
		// false keeps the pixel size as measured, because the text size is already density-scaled.
		setSizeOptionalScale(width, height, false);
	}

	@Override
	public void draw(Canvas canvas) {
		if (!visible)
			return;
		int x = 0;
		int y = 0;
		switch (horizontalAlign) {
		case Center:
			// Example: x 200 and width 80 give a left edge of 160 when centered.
			x = getX() - (getWidth2() >> 1);
			break;
		case Left:
			x = getX();
			break;
		case Right:
			x = getX() - getWidth2();
			break;
		default:
			break;
		}
		switch (verticalAlign) {
		case Bottom:
			y = getY();
			break;
		case Center:
			y = getY() + (getHeight3() >> 1);
			break;
		case Top:
			y = getY() + getHeight3();
			break;
		default:
			break;
		}
		// y first marks where the box bottom should be, and subtracting fm.bottom turns it into
		// the baseline drawText needs. With Top, the box top then lands exactly on getY().
		y -= baseline;
		
		if(outlined)
		{
			// A new stroke Paint is built on each draw and copies only the text size; typeface,
			// underline and other settings are not copied to the outline.
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setTextSize(paint.getTextSize());
			p.setStyle(Paint.Style.STROKE);
			p.setColor(strokeColor);
			p.setStrokeWidth(strokeWidth);
			canvas.drawText(text, x, y, p);
			canvas.drawText(text, x, y, paint);
		}
		else
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Unlike draw, this does not check visible.
	 */
	public void drawRelativeTo(Canvas canvas, BaseTouchView view) {
		int x = 0;
		int y = 0;

		switch (horizontalAlign) {
		case Center:
			x = view.getX()
					+ ((view.getWidth2() - getWidth2()) >> 1);
			break;
		case Left:
			x = view.getX();
			break;
		case Right:
			x = view.getX() + view.getWidth2() - getWidth2();
			break;
		default:
			break;
		}
		switch (verticalAlign) {
		case Bottom:
			// Bottom puts the text box's bottom on the view's bottom edge.
			y = view.getY() + view.getHeight3();
			break;
		case Center:
			// The box bottom goes to view top plus (view height + own height)/2, which centers the
			// text box inside the view once the baseline shift is applied.
			y = view.getY()
					+ ((view.getHeight3() + getHeight3()) >> 1);
			break;
		case Top:
			// Top puts the text box's top on the view's top edge.
			y = view.getY() + getHeight3();
			break;
		default:
			break;
		}
		y -= baseline;
		
		if(outlined)
		{
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setTextSize(paint.getTextSize());
			p.setStyle(Paint.Style.STROKE);
			p.setColor(strokeColor);
			p.setStrokeWidth(strokeWidth);
			
			canvas.drawText(text, x, y, p);
			canvas.drawText(text, x, y, paint);
		}
		else
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void release() {
	}

}
