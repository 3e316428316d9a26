/*
 * An 80-by-80 sprite placed by grid cell: column 2, row 1 sits at 160, 80.
 */
package unnamed;

import android.graphics.Bitmap;

public class GridSprite extends BaseSprite {

	public GridSprite(int column, int row, Bitmap bitmap) {
		super(column * 80, row * 80, 80, 80, bitmap);
	}
}
