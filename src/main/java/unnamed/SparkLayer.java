/*
 * Draws a "p2" road marker at each x/y pair in assets.p2Positions. Each marker is anchored at its
 * bottom centre on the shared base line, shifted by the scroll offset, and skipped when off
 * screen.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;
import com.evbeTra.MainActivity;

public class SparkLayer
{
	MapScene assets; 
	float baseY;
	
	
	public SparkLayer()
	{
		assets=MapScene.getInstance();
		baseY=assets.iconImages[4].getHeight()+220*ScreenConfig.scaleY;
	}
	
	public void draw(Canvas canvas)
	{
		float x, tmpx,y, tmpy;
		float og=(-MainActivity.scro.getScrollY());
		int p2Range=assets.p2Positions.size();
		for(int i=0;i<p2Range;i++)
		{
			// positions are stored as x/y pairs
			x=(i*2)<p2Range?assets.p2Positions.get(i*2):0;
			y=((i*2+1)<p2Range?assets.p2Positions.get(i*2+1):0);
			
			int bw=assets.roadBitmap.getBitmapWidth("p2");
			int bh=assets.roadBitmap.getBitmapHeight("p2");


			// Bottom-centre anchor: the image's top-left corner is half a width left of and a full
			// height above the scaled point.
			tmpx=x*ScreenConfig.scaleX-bw/2;
			tmpy=y*ScreenConfig.scaleY-bh+baseY;
			
			// The loop stops at the pair count, p2Range/2; with 6 values it draws pairs (0,1),
			// (2,3) and (4,5).
			if(i>=(p2Range/2)) break;
			
			
			if(ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.width, ScreenConfig.height, (int)tmpx,(int)(tmpy+og), bw,bh))
			assets.roadBitmap.drawBitmap(canvas,"p2",tmpx,tmpy+og);
		}


	}
	
	public void update()
	{
		
	}
	
	public void release()
	{
		assets=null;
	}
}
