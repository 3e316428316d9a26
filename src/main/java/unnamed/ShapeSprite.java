/*
 * Rectangle constructors take a position and size, create the Paint and fix bounds from the
 * position and size at that moment. Bitmap constructors set color to white and create neither, so
 * only the bitmap branch of draw can run for them. Scaling and opacity apply only to the bitmap,
 * and the anchor flags choose which edges stay put as it grows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.quavevio.minigame.ExternalMethods;

/**
 * Draws a bitmap with scale and opacity, or a filled rectangle when color is not white. An
 * optional WidgetDrawer is drawn after either one.
 */
public class ShapeSprite extends BaseTouchView {

    protected float alpha = 1.0f, scaleX = 1f, scaleY = 1f;
    
    private Rect clipRect;

    int offsetX,offsetY;
    WidgetDrawer drawer;
    
    /**
     * strokeAlpha keeps its default of 150 here.
     */
    public ShapeSprite(int color, int x, int y, int width, int height) {
        setPositionScaled(x, y);
        setSizeOptionalScale(width, height, true);
        this.color=color;
        
		if(paint==null)
			paint = new Paint();
		if(bounds==null)
			bounds = new Rect(getX(), getY(), getX()+getWidth2(), getY()+getHeight3());
    }
    
    /**
     * The first argument sets strokeAlpha, the Paint alpha from 0 to 255 used for the rectangle,
     * not the float alpha.
     */
    public ShapeSprite(int alpha, int color, int x, int y, int width, int height) {
        setPositionScaled(x, y);
        setSizeOptionalScale(width, height, true);
        this.color=color;
        this.strokeAlpha = alpha;
        
		if(paint==null)
			paint = new Paint();
		if(bounds==null)
			bounds = new Rect(getX(), getY(), getX()+getWidth2(), getY()+getHeight3());
    }

	public ShapeSprite(Bitmap pic) {
		setBitmapAutoSize(pic);
		color=Color.WHITE;
    }

    public ShapeSprite(Bitmap b, int x, int y) {
        setBitmap(b, x, y);
        color=Color.WHITE;
    }
    
    public ShapeSprite(Bitmap b, int x, int y, int width) {
		setBitmapWithWidth(b, x, y, width);
		color=Color.WHITE;
    }
    
    public void setDrawer(WidgetDrawer r,int x1,int y1) {
    	this.drawer=r;
    	this.offsetX=x1;
    	this.offsetY=y1;
    }
    
    /**
     * Tint and outline are only stored; draw reads neither.
     */
    private int tint=Color.WHITE;
    public void setTint(int tint) {
    	this.tint=tint;
    }
    public int getTint() {
    	return tint;
    }
    private int outline=Color.WHITE;
    public void setOutline(int color) {
    	this.outline=color;
    }
    public int getOutline() {
    	return outline;
    }
   
    boolean anchorTop = false;
    public void setAnchorTop(boolean b) {
		anchorTop=b;
	}
     boolean anchorLeft = false;
   public void setAnchorLeft(boolean b) {
	anchorLeft=b;
}

   int strokeAlpha=150;

	Paint paint;
	// Color.WHITE (-1) means the sprite is drawn from its bitmap instead of as a filled rectangle
	int color;
	public void setPositionAndBounds(int x, int y) {
       setPositionScaled(x, y);
       // clipRect is created on first use and follows the new position; bounds, which draw uses,
       // is left as built.
       if(clipRect==null)
           clipRect=new Rect();
       clipRect.set(getX(), getY(), getX()+getWidth2(), getY()+getHeight3());
    }
    
	 /**
	  * Expects a value from 0 to 1, which draw multiplies by 255.
	  */
	 public void setOpacity(float f) {
		this.alpha=f;
	 }
	 
	 public boolean isUnscaled() {
		return scaleX==1.0f && scaleY==1.0f;
	}

    public void setUniformScale(float f) {
    	this.scaleX=f;
    	this.scaleY=f;
    }
    /**
     * Told by a MovingSprite flying to this sprite: false when it arrives, true when its fly-in
     * animation ends. The sprite swells on arrival and takes its own size again at the end.
     */
    public void onMoveFinished(boolean done) {
    	if (done)
    		setUniformScale(1f);
    	else
    		setUniformScale(1.2f);
    }
    /**
     * Stretches only horizontally, because scaleY is reset to 1.
     */
    public void setScaleX(float f) {
    	this.scaleX=f;
    	this.scaleY=1;
    }

	Rect bounds;
	@Override
	public void draw(Canvas canvas) {
		if (visible) {
			if (this.color == Color.WHITE) {	
						if (bitmap != null) {
							// Growth offsets for a 100x50 bitmap at scale 1.2: the default shifts
							// x by 10 and y by 5, anchorTop by 20 and 5, and anchorLeft by 20 and
							// 10. anchorLeft wins when both flags are set.
							if (anchorLeft) {
								ExternalMethods.drawImage(canvas, bitmap, getX()-((bitmap.getWidth())*(scaleX-1)), getY()-(bitmap.getHeight()*(scaleY-1)), scaleX, scaleY, (int) (alpha * 255), 0, 0, 0);
							} else {
								if (anchorTop)
									ExternalMethods.drawImage(canvas, bitmap, getX()-((bitmap.getWidth())*(scaleX-1)), getY()-(bitmap.getHeight()/2*(scaleY-1)), scaleX, scaleY, (int) (alpha * 255), 0, 0, 0);
								else 
									ExternalMethods.drawImage(canvas, bitmap, getX()-((bitmap.getWidth()/2)*(scaleX-1)), getY()-(bitmap.getHeight()/2*(scaleY-1)), scaleX, scaleY, (int) (alpha * 255), 0, 0, 0);
							}
						}
			} else {
				paint.setColor(color);
				paint.setAlpha(strokeAlpha);
				canvas.drawRect(bounds, paint);
			}
		}
		// The drawer is drawn even when the sprite is invisible, at the fixed offsets given to
		// setDrawer.
		if (drawer != null) {
			drawer.draw(canvas,offsetX,offsetY);
		}
	}

	@Override
	public void release() {
		// Recycles the bitmap and drops the rects, paint and drawer without releasing the drawer,
		// then clears the four touch listeners.
		if(bitmap!=null)
			ImageLoader.recycle(bitmap);
		bitmap = null;
		if(clipRect!=null)
			clipRect=null;
		if(bounds!=null)
			bounds = null;
		if(paint!=null)
			paint = null;
        setDownListener(null);
        setUpListener(null);
        setCancelListener(null);
        setAnyTouchListener(null);
		drawer=null;
	}

	
}
