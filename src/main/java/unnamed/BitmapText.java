/*
 * Draws a string from a strip of glyph bitmaps loaded by ImageLoader.loadFrames, and hands the
 * glyphs, character set, text and spacing to ExternalMethods.drawBitmap. The setText variants
 * store the text and size the view to one glyph width per character plus one per gap. layoutText
 * then sets the scaled spacing and moves the view to make room for it. While the view is pressed,
 * the text is drawn at textScale around the same center.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public class BitmapText extends BaseTouchView {
	Bitmap[] glyphs;
	char[] charSet;
	
	String text="";
	
	float textScale = 1.2f;
	
	public BitmapText(String name, char[] charSet, int width, int heigth, byte spacing)  {
		glyphs=ImageLoader.loadFrames(name, width, heigth, spacing);
		this.charSet=charSet;
		setSticky(false);
		charSpacing = 0;
	}
	
	public void setTextAligned(String text, int i) {
		this.text=text;
		// Width is n glyph widths plus n-1, so three 20-pixel glyphs give 62. The last argument is
		// true only when i is 0.
		setSizeOptionalScale(text.length()*glyphs[0].getWidth()+((text.length()-1)), glyphs[0].getHeight(), (i==0));
	}
	
	public void setText(String text) {
		this.text=text;
		setSizeOptionalScale(text.length()*glyphs[0].getWidth()+((text.length()-1)), glyphs[0].getHeight(), false);
	}

	public void setTextResized(String string, boolean b) {
		this.text=string;
		if(b){
			setSizeOptionalScale(text.length()*glyphs[0].getWidth()+((text.length()-1)), glyphs[0].getHeight(), false);
		}
	}
	
	public int getGlyphWidth() {
		return glyphs[0].getWidth();
	}
	public int getCharWidth() {
		// Divides by ScreenConfig.scaleX, so the glyph width comes back in unscaled units.
		return (int) (glyphs[0].getWidth()/ScreenConfig.scaleX);
	}
	public int getCharHeight() {
		return (int) (glyphs[0].getHeight()/ScreenConfig.scaleY);
	}
	public String getText() {
		return text;
	}

	/**
	 * Fill and stroke colors are only stored; draw reads neither.
	 */
	private int fillColor = 0xffffffff;
	public void setFillColor(int color) {
		this.fillColor=color;
	}
	public int getFillColor() {
		return fillColor;
	}
	private int strokeColor = 0xffffffff;
	public void setStrokeColor(int color) {
		this.strokeColor=color;
	}
	public int getStrokeColor() {
		return strokeColor;
	}
	
	int charSpacing=0;
	public void layoutText(int spacing) {
		charSpacing = (int) (spacing*ScreenConfig.scaleX);
		int max=text.length();
		// The shift uses the unscaled spacing: five characters at spacing 4 give width 16 and move
		// the position right by 8.
		int width=(max-1)*spacing;
		int x=getBaseX();
		setPositionScaled(x+(width/2), getBaseY());
	}
	
	@Override
	public void draw(Canvas canvas) {
		if(isVisible()) {
			if(isPressed()) {
				// When pressed, width/2 and height/2 times (textScale-1) are subtracted so the
				// enlargement grows around the same center. Both branches also shift left by
				// (n-1)*charSpacing.
				ExternalMethods.drawBitmap(canvas, glyphs, (int) ((getX()-(getWidth2()/2))-((getWidth2()/2)*(textScale-1))) -(text.length()-1)*charSpacing, 
						(int) (getY()-((getHeight3()/2)*(textScale-1)))-(getHeight3()/2),
						glyphs[0].getHeight(), charSet, text, charSpacing, textScale);
			}
			else {
				ExternalMethods.drawBitmap(canvas, glyphs, getX()-(getWidth2()/2)-(text.length()-1)*charSpacing, getY()-(getHeight3()/2),
						glyphs[0].getHeight(), charSet, text, charSpacing, 1f);
			}
		}
	}
	
	@Override
	public void release() {
		charSet=null;
		if(glyphs!=null)
			ImageLoader.recycle(glyphs);
		glyphs=null;
		setDownListener(null);
        setUpListener(null);
        setCancelListener(null);
        setAnyTouchListener(null);
	}
}
