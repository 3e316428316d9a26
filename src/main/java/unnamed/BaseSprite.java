/*
 * Abstract sprite that forwards position, size and bitmap to BaseSprite2 and takes in the
 * IConstants values.
 */
package unnamed;

import android.graphics.Bitmap;

import com.quavevio.minigame.IConstants;

public abstract class BaseSprite extends BaseSprite2 implements IConstants {

	public BaseSprite(int x, int y, int width, int height, Bitmap bitmap) {
		super(x, y, width, height, bitmap);
	}
}
