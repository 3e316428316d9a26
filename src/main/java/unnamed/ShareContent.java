package unnamed;

import android.graphics.Bitmap;

/**
 * What one share carries: its text and its image (either may be empty).
 */
public class ShareContent {
	public final String text;
	public final Bitmap image;

	public ShareContent(String text, Bitmap image) {
		this.text = text;
		this.image = image;
	}
}
