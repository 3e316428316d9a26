/*
 * Paints a help popup from bitmaps owned by the GameHelp instance: a dimmed backdrop, a centred
 * panel, two tabs, a title, either the child views or a static page, and a close button. Touch
 * handling repeats the drawing geometry to hit-test the close button and tabs on ACTION_DOWN. The
 * GameHelp reference is fetched on the first draw, so touches are refused until then; release()
 * clears it along with the backdrop.
 */
package com.game.help;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.quavevio.minigame.ExternalMethods;
import com.evbeTra.GameManager;
import com.game.ui.GameHelp;

import unnamed.ScreenConfig;
import unnamed.Scene;
import unnamed.ShapeSprite;

public class HelpLayout extends FrameLayout{
	/**
	 * True shows the child views; false shows the static page3 bitmap.
	 */
	boolean firstTabSelected;
	GameHelp game;
	ShapeSprite dimLayer;
	/**
	 * Set by a close tap so that the next draw shows the pressed bitmap once.
	 */
	boolean closePressed;
	/**
	 * Panel origin computed in draw and reused by the touch hit tests.
	 */
	int layoutX;
	int layoutY;
	public HelpLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// semi-transparent black backdrop over the 640x960 screen
		dimLayer=new ShapeSprite(0xB0000000, 0, 0, 640, 960);
		firstTabSelected=true;
	}
	@Override
	public void draw(Canvas canvas)
	{
		if(game==null)
			game=GameHelp.getInstance();
		// After release() the backdrop is null, so drawing stops and the reference is dropped
		// again.
		if(dimLayer==null)
		{
			game=null;
			return;
		}
		dimLayer.draw(canvas);
		// Centres the panel; for example, a 720-pixel screen and a 600-pixel panel give layoutX
		// (720-600)>>1 = 60.
		layoutX=(ScreenConfig.screenWidth-game.background.getWidth())>>1;
		layoutY=(ScreenConfig.screenHeight-game.background.getHeight())>>1;
		canvas.drawBitmap(game.background, layoutX, layoutY,null);
		if(firstTabSelected)
		{
			// The first tab sits at a scaled offset of 19,21 inside the panel, and the second
			// starts right after the first tab's width.
			canvas.drawBitmap(game.tab1Bitmaps[0], layoutX+19*ScreenConfig.scaleX, layoutY+21*ScreenConfig.scaleY, null);
			canvas.drawBitmap(game.tab2Bitmaps[1], layoutX+19*ScreenConfig.scaleX+game.tab1Bitmaps[0].getWidth(), layoutY+21*ScreenConfig.scaleY,  null);
		}
		else
		{
			canvas.drawBitmap(game.tab1Bitmaps[1], layoutX+19*ScreenConfig.scaleX,layoutY+21*ScreenConfig.scaleY, null);
			canvas.drawBitmap(game.tab2Bitmaps[0],  layoutX+19*ScreenConfig.scaleX+game.tab1Bitmaps[0].getWidth(), layoutY+21*ScreenConfig.scaleY, null);
		}
		// The title straddles the panel's top edge: half its height above it, lowered by 8 scaled
		// pixels.
		canvas.drawBitmap(game.title, layoutX, layoutY-game.title.getHeight()/2+8*ScreenConfig.scaleY,null);
		// the first tab shows the child pager, the second a static page
		if(firstTabSelected)
			super.draw(canvas);
		else
			canvas.drawBitmap(game.page3, (ScreenConfig.screenWidth-game.page3.getWidth())>>1, (ScreenConfig.screenHeight-game.page3.getHeight())>>1, null);
		if(closePressed)
		{
			// The close button is right-aligned to the panel and raised by a fifth of its height
			// above the top edge.
			canvas.drawBitmap(game.closeBitmaps[1], layoutX+game.background.getWidth()-game.closeBitmaps[1].getWidth(),layoutY-game.closeBitmaps[1].getHeight()/5, null);
			closePressed=false;
		}else
		canvas.drawBitmap(game.closeBitmaps[0], layoutX+game.background.getWidth()-game.closeBitmaps[0].getWidth(),layoutY-game.closeBitmaps[0].getHeight()/5, null);

	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Before the first draw sets game, every event is refused.
		if(game==null)
			return false;
		int x,y;
	    if(ev.getAction()==MotionEvent.ACTION_DOWN)
	    {
	    	x=(int)ev.getX();
	    	y=(int)ev.getY();
	    	int closeX=layoutX+game.background.getWidth()-game.closeBitmaps[1].getWidth();
			int closeY=layoutY-game.closeBitmaps[1].getHeight()/5;
			int tab1X=(int)(layoutX+19*ScreenConfig.scaleX);
			int tab1Y=(int)(layoutY+21*ScreenConfig.scaleY);
			int tab2X=(int)(tab1X+game.tab1Bitmaps[0].getWidth());
			// Close is tested before the tabs, so a tap where both overlap counts as close.
			if(ExternalMethods.CollisionTest(x, y, closeX, closeY, closeX+game.closeBitmaps[0].getWidth(), closeY+game.closeBitmaps[0].getHeight()))
			{
				closePressed=true;
				invalidate();
				// game.close() releases this layout, which nulls game and the backdrop, so the
				// method returns at once.
				game.close();
				GameManager.showPopup((Scene) null);
				return true;
			}else if(ExternalMethods.CollisionTest(x, y, tab1X, tab1Y, tab1X +game.tab1Bitmaps[0].getWidth(),tab1Y+game.tab1Bitmaps[0].getHeight()))
			{
				firstTabSelected=true;
				invalidate();
				return true;
			}
			else if(ExternalMethods.CollisionTest(x, y, tab2X, tab1Y, tab2X +game.tab1Bitmaps[0].getWidth(),tab1Y+game.tab1Bitmaps[0].getHeight()))
			{
				firstTabSelected=false;
				invalidate();
				return true;
			}
	    }
	    // the static page swallows touches so the pager cannot be swiped
	    if(firstTabSelected==false)
	    	return true;
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * Drops the child views, frees the backdrop and forgets GameHelp, after which draw returns
	 * early and touches are refused.
	 */
	public void release()
	{
		this.removeAllViews();
		this.removeAllViewsInLayout();
		dimLayer.release();
		dimLayer=null;
		game=null;
	}
}
