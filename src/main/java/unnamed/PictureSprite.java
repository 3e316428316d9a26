/*
 * Draws a button-style bitmap that reacts to being pressed, with an optional badge and a centered
 * text label. When pressed, it draws the selected image centered over the main one, or the main
 * image enlarged 1.2 times around its center, and enlarges the label font by the same factor. When
 * not pressed, it draws the plain bitmap and badge and restores the font size. Position changes
 * are passed on to the label, and release recycles every bitmap the sprite holds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public class PictureSprite extends BaseTouchView {
    Bitmap selectedImage;

    public void setImages(Bitmap pic, Bitmap selectedPic) {
        setBitmapAutoSize(pic);
        this.selectedImage = selectedPic;
    }
    
    /**
     * With an overlay set and sticky false, draw shows only the base plus the overlay centered
     * within the bitmap's size, with no press state, badge or label.
     */
    Bitmap overlay;
    public void setOverlay(Bitmap overlay) {
		this.overlay = overlay;
	}
    Bitmap base;
    public void setBase(Bitmap b) {
		this.base = b;
	}
    public Bitmap getOverlay() {
		return overlay;
	}

    /**
     * Assigns bitmap directly, skipping the setBitmapAutoSize call that setImages makes.
     */
    public void setMainImages(Bitmap b1, Bitmap selectedPic) {
        this.bitmap = b1;
        this.selectedImage = selectedPic;
    }
    public void setMainImage(Bitmap b1) {
        this.bitmap = b1;
    }
    private TextSprite label;
    public PictureSprite(String text, int textColor, int textSize, Bitmap icon) {
    	label = new TextSprite();
    	label.setText(text);
        label.setColor(textColor);
        label.setTextSize(textSize);
        label.setAlign(Alignment.Center, VerticalAlign.Center);
    	setBitmapAutoSize(icon);

        setSticky(true);
        // Kept so that draw can switch the label between this size and 1.2 times it.
        this.textSize = textSize;
    }

    /** TextSprite's own default size, kept by a sprite built without text. */
    int textSize = 16;
    /**
     * Creates the label on first use; no color is set here.
     */
    public void setText(String text) {
    	if(label==null)
    		label = new TextSprite();
    	label.setText(text);
        label.setTextSize(textSize);
        label.setAlign(Alignment.Center, VerticalAlign.Center);
    }
	/**
	 * Both position setters pass the same arguments on to the label.
	 */
	@Override
	public void setPositionScaled(int x, int y) {
		super.setPositionScaled(x, y);
		if(label!=null)
			label.setPositionScaled(x, y);
	}
	@Override
	public void setPositionDensity(boolean x, int xPos, int yPos) {
		super.setPositionDensity(x, xPos, yPos);
		if(label!=null)
			label.setPositionDensity(x, xPos, yPos);
	}
    
	public PictureSprite(Bitmap bitmap, Bitmap sel) { 
		setBitmapAutoSize(bitmap);
		setSticky(true);
        this.selectedImage = sel;
	}
	
	Bitmap badge,selectedBadge;
	public void setBadges(Bitmap badge,Bitmap selBadge) {
		this.badge=badge;
		this.selectedBadge=selBadge;
	}

    
    @Override
    public void draw(Canvas canvas) {
        if (visible) {
        	if(overlay!=null&&!sticky){
        		canvas.drawBitmap(base, getX(), getY(), null);
        		canvas.drawBitmap(overlay, getX()+((bitmap.getWidth()-overlay.getWidth())>>1), getY()+((bitmap.getHeight()-overlay.getHeight())>>1), null);
        	}else{
            if (isPressed()) {
	            if(selectedImage!=null){
	            	// The centering offset is half the size difference: a 100-wide bitmap with an
	            	// 80-wide selected image draws it 10 pixels right of getX.
	            	canvas.drawBitmap(selectedImage, getX()+((bitmap.getWidth()-selectedImage.getWidth())>>1), getY()+((bitmap.getHeight()-selectedImage.getHeight())>>1), null);
	            	if(selectedBadge!=null){
	            		canvas.drawBitmap(selectedBadge, getX()+((bitmap.getWidth()-selectedBadge.getWidth())>>1),getY()+((bitmap.getHeight()-selectedBadge.getHeight())>>1), null);
	            	}else if(badge!=null){ 
		            	canvas.drawBitmap(badge, getX()+((bitmap.getWidth()-badge.getWidth())>>1), getY()+((bitmap.getHeight()-badge.getHeight())>>1), null);
		            }
	            	if(label!=null)
	            		label.setTextSize(textSize*1.2f);
	            }else{
	            	// Without a selected image, the main image is drawn at 1.2 scale starting
	            	// width/2*0.2 left of getX. A 100-wide image therefore starts 10 to the left
	            	// and grows evenly.
	            	ExternalMethods.drawImage(canvas, bitmap, 
	            			getX()-((bitmap.getWidth()/ 2)*0.2f),
	            			getY()-((bitmap.getHeight()/2)*0.2f),
	            						1.2f, 1.2f, 255, 0, 0, 0);
	            	if(selectedBadge!=null){
	            		canvas.drawBitmap(selectedBadge, getX()+((bitmap.getWidth()-selectedBadge.getWidth())>>1),getY()+((bitmap.getHeight()-selectedBadge.getHeight())>>1), null);
	            	}else if(badge!=null){
	            		ExternalMethods.drawImage(canvas, badge, 
	            				getX()+((bitmap.getWidth()-badge.getWidth())>>1)-((badge.getWidth()/ 2)*0.2f),
	            				getY()+((bitmap.getHeight()-badge.getHeight())>>1)-((badge.getHeight()/2)*0.2f), 
	            						1.2f, 1.2f, 255, 0, 0, 0);
		            }
	            	if(label!=null)
	            		label.setTextSize(textSize*1.2f);
	            }
            }else{
            	canvas.drawBitmap(bitmap, getX(), getY(), null);
            	if(badge!=null){ 
	            	canvas.drawBitmap(badge, getX()+((bitmap.getWidth()-badge.getWidth())>>1), getY()+((bitmap.getHeight()-badge.getHeight())>>1), null);
	            }
	            if(label!=null)
            		label.setTextSize(textSize);
            }
            if(label!=null)
            	label.drawRelativeTo(canvas, this);
        	}
        }
    }
	public TextSprite getLabel() {
		return label;
	}
    
    @Override
    public void release() {
	   // Recycles all six bitmaps, drops the label and clears the four touch listeners;
	   // BaseTouchView.release is not called.
	   if(bitmap!=null)
			ImageLoader.recycle(bitmap);
	   bitmap = null;
		if(selectedImage!=null)
			ImageLoader.recycle(selectedImage);
		selectedImage = null;
		if(badge!=null)
			ImageLoader.recycle(badge);
		badge = null;
		if(selectedBadge!=null)
			ImageLoader.recycle(selectedBadge);
		selectedBadge = null;
		if(overlay!=null)
			ImageLoader.recycle(overlay);
		overlay = null;
		if(base!=null)
			ImageLoader.recycle(base);
		base=null;
		if(label!=null)
			label=null;
		
        setDownListener(null);
        setUpListener(null);
        setCancelListener(null);
        setAnyTouchListener(null);
    }
}
