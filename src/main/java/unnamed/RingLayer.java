/*
 * Draws a ring image with a moving glow around each of up to six balls, using the same ball x/y
 * pairs and base line as the ball layer. The constructor centres one RingSprite on each ball and
 * mirrors the first, third and fifth. Each sprite steps its glow along the pairs in ball_ring
 * every second draw. Drawing uses a SCREEN-blend Paint, is shifted by the negated scroll of
 * MainActivity.scro, and skips rings that are off screen.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.IConstants;
import com.evbeTra.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RingLayer implements IConstants
{ 
	Paint paint;
	class RingSprite
	{
		int x, y;
		boolean mirrored;
		
		int frame;
		int tick;
		int frameCount;
		
		float glowX,glowY;
		
		public RingSprite(boolean mirrored,int x,int y)
		{ 
			this.x=x;
			this.y=y;
			this.mirrored=mirrored;
			frame=0;
			// frameCount is the number of values in ball_ring, which is twice the number of glow
			// positions.
			frameCount=ball_ring.length;
			tick=0;
		}

		public void draw(Canvas canvas)
		{
			float og=(-MainActivity.scro.getScrollY());

			int tmpx=x+100;
			int tmpy=y+100;
			tmpy+=(int)og;
			
			tick++; 
			if(tick%2==0)
			{
				frame++;
			}
			// ball_ring holds x/y pairs of the glow path
			if(frame*2<frameCount)
			{
				glowX=ball_ring[frame*2];
			}
			else
			{
				// Past the end, glowX of 0 suppresses the glow for this draw, while glowY keeps
				// its last value.
				glowX=0;
			}
			if(frame*2+1<frameCount)
			{ 
				glowY=ball_ring[frame*2+1];
			}
			
			if(frame>=(ball_ring.length/2))
			{
				frame=0;
				// Setting tick to 5 makes the next draw's increment land on 6, which is even, so
				// the frame moves straight to 1.
				tick=5;
			}
			
			if(mirrored)
			{
				int w=assets.smashBitmap.getBitmapWidth("ring");
				int h=assets.smashBitmap.getBitmapHeight("ring");
				
				// flip the ring horizontally around its centre
				canvas.save();
				// Mirrors around the ring's centre; restore undoes the flip so later drawing is
				// unaffected.
				canvas.scale(-1, 1, tmpx+w/2, tmpy+h/2);
				assets.smashBitmap.drawBitmap(canvas,"ring",tmpx,tmpy,paint);
				canvas.restore();
				
				if(glowX>0)
				{
					// mirror the glow position to match the flipped ring
					glowX=(assets.smashBitmap.getBitmapWidth("ring")/ScreenConfig.scale-glowX)*ScreenConfig.scale;
					glowY*=ScreenConfig.scale; 
					// For example, with a 200-pixel ring at scale 2, glowX 30 becomes (100 - 30) *
					// 2 = 140, and the ringlight is centred on that point.
					int rw=assets.smashBitmap.getBitmapWidth("ringlight");
					int rh=assets.smashBitmap.getBitmapHeight("ringlight");
					
					tmpx=(int) (tmpx+glowX-rw/2);
					tmpy=(int) (tmpy+glowY-rh/2);
					assets.smashBitmap.drawBitmap(canvas,"ringlight",tmpx,tmpy,paint);
				}
			}
			else
			{
				assets.smashBitmap.drawBitmap(canvas,"ring",tmpx,tmpy,paint);
				// The glow offsets are in unscaled units and are scaled to pixels before the
				// ringlight is centred on them.
				glowX*=ScreenConfig.scale;
				glowY*=ScreenConfig.scale;
				if(glowX>0)
				{
					tmpx=(int) (tmpx+glowX-assets.smashBitmap.getBitmapWidth("ringlight")/2);
					tmpy=(int) (tmpy+glowY-assets.smashBitmap.getBitmapHeight("ringlight")/2);			
					assets.smashBitmap.drawBitmap(canvas,"ringlight",tmpx,tmpy,paint);
				}
			}
			
		}
	}
	
	MapScene assets;
	public List<RingSprite> rings;

	float baseY;
	
	public RingLayer()
	{
		rings=new CopyOnWriteArrayList<RingSprite>();
		assets=MapScene.getInstance();
		baseY=assets.iconImages[4].getHeight()+220*ScreenConfig.scaleY;
		paint=new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
		int ballRange=ball.length;
		for(int i=0;i<ballRange;i++)
		{
			// at most six rings are placed
			if(i>=6) break;
			float x=(i*2)<ballRange?ball[i*2]:0;
			float y=(i*2+1)<ballRange?ball[i*2+1]:0;
			
			x*=ScreenConfig.scaleX;
			y*=ScreenConfig.scaleY;
			
			y+=baseY;
			
			int rw=assets.smashBitmap.getBitmapWidth("ring");
			int rh=assets.smashBitmap.getBitmapHeight("ring");
			x+=((assets.ballBitmap.getBitmapWidth("ball"+"0"+(i+1))-rw)>>1);
			y+=((assets.ballBitmap.getBitmapHeight("ball"+"0"+(i+1))-rh)>>1);
			// Rings 0, 2 and 4 are mirrored; 1, 3 and 5 are drawn as is.
			boolean mirrored=(i==0||i==2||i==4)?true:false;
			
			// The -100 stored here is undone by the +100 in both draw methods, so drawn positions
			// are the centred ones.
			RingSprite s=new RingSprite(mirrored,(int)x-100,(int)y-100);
			rings.add(s);
		}
	}
	
	public void draw(Canvas canvas)
	{
		float og=(-MainActivity.scro.getScrollY());
		
		for(int i=0;i<rings.size();i++)
		{
			int x,y,w,h;
			x=rings.get(i).x+100;
			y=(int) (rings.get(i).y+100+og);
			// The on-screen test uses the drawn x and y with the size of the matching
			// ball image.
			w=assets.ballBitmap.getBitmapWidth("ball"+"0"+(i+1));
			h=assets.ballBitmap.getBitmapHeight("ball"+"0"+(i+1));

			if(ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.width, ScreenConfig.height, x, y,w,h))
			{
				rings.get(i).draw(canvas);
			}
		}
		
	}
	
	public void update()
	{
		
	}
	
	public void release()
	{
		assets=null;
	
		
		for(RingSprite s:rings)
		{
			rings.remove(s);
		}
		rings.clear();
		rings=null;
		// The sprites are removed from their list before the shared blend Paint is dropped.
		paint=null;
	}
}
