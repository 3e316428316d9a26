/*
 * Wraps a grid sprite built from a column, row and bitmap, reports which cell the sprite's pixel
 * position falls in, and passes drawing and zoom scale to that sprite.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.IConstants;

public class CellActor implements IConstants {
  final BaseSprite2 sprite;

  public CellActor(int col, int row, Bitmap bitmap) {
    sprite = new GridSprite2(col, row, bitmap);

  }


  /**
   * Truncates the float position to int before dividing, so any x inside a cell maps to that
   * cell's column.
   */
  public int getCellX() {
    return ((((int) sprite.getX())) / CELL_WIDTH);
  }

  public int getCellY() {
    return (((int) sprite.getY())) / CELL_HEIGHT;
  }

  public BaseSprite2 getSprite() {
    return sprite;
  }

  public void draw(Canvas canvas) {
    if (sprite != null) {
      sprite.draw(canvas);
    }
  }


  public void update(float zoomLevel) {
    sprite.setScale(zoomLevel);
  }


}
