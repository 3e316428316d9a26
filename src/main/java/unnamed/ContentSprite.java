package unnamed;

import android.graphics.Canvas;

/**
 * Draws a Renderable at a fixed offset. release drops the reference without releasing the content.
 */
public class ContentSprite extends BaseTouchView {

	Renderable content;

	public void setContent(Renderable r) {
		this.content = r;
	}

	public Renderable getContent() {
		return content;
	}

	int offsetX = 0, offsetY = 0;

	public void setOffset(int x, int y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	@Override
	public void draw(Canvas canvas) {
		if (isVisible() && content != null) {
			content.draw(canvas, offsetX, offsetY);
		}
	}

	@Override
	public void release() {
		content = null;
	}

}
