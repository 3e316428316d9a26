/*
 * Builds a one-cell sprite, turning grid column and row into pixel coordinates.
 */
package unnamed;

import android.graphics.Bitmap;

public class GridSprite2 extends BaseSprite {
    public GridSprite2(int gridX, int gridY, Bitmap image) {
        super(gridX * CELL_WIDTH, gridY * CELL_HEIGHT, CELL_WIDTH, CELL_HEIGHT, image);
    }
}
