/*
 * Draws up to six balls on a vertically scrolling map: a static ball image at each x/y pair in
 * ball, plus an animated BallSprite per ball that squashes and bounces a shadow image and an "m"
 * image. The constructor places the sprites once. draw recomputes the static positions every frame
 * and shifts everything by the negated scroll of MainActivity.scro, skipping anything outside the
 * screen. release drops the asset reference and sets the sprite list to null, so draw must not be
 * called after it.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.IConstants;
import com.evbeTra.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BallLayer implements IConstants
{ 
	class BallSprite
	{
		int x, y;
		int width, height;
		float scaleX,scaleY;
		int index;
		
		float ojs_w,ojs_h;
		
		int frame=0;
		int timerTic=0;
		
		public BallSprite(int i,int x,int y)
		{ 
			this.x=x;
			this.y=y;
			index=i;
			scaleX=scaleY=ojs_w=ojs_h=1.0f;
			// Width is that of the "m" image, and height is the shadow height plus the "m" height;
			// the layer's draw uses this box to decide whether the sprite is on screen.
			width=assets.smashBitmap.getBitmapWidth("m"+"0"+(index+1));
			height=assets.ballBitmap.getBitmapHeight("ball"+"0"+(index+1)+"_s")
					+assets.smashBitmap.getBitmapHeight("m"+"0"+(index+1));
		}
		
		public void draw(Canvas canvas)
		{
			int tmpx, tmpy;
			float ojs_x,ojs_y;
			timerTic++;
			// advance the squash animation every second tick
			if (timerTic % 2 == 0) frame++;
			if(frame>=0 )
			{
				// ball_moe_h, balls_moe_w and balls_moe_h are read at the same index, so each must
				// be at least as long as ball_moe_w, which sets the cycle length.
				if(frame>=ball_moe_w.length) frame=0;
				scaleX=ball_moe_w[frame];
				scaleY=ball_moe_h[frame];
				ojs_w=balls_moe_w[frame];
				ojs_h=balls_moe_h[frame];
			}
			else
			{
				scaleX=1.0f;
				scaleY=1.0f;
				ojs_w=1.0f;
				ojs_h=1.0f;
			}
			float og=(-MainActivity.scro.getScrollY());
			tmpx=x;
			tmpy=y;
			
			int bw=assets.ballBitmap.getBitmapWidth("ball"+"0"+(index+1)+"_s");
			int bh=assets.ballBitmap.getBitmapHeight("ball"+"0"+(index+1)+"_s");
			// With a scale of 1 both correction terms vanish and the shadow sits bw/2 to the
			// right. A larger scale moves it left by half the extra width and up by the full extra
			// height; bw/2 is integer division.
			ojs_x=tmpx+bw/2-bw/2*(ojs_w-1)-5*ScreenConfig.scaleX;
			ojs_y=tmpy+og+bh/2-bh*(ojs_h-1)+assets.smashBitmap.getBitmapHeight("m"+"0"+(index+1))-10*ScreenConfig.scaleY;
			assets.ballBitmap.drawBitmap(canvas,"ball"+"0"+(index+1)+"_s", 
					ojs_x,
					ojs_y, ojs_w,ojs_h,255,0,0,0);
			
			bw=assets.smashBitmap.getBitmapWidth("m"+"0"+(index+1));
			bh=assets.smashBitmap.getBitmapHeight("m"+"0"+(index+1));
			// vertical lift of the sprite for the bounce frames
			float tmV=0;
			// Frames 4 to 9 raise the sprite by 8, 21, 28, 33, 28 and 18 units, and every other
			// frame gives 0; for example, frame 7 at scaleY 2 lifts it 66 pixels.
			tmV=(frame==4?8:(frame==5?21:(frame==6?28:
					(frame==7?33:(frame==8?28:(frame==9?18:(frame==10?0:0)))))));
			tmV=ScreenConfig.scaleY*tmV;
			ojs_x=tmpx+bw/2-bw/2*(scaleX-1);
			ojs_y=tmpy+og+bh/2-bh*(scaleY-1)-tmV;
			assets.smashBitmap.drawBitmap(canvas,"m"+"0"+(index+1),
					ojs_x,
					ojs_y,scaleX,scaleY,255,0,0,0);
		}
	}
	
	
	MapScene assets;
	public List<BallSprite> balls;
	int selected;

	float minX,minY,maxX,maxY;
	float baseY;
	int frame=0,tick=0;
	public BallLayer()
	{
		// A CopyOnWriteArrayList lets release remove entries while iterating over the same list,
		// because its iterator walks a snapshot.
		balls=new CopyOnWriteArrayList<BallSprite>();
		assets=MapScene.getInstance();
		// Balls sit below the bar image iconImages[4] plus 220 scaled units; RingLayer and
		// SparkLayer compute the same base.
		baseY=assets.iconImages[4].getHeight()+220*ScreenConfig.scaleY;
		int ballRange=ball.length;
		for(int i=0;i<ballRange;i++)
		{
			// at most six balls are placed
			if(i>=6) break;
			float x=(i*2)<ballRange?ball[i*2]:0;
			float y=(i*2+1)<ballRange?ball[i*2+1]:0;
			
			x*=ScreenConfig.scaleX;
			y*=ScreenConfig.scaleY;
			y+=baseY;
			int bw=assets.ballBitmap.getBitmapWidth("ball"+"0"+(i+1));
			int sw=assets.smashBitmap.getBitmapWidth("m"+"0"+(i+1));
			int sh=assets.smashBitmap.getBitmapHeight("m"+"0"+(i+1));
			
			y+=30*ScreenConfig.scaleY;
			y-=sh;
			// Centres the "m" image on the ball: with bw 100 and sw 60, bx = x + 20 - 30 = x - 10.
			// After the 30-unit drop, by moves up by one and a half "m" heights.
			int bx=(int)(x+((bw-sw)>>1))-(sw/2);
			int by=(int)y-(sh/2);
			BallSprite s=new BallSprite(i,bx,by);
			balls.add(s);
		}


	}
	
	public void draw(Canvas canvas)
	{
		int tmpx,tmpy; 
		float og=(-MainActivity.scro.getScrollY());
		int ballRange=ball.length;
	
		for(int i=0;i<ballRange;i++)
		{
			if(i>=6) break;
			// Recomputes the same ball coordinates as the constructor each frame, without the
			// sprite offsets, for the plain ball image.
			float x=(i*2)<ballRange?ball[i*2]:0;
			float y=(i*2+1)<ballRange?ball[i*2+1]:0;

			x*=ScreenConfig.scaleX;
			y*=ScreenConfig.scaleY;
			y+=baseY;
			tmpx=(int) x;
			tmpy=(int) (y+og);
			int bw=assets.ballBitmap.getBitmapWidth("ball"+"0"+(i+1));
			int bh=assets.ballBitmap.getBitmapHeight("ball"+"0"+(i+1));
			
			// The ball image is drawn only when its rectangle at the scrolled position overlaps
			// the screen.
			if(ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.width, ScreenConfig.height, tmpx, tmpy, bw,bh))
			assets.ballBitmap.drawBitmap(canvas,"ball"+"0"+(i+1), x,y+og);
		}

		
		for(int i=0;i<balls.size();i++)
		{
			int bx,by,bw,bh;
			bx=balls.get(i).x;
			by=(int) (balls.get(i).y+og);
			bw=balls.get(i).width;
			bh=balls.get(i).height;
			
			if(ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.width, ScreenConfig.height, bx, by, bw,bh))
			balls.get(i).draw(canvas);
		}
	
	}
	
	public void update()
	{
		
	}
	
	public void release()
	{
		assets=null;
		
		
		for(BallSprite s:balls)
		{
			balls.remove(s);
		}
		// clear empties anything left after the loop; the list is then dropped.
		balls.clear();
		balls=null;
		
	}
}
