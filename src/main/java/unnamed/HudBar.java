/*
 * Draws the top status bar and handles its touches. The bar has a score panel with a left button,
 * a lives panel with a refill countdown and a right button, and a buy button that toggles a
 * SlidePanel drawn beneath the bar. draw computes every button position and stores it in fields,
 * and onTouch hit-tests against the positions from the most recent draw. Pressed flags set on
 * ACTION_DOWN decide on ACTION_UP whether a tap finished on the same button. pause advances the
 * panel and refills lives from the shared static endTime.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.quavevio.minigame.ExternalMethods;
import com.evbeTra.GameManager;

public class HudBar 
{ 
	MapScene assets;
	
	float buyX,buyY;
	float leftX,leftY;
	float rightX,rightY;
	
	float timerX,timerY,timerSlot,timerWidth;
	SlidePanel button;
	
	float scale;
	/**
	 * Time in System.currentTimeMillis milliseconds when the next life is due. It is static, so
	 * all HudBar instances share it, and pause moves it forward one refill period per life
	 * granted.
	 */
	public static long endTime;
	boolean pressedLeft;
	boolean pressedRight;
	boolean pressedBuy;
	boolean soundOn;
	
	/**
	 * Checked at the start of draw: a non-zero value closes an open SlidePanel, and draw then
	 * resets it to 0.
	 */
	int state=0;
	
	int count=0;
	public HudBar()
	{
		scale=-1;
		this.assets=assets.getInstance();
		button=new SlidePanel();
	
	}
	
	public void draw(Canvas canvas)
	{	 
		int baseY=0,offset;
		MapScene assets=MapScene.getInstance();
		if(state!=0 && button.isOpen())
			button.setOpen(false);
		
		state=0;
		
		// Centres the bar background horizontally; >>1 halves the spare width.
		offset=(ScreenConfig.width-assets.iconImages[4].getWidth())>>1;
		int bgH=assets.iconImages[4].getHeight();
		canvas.drawBitmap(assets.iconImages[4],offset,baseY,null);
		
		int panelW=assets.iconImages[2].getWidth();
		int panelH=assets.iconImages[2].getHeight();
		int timerW=assets.iconImages[3].getWidth(); 
		int timerH=assets.iconImages[3].getHeight(); 
		float panelMargin=50*ScreenConfig.scale;
		float scoreWidth=135*ScreenConfig.scale;
		float scoreLineY=-3*ScreenConfig.scale;
		timerSlot=54*ScreenConfig.scale;
		timerWidth=131*ScreenConfig.scale;
		float totalW=panelW+timerW+assets.iconImages[6].getWidth();
		float padding=10*ScreenConfig.scale;
		// centre the three panels horizontally inside the bar
		float originX=(ScreenConfig.width-(totalW+(2*padding)))/2.0f;
		float originY=baseY+((bgH-panelH)>>1);
		
		// For example, a screen width of 1080, totalW 900 and padding 10 give originX = (1080 -
		// 920) / 2 = 80. The score, lives and buy panels then follow left to right with padding
		// between them.
		float panelX=originX;
		canvas.drawBitmap(assets.iconImages[2],panelX,originY,null);
	
		String tmpString=""+GameState.getScore();
		// Digit strip width is one image per character plus a 1-pixel gap between characters, so
		// "120" with 20-pixel digits is 3*20+2 = 62. It is centred within the 135-unit score slot
		// that starts 50 units into the panel.
		int tmpWidth=tmpString.length()*assets.numImages02[0].getWidth()+(tmpString.length()-1);
		panelX=((scoreWidth-tmpWidth)/2.0f)+(panelMargin+originX);
		ExternalMethods.drawBitmap(canvas,assets.numImages02,panelX,originY+((assets.iconImages[2].getHeight()-assets.numImages02[0].getHeight())>>1)+scoreLineY,assets.numImages02[0].getHeight(),ScreenConfig.digitFormat02,
				tmpString,0,1.0f);
		
		// The left button sits at the right edge of the score panel, inset by 10 scaled units and
		// vertically centred on it.
		leftX=panelW+originX-assets.iconImages[0].getWidth()-10*ScreenConfig.scaleX;
		leftY=originY+(panelH-assets.iconImages[0].getHeight())/2+scoreLineY;
		if(pressedLeft) canvas.drawBitmap(assets.iconImages[1], leftX,leftY, null);
		else canvas.drawBitmap(assets.iconImages[0], leftX,leftY, null);
		
		timerX=originX+panelW+padding;
		timerY=baseY+((bgH-timerH)>>1);
		canvas.drawBitmap(assets.iconImages[3], timerX,timerY, null);
	
		tmpString=""+GameState.getLives();
		// Lives are centred within the first timerSlot (54 units) of the lives panel.
		ExternalMethods.drawBitmap(canvas,assets.numImages10,timerX+(timerSlot-(tmpString.length()*assets.numImages10[0].getWidth()+(tmpString.length()-1)))/2.0f,
				timerY+((assets.iconImages[3].getHeight()-assets.numImages10[0].getHeight())>>1),assets.numImages10[0].getHeight(),ScreenConfig.digitFormat10,tmpString,0,1.0f);
		
		// At the cap, an icon replaces the countdown in the remaining timerWidth area.
		if(GameState.getLives() >= GameState.getMaxLives())
			canvas.drawBitmap(assets.iconImages[5], timerX+timerSlot+(timerWidth-assets.iconImages[5].getWidth())/2.0f,
					timerY+((assets.iconImages[3].getHeight()-assets.iconImages[5].getHeight())>>1)-2*ScreenConfig.scale, null);
		else
		{
			// remaining time until the next life, shown as minutes and seconds
			long curTime=System.currentTimeMillis();	
			// Only the final % 3600 bounds the result, because the earlier moduli are multiples of
			// 3600, so minutes stay below 60. For example, 125 seconds left shows as 2:05 through
			// the zero padding below.
			long tmpSeconds=((endTime-curTime)/1000)%31536000;		
			tmpSeconds%=2592000;
			tmpSeconds%=86400;
			tmpSeconds%=3600;
			long remain_minute=tmpSeconds/60;
			long remain_seconds=tmpSeconds%60;
			if(remain_seconds<=9)
				tmpString=remain_minute+":0"+remain_seconds; 
			else  
				tmpString=remain_minute+":"+remain_seconds;
			
			
			tmpWidth=tmpString.length()*assets.numImages02[0].getWidth()+(tmpString.length()-1);
			
			int tmX=(int)((timerWidth-tmpWidth)/2.0f+(timerX+timerSlot));
			int tmY=(int)(timerY+ ((assets.iconImages[3].getHeight()-assets.numImages02[0].getHeight())>>1)-2*ScreenConfig.scale);
			ExternalMethods.drawBitmap(canvas,assets.numImages02,tmX,tmY,assets.numImages02[0].getHeight(),ScreenConfig.digitFormat02,tmpString,0,1.0f);
		}
		
		// The right button is placed from timerX using the score panel width panelW, inset 10
		// scaled units and raised 3 scaled units.
		rightX=timerX+panelW-assets.iconImages[0].getWidth()-10*ScreenConfig.scaleX;
		rightY=timerY+(panelH-assets.iconImages[0].getHeight())/2-3*ScreenConfig.scaleY;
		if(pressedRight) canvas.drawBitmap(assets.iconImages[1], rightX,rightY, null);
		else canvas.drawBitmap(assets.iconImages[0], rightX,rightY, null);

		buyX=originX+panelW+timerW+padding*2;
		buyY=baseY+((bgH-panelH)>>1);
		
		int originTmpX=(int) (buyX+((assets.iconImages[6].getWidth()-assets.iconImages[7].getWidth())>>1));
		// The panel hangs from the bar's bottom edge and is centred on iconImages[7] within the
		// buy icon's width. The buy icon is painted after it, so the icon covers any overlap.
		button.drawPanel(canvas,originTmpX,baseY+bgH);
	
		if(pressedBuy) canvas.drawBitmap(assets.iconImages[8], buyX,buyY, null);
		else canvas.drawBitmap(assets.iconImages[6], buyX,buyY, null);
	}
	
	public void pause()
	{
		if(button!=null)
		button.update();
		// A life comes back each time the refill countdown runs out, until the cap is reached.
		while(GameState.getLives()<GameState.getMaxLives() && System.currentTimeMillis()>=endTime)
		{
			GameState.changeLives(1);
			// Adding to endTime, rather than resetting it from the current time, keeps any surplus
			// elapsed time. If now is at least one full period past endTime with lives at 3 of 5,
			// the loop grants 2 lives.
			endTime+=GameState.LIFE_REFILL_MS;
		}
	}
	
	/**
	 * Returns true when the bar or panel consumes the touch; false lets the caller pass it on.
	 */
	public boolean onTouch(MotionEvent e) 
	{ 
		switch(e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			
				int x=(int) e.getX();
				int y=(int)e.getY(); 
				MapScene assets=MapScene.getInstance();
				if(ExternalMethods.CollisionTest(x, y, buyX, buyY,buyX+assets.iconImages[6].getWidth(),
						buyY+assets.iconImages[6].getHeight()))
				{
					pressedBuy=true;
					// The buy button toggles the panel on press, not on release; ACTION_UP on the
					// buy icon only clears the flags.
					button.setOpen(!button.isOpen());
					return true;
				}
				else
				if(ExternalMethods.CollisionTest(x, y, leftX, leftY,leftX+assets.iconImages[0].getWidth(),
						leftY+assets.iconImages[0].getHeight()))
				{
					pressedLeft=true; 
					return true;
				}
				else
				if(ExternalMethods.CollisionTest(x, y, rightX, rightY,rightX+assets.iconImages[0].getWidth(),
						rightY+assets.iconImages[0].getHeight()))
				{
					pressedRight=true; 
					return true;
				}
				else
				if(button.isOpen()) return button.handleTouch(e);
				else 
				{
					// swallow touches on the bar background
					if(ExternalMethods.CollisionTest(x, y, 0, 0,0+assets.iconImages[4].getWidth(),
							0+assets.iconImages[4].getHeight()))
					{
						
						return true;
					}
				}
			
			break;
		case MotionEvent.ACTION_UP:
				// x, y and assets reuse the variables declared in the ACTION_DOWN case, because
				// all cases share one switch scope.
				x=(int) e.getX();
				y=(int)e.getY(); 
				assets=MapScene.getInstance();
				if(pressedBuy && ExternalMethods.CollisionTest(x, y, buyX, buyY,buyX+assets.iconImages[6].getWidth(),
						buyY+assets.iconImages[6].getHeight()))
				{
					pressedBuy=false;
					pressedLeft=false;
					pressedRight=false;
					return true;
				}
				else
				if(pressedLeft &&ExternalMethods.CollisionTest(x, y, leftX, leftY,leftX+assets.iconImages[0].getWidth(),
						leftY+assets.iconImages[0].getHeight()))
				{
					// A completed tap on either the left or the right button opens the same
					// ShopScreen popup.
					GameManager.showPopup(new ShopScreen());
					pressedBuy=false;
					pressedLeft=false;
					pressedRight=false;
					return true;
				}
				else
				if(pressedRight && ExternalMethods.CollisionTest(x, y, rightX, rightY,rightX+assets.iconImages[0].getWidth(),
						rightY+assets.iconImages[0].getHeight()))
				{
					GameManager.showPopup(new ShopScreen());
					pressedBuy=false;
					pressedLeft=false;
					pressedRight=false;
					return true;
				}
				else
				{
					pressedBuy=false;
					pressedLeft=false;
					pressedRight=false;
				}
				// After an unmatched release the flags are already cleared. The event then goes to
				// the open panel, or is consumed if it lies on the bar.
				if(button.isOpen()) return button.handleTouch(e);
				else 
				{
					if(ExternalMethods.CollisionTest(x, y, 0, 0,0+assets.iconImages[4].getWidth(),
							0+assets.iconImages[4].getHeight()))
					{
						return true;
					}
				}
				 
			break;
		case MotionEvent.ACTION_MOVE:
				x=(int) e.getX();
				y=(int)e.getY(); 
				assets=MapScene.getInstance();
				// Sliding off the buy icon cancels its pressed look; the left and right buttons
				// keep theirs until release.
				if(!ExternalMethods.CollisionTest(x, y, buyX, buyY,buyX+assets.iconImages[6].getWidth(),
						buyY+assets.iconImages[6].getHeight()))
				pressedBuy=false;
			break;
		}
					
		
		return false;
	}
	
	public void release()
	{
		assets=null; 
		
		button=null;
	}
}
