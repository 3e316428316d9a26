/*
 * Draws a pulsing red frame of stacked rectangle outlines around the whole screen while visible.
 * Ring i, counted inward from the edge, gets alpha 255 - i*step - pulse. Each frame draw raises
 * pulse by 20 until no ring keeps a non-negative alpha, then lowers it until it reaches 0. Showing
 * the view restarts the cycle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class FlashBorder extends BaseTouchView {
	Paint p = new Paint();
	int pulse;
	boolean rising;
	/**
	 * Example: density 2 gives 30 rings and step 8, so the innermost ring starts at alpha 255 -
	 * 29*8 = 23.
	 */
	int step = (int) (255f / (15.0f * ScreenConfig.density));

	public FlashBorder() {
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (visible) {
			pulse = 0;
			rising = true;
		}
	}

	@Override
	public void draw(Canvas paramCanvas) {
		if (isVisible()) {
			if (rising)
				pulse += 20;
			else {
				pulse -= 20;
				if (pulse <= 0)
					rising = true;
			}
			boolean drawn = false;
			for (int i = 0; i < 15.0f * ScreenConfig.density; i++) {
				int j = 255 - i * step - pulse;
				if (j >= 0) {
					p.setAlpha(j);
					paramCanvas.drawRect(i, i, ScreenConfig.screenWidth - (i + 1),
							ScreenConfig.screenHeight - (i + 1), p);
					drawn = true;
				}

			}

			// every ring has faded out: start fading back in
			if (!drawn) {
				rising = false;
			}
		}

	}

	@Override
	public void release() {
		if (bitmap != null)
			ImageLoader.recycle(bitmap);
		bitmap = null;
	}

}
