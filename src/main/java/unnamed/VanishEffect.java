/*
 * Runs the removal animation of a gem cell while its state is 5 or 3. One step shrinks the sprite
 * using the delete_zoom tables, the next hides it, and the steps after that play the b_vanish
 * frames with a constellation frame drawn on top, chosen by the cell's resolveIndex. The cell's
 * state is set to 3 two frames before the end and again at the end, when update returns true.
 * reset lets one instance be reused for another cell.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class VanishEffect implements IConstants {
	int frame = 0, constellationIndex;
	/**
	 * Constellation frames start one vanish frame later: vanish frame 3 pairs with constellation
	 * frame 2.
	 */
	final int startFrame = 1;
	/**
	 * -1 before the first counted update; stage 0 does nothing, 1 shrinks, 2 hides, and 3 onward
	 * advances the frames.
	 */
	int stage = -1;
	public int x, y, width, height;
	GemSprite cell;
	boolean enabled;

	public VanishEffect(GemSprite cell, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		frame = -1;
		this.cell = cell;
		// The constructor accepts a null cell, but reset, draw and update need a non-null one.
		if (this.cell != null)
			constellationIndex = this.cell.resolveIndex();
		enabled = true;
	}

	public void reset(GemSprite cell, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		frame = -1;
		this.cell = cell;
		stage = -1;
		constellationIndex = this.cell.resolveIndex();
		enabled = true;
	}

	public GemSprite getCell() {
		return cell;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void draw(Canvas c) {
		if (enabled)
			if (cell.getSprite() != null && !cell.getSprite().isVisible()) {
				if (frame == -1) {
					frame = 0;
				}
				Bitmap vanishing = GameMain.getGameMain().b_vanish[frame];
				c.drawBitmap(
						vanishing,
						GameAreaX + x
								+ ((width - vanishing.getWidth()) / 2), GameAreaY
								+ y
								+ ((height - vanishing.getHeight()) / 2), null);
				// 绘制星座
				if (frame >= startFrame) {
					Bitmap constellation = GameMain.getGameMain().b_constellation[constellationIndex][frame
					                            						- startFrame];
					c.drawBitmap(
							constellation,
							GameAreaX + x
									+ ((width - constellation.getWidth()) / 2), GameAreaY
									+ y
									+ ((height - constellation.getHeight()) / 2), null);
				}
			}
	}

	public boolean update() {
		boolean isDone = false;
		// Other states pause the effect without advancing it.
		if (cell.getState() == 5
				|| cell.getState() == 3) {
			++stage;
			if (stage == 1) {
				cell.getSprite().setScaleXY(delete_zoom_w[1], delete_zoom_h[1]);
			} else if (stage == 2) {
				cell.getSprite().setVisible(false);
			} else if (stage >= 3) {
				// With 6 vanish frames, frame runs from 0 to 5, state 3 is set at frame 4, and the
				// call that reaches 6 resets the frame and returns true.
				if (++frame >= GameMain.getGameMain().b_vanish.length) {
					cell.setState(3);
					frame = -1;
					isDone = true;
				} else {
					if (frame == (GameMain.getGameMain().b_vanish.length - 2))
						cell.setState(3);
				}
			}
		}
		return isDone;
	}

	public void release() {
		// draw and update both need cell, so neither may run after release.
		cell.release();
		cell = null;
	}
}
