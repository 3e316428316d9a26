/*
 * Draws the picture and, when the static activeIndex equals this sprite's index, the selected
 * image over it. Setting activeIndex therefore highlights every sprite with that index; press
 * state is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class IndexedSprite extends PictureSprite {
    
	public static int activeIndex=-1;
	int index2;
	
	public IndexedSprite(int index, Bitmap pic, Bitmap selected) {
		super(pic, selected);
		index2=index;
	}
	
    public int getIndex(){
    	return index2;
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible) {
        	canvas.drawBitmap(bitmap, getX(), getY(), null);
        	if(activeIndex==index2)
        		canvas.drawBitmap(selectedImage, getX(), getY(), null);
        }
    }
}
