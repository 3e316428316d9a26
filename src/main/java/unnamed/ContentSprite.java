package unnamed;

import android.graphics.Canvas;

/**
 * Draws a WidgetDrawer at a fixed offset. release drops the reference without releasing the content.
 */
public class ContentSprite extends BaseTouchView {

	WidgetDrawer content;

	public void setContent(WidgetDrawer r) {
		this.content = r;
	}

	public WidgetDrawer getContent() {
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
