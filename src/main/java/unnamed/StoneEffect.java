/*
 * Plays the stone-cut atlas frames centred on a cell box and keeps the cell's sprite hidden while
 * they play. advance steps one frame per call and returns true once it has passed the last frame.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class StoneEffect implements IConstants {
	int frame = 0;
	public int x, y;
	public int width;
	public int height;
	int frameCount;
	GemSprite cell;

	public StoneEffect(GemSprite cell, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// -1 means the effect has not started; draw shows frame 0 in its place.
		frame = -1;
		this.cell = cell;
		frameCount = GameMain.getGameMain().cuttintStone.getMi().getFrames().size();
	}

	public void draw(Canvas c) {

		if (frame == -1) {
			frame = 0;
		}
		String bmpName = "stone_" + frame;
		// This effect draws without passing a paint.
		GameMain.getGameMain().cuttintStone.drawBitmap(c, bmpName,
				GameAreaX
						+ x
						+ ((width - GameMain.getGameMain()
								.cuttintStone.getBitmapWidth(bmpName)) / 2),
				GameAreaY
						+ y
						+ ((height - GameMain.getGameMain()
								.cuttintStone.getBitmapHeight(bmpName)) / 2));
	}

	public boolean advance() {
		boolean isDone = false;
		++frame;
		if (frame >= frameCount) {
			frame = -1;
			isDone = true;
		}else
		{
			// Each non-final step hides the sprite again, and the final step does not show it.
			cell.getSprite().setVisible(false);
		}
		return isDone;
	}

}
