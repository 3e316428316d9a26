/*
 * Wraps one named region of a CuttingBigBitmap sheet and draws it. It draws an alternate region
 * when useAlt is set, and when hidden it draws the region named by overrideText instead.
 */
package unnamed;

import android.graphics.Canvas;

import com.selnoza.CuttingBigBitmap;

public class ImageSprite
{
	CuttingBigBitmap bitmap;
	public int offsetX; 
	public int order;
	String name;
	String altName;
	String overrideText;
	boolean useAlt;
	boolean visible,loaded;
	
	public ImageSprite(CuttingBigBitmap bitmap, int order, String name,String altName)
	{
		this.order=order;
		this.name=name;
		this.altName=altName;
		visible=true;
		this.bitmap=bitmap;
	}
	
	public void setOverrideText(String text)
	{
		overrideText=text;
	}
	
	public void setVisible(boolean b)
	{
		this.visible=b;
	}
	
	public String getName()
	{
		return name;
	}
	
	/**
	 * Size always comes from the primary name, even when the alternate region is drawn.
	 */
	public int getWidth()
	{
		return bitmap.getBitmapWidth(name);
	}
	
	public int getHeight()
	{
		return bitmap.getBitmapHeight(name);
	}
	
	/**
	 * Draws any region of the same sheet, ignoring visibility and the stored names.
	 */
	public void drawNamed(Canvas canvas,String name, float x,float y)
	{
		bitmap.drawBitmap(canvas, name, x, y);
	}
	
	public void draw(Canvas canvas, float x,float y)
	{
		if(visible)
		{
			// useAlt takes effect only when an alternate name was given; otherwise the primary
			// region is drawn.
			if(useAlt && altName!=null)
			{
				bitmap.drawBitmap(canvas, altName, x, y);
			}
			else
			{
				bitmap.drawBitmap(canvas, name, x, y);
			}
		}
		else 
		{
			// a hidden sprite shows its replacement image, if any
			if(overrideText!=null && !overrideText.equals(""))
				bitmap.drawBitmap(canvas, overrideText, x, y);
		}
		
	} 

	public void release()
	{
		bitmap=null;
	}
}
