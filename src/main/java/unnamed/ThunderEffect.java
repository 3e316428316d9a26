/*
 * Plays a lightning animation whose frame order comes from the thunder_index table, and at set
 * steps acts on the gem in the target cell. x and y are pixel positions in the game area; dividing
 * them by the cell size gives the cell passed to getMoe. draw places each frame using the
 * Thunder_x and Thunder_y tables scaled by density, mirrored if requested. advance steps the
 * sequence and returns true once it runs past the table.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;
import com.quavevio.minigame.R;

public class ThunderEffect implements IConstants {
	int frame, step, x, y;
	boolean mirrored;
	int pivotX;
	int pivotY;
	int offsetX;
	int offsetY;

	public ThunderEffect(int x, int y, int offsetX, int offsetY) {
		frame = 0;
		mirrored = false;
		step = 0;
		this.x = x;
		this.y = y;
		pivotX = (int) (500 * ScreenConfig.density);
		pivotY = (int) (740 * ScreenConfig.density);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		// Both start at -1: draw shows frame 0 before the first advance, and the first advance
		// moves step to index 0.
		frame = -1;
		step = -1;
	}

	public void setMirrored(boolean mirrored) {
		this.mirrored = mirrored;
	}

	public void draw(Canvas c) {
		if (frame == -1) {
			frame = 0;
		}
		Bitmap thunder = GameMain.getGameMain().b_thunder[frame];
		float imageX, imageY;
		if (frame == 2) {
			// The sound plays on each draw of frame 2.
			SoundManager2.play(R.raw.thunder, 0);
		}
		if (mirrored) {
			c.save();
			// Mirroring flips the canvas about the vertical line x = pivotX / 2.
			c.scale(-1.0f, 1.0f, pivotX / 2, pivotY / 2);
			imageX = Thunder_x[frame] * ScreenConfig.density;
			imageY = Thunder_y[frame] * ScreenConfig.density;
			imageX += pivotX - (298 * ScreenConfig.density);
			imageY = (imageY + (GameAreaY + y - pivotY
					+ (pivotY - (568 * ScreenConfig.density)) + offsetY / 2));
			c.drawBitmap(thunder, imageX - (GameAreaX + x) - (offsetX / 2),
					imageY, null);
			c.restore();
		} else {
			imageX = Thunder_x[frame] * ScreenConfig.density;
			imageY = Thunder_y[frame] * ScreenConfig.density;
			// The pivot terms cancel, so the frame lands at its table offset plus the game-area
			// position, minus 298 and 568 density units, plus half the offset.
			imageX += (GameAreaX + x - pivotX
					+ (pivotX - (298 * ScreenConfig.density)) + offsetX / 2);
			imageY = imageY + GameAreaY + y - pivotY
					+ (pivotY - (568 * ScreenConfig.density)) + offsetY / 2;
			c.drawBitmap(thunder, imageX, imageY, null);

		}
	}

	public boolean isFinished() {
		// True once the frame index is 2 or more, which can happen before the sequence ends.
		return frame >= 2;
	}

	public boolean advance() {
		boolean end = false;
		++step;
		if (step < thunder_index.length)
			frame = thunder_index[step];
		// At step 3, a cell whose prop is 7 triggers passivityBomb.
		if (step == 3) {
			if (GameMain.getGameMain().getMoe(getCellX(), getCellY()).getProp() == 7) {
				GameMain.getGameMain().passivityBomb(getCellX(), getCellY());
			}
		}
		if (frame == 4) {
			GemSprite gem = GameMain.getGameMain()
					.getMoe(getCellX(), getCellY());
			// When the frame is 4 and the gem's state is 4, its sprite is hidden.
			if (gem.getState() == 4) {
				System.out.println("<><> 消失了雷电");
				gem.getSprite().setVisible(false);

			}
		}
		// The gem is collected when the frame value equals the table length minus 3.
		if (frame == (thunder_index.length - 3)) {
			GemSprite gem = GameMain.getGameMain()
					.getMoe(getCellX(), getCellY());
			if (gem.getState() == 4) {
				gem.collect();
			}
		} else if (step >= thunder_index.length) {
			// Past the table, step resets to -1 and true is returned; frame keeps the last entry.
			step = -1;
			end = true;
		}
		return end;
	}

	public int getCellX() {
		// Integer division: x 130 with a cell width of 60 gives column 2.
		return x / CELL_WIDTH;
	}

	public int getCellY() {
		return y / CELL_HEIGHT;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
