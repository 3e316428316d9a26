/*
 * Plays a one-shot dye animation centred in a pixel box for one cell. advance steps the frame
 * counter and reports the end of the animation, and draw renders the frame named for the current
 * counter.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;
import com.quavevio.minigame.R;

public class DyeExplosion implements IConstants {
  int frame = 0;
  public int pixelX;
  public int pixelY;
  public int width, height;
  int cellX;
  int cellY;
  int kind;

  public DyeExplosion(int col, int row, int kind, int pixelX, int pixelY, int width, int height) {
    this.pixelX = pixelX;
    this.pixelY = pixelY;
    this.width = width;
    this.height = height;
    // -1 is the rest value: draw shows it as frame 0, and advance returns to it after the last
    // frame.
    this.frame = -1;
    this.cellX = col;
    this.cellY = row;
    this.kind = kind;

  }

  public int getKind() {
    return kind;
  }

  public void draw(Canvas canvas) {
    if (frame == -1) {
      frame = 0;
    }

    // get sprite id
    String id = "dyeboom_" + frame;

    // Centres the frame in the box: a 40-pixel-wide box and a 60-pixel-wide frame put the bitmap
    // at pixelX - 10.
    GameMain.getGameMain().dyeboom
        .drawBitmap(canvas, id, GameAreaX + pixelX
                + (width - GameMain.getGameMain().dyeboom.getBitmapWidth(id)) / 2,
            GameAreaY + pixelY
                + (height - GameMain.getGameMain().dyeboom.getBitmapHeight(id)) / 2,
            GameMain.getGameMain().paintXF);

    // The sound is tied to drawing frame 1.
    if (frame == 1) {
      SoundManager2.play(R.raw.dye, 0);
    }
  }

  public boolean advance() {
    frame++;
    // end of animation
    if (frame >= GameMain.getGameMain().dyeboom.getMi().getFrames().size()) {
      // return to base graphic
      frame = -1;
      return true;
    }
    return false;
  }

  public int getCellX() {
    return cellX;
  }

  public int getCellY() {
    return cellY;
  }

}
