/*
 * Plays the hint frame sequence from the game's hint atlas, centred in a box offset by the game
 * area origin. nextFrame advances the sequence and reports when it has run out, after which draw
 * starts again from frame zero.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class HintEffect implements IConstants {
	int frameIndex = 0, x, y, width, height,frameCount;

	public HintEffect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// -1 marks a reset sequence; draw treats it as frame zero.
		frameIndex = -1;
		frameCount = GameMain.getGameMain().hint.getMi().getFrames().size();

	}

	public void draw(Canvas canvas) {
		if (frameIndex == -1) {
			frameIndex = 0;
		}
		// Frames are looked up by the name hint_ plus the index, and each is centred by its own
		// size.
		String bmpName = "hint_" + frameIndex;
		GameMain.getGameMain().hint.drawBitmap(
				canvas,
				bmpName,
				GameAreaX
						+ x
						+ ((width - GameMain.getGameMain()
								.hint.getBitmapWidth(bmpName)) / 2),
				GameAreaY
						+ y
						+ ((height - GameMain.getGameMain()
								.hint.getBitmapHeight(bmpName)) / 2),
				GameMain.getGameMain().paintXF);
		
	}

	public boolean nextFrame() {
		// The frame moves only on even ticks, so each frame shows for two ticks.
		if (ScreenConfig.frameTick % 2 == 0) {
			++frameIndex;
			if (frameIndex >= frameCount) {
				frameIndex = -1;
				return true;
			}
		}
		return false;
	}
}
