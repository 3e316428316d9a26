/*
 * Plays the random-cut animation over a gem cell. The constructor caches the cell sprite's box and
 * hides the sprite. draw centres the current atlas frame on that box, and advance steps through
 * the frames, bringing the sprite back partway through.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;
import com.quavevio.minigame.R;

public class RandomEffect implements IConstants {
	int x, y, width, height, frame, frameCount;
	GemSprite cell;

	public RandomEffect(GemSprite cell) {
		this.x = (int) cell.getSprite().getX();
		this.y = (int) cell.getSprite().getY();
		width = (int) cell.getSprite().getWidth();
		height = (int) cell.getSprite().getHeight();
		// -1 means the effect has not started; draw shows frame 0 in its place.
		frame = -1;
		this.cell = cell;
		this.cell.getSprite().setVisible(false);
		frameCount = GameMain.getGameMain().cuttintRandom.getMi().getFrames().size();

	}

	public void draw(Canvas c) {

		if (frame == -1) {
			frame = 0;
		}
		String bmpName = "random_" + frame;
		GameMain.getGameMain().cuttintRandom.drawBitmap(
				c,
				bmpName,
				GameAreaX
						+ x
						+ ((width - GameMain.getGameMain()
								.cuttintRandom.getBitmapWidth(bmpName)) / 2),
				GameAreaY
						+ y
						+ ((height - GameMain.getGameMain()
								.cuttintRandom.getBitmapHeight(bmpName)) / 2),
				GameMain.getGameMain().paintXF);
		if (frame == 1) {
			// The sound plays on each draw of frame 1.
			SoundManager2.play(R.raw.random, 0);
		}
	}

	public boolean advance() {
		boolean isDone = false;
		++frame;
		// Frame 5 shows the sprite with tint 255,255,255, frame 6 sets half alpha, and frame 7
		// restores full alpha with tint 0,0,0.
		if (frame == 5) {
			cell.getSprite().setVisible(true);
			cell.getSprite().setTint(255, 255, 255);
		} else if (frame == 6) {
			cell.getSprite().setAlpha(127.0f);
		} else if (frame == 7) {
			cell.getSprite().setAlpha(255.0f);
			cell.getSprite().setTint(0, 0, 0);
		} else if (frame >= frameCount) {
			frame = -1;
			isDone = true;
		}
		return isDone;
	}

	public int getCellX() {
		return cell.getX();
	}

	public int getCellY() {
		return cell.getY();
	}
}
