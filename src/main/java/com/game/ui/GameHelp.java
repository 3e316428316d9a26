/*
 * Help-screen scene that loads the popup's bitmaps, publishes itself through a static instance and
 * hands a HelpDialogBuilder to the UI thread. Its PageAdapter serves pageViews to a ViewPager, and
 * the scroll callback highlights the matching dot in dotViews. close() tears down the views,
 * layout and dialog, and Release() recycles the bitmaps. The constructor sets MapScene.sceneReady
 * to false and Release() sets it back to true. dotViews, pageViews, dialog and layout are public
 * fields this class never assigns, so they must be set before close() or a page scroll.
 */
package com.game.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.quavevio.minigame.GameImagePath;
import com.evbeTra.MainActivity;
import com.evbeTra.MiniGameDialog;
import com.game.help.HelpLayout;

import unnamed.HelpDialogBuilder;
import unnamed.ImageLoader;
import unnamed.MapScene;
import unnamed.Scene;
import unnamed.SoundManager2;

public class GameHelp extends Scene implements ViewPager.OnPageChangeListener, GameImagePath{
	/**
	 * Set in initialize and cleared in Release; both getters return it, so it is null outside that
	 * window.
	 */
	private static GameHelp instance;
	public Bitmap background;
	public Bitmap title;
	public Bitmap[] dotBitmaps;
	public Bitmap[] closeBitmaps;
	public Bitmap[] pageBitmaps;
	public Bitmap page3;
	public ImageView[] dotViews;
	public ImageView[] pageViews;
	public Bitmap[] tab1Bitmaps;
	public Bitmap[] tab2Bitmaps;
	/**
	 * True from construction until close().
	 */
	public static boolean visible;
	public static GameHelp getActiveInstance()
	{
		return instance;
	}
	public class PageAdapter extends PagerAdapter {  
		  
        @Override  
        public int getCount()  
        {  
            return pageViews.length;  
        }  
  
        @Override  
        public boolean isViewFromObject(View view, Object object)  
        {  
            return view == object;              
        }  
          
        @Override  
        public void destroyItem(View container, int position, Object object) {  
            ((ViewPager) container).removeView(pageViews[position % pageViews.length]);  
        }  
  
        @Override  
        public Object instantiateItem(View container, int position) {  
        
            ((ViewPager) container).addView(pageViews[position % pageViews.length], 0);  
            return pageViews[position % pageViews.length] ;  
        }  
    }  
	public MiniGameDialog dialog;
	public HelpLayout layout;
	public GameHelp() {
		super();
		visible=true;
		MapScene.sceneReady=false;
	}

	public static GameHelp getInstance()
	{
		return instance;
	}


	@Override
	public boolean initialize() {
		// Published first, since HelpLayout reads its bitmaps through getInstance.
		instance=this;
		dotBitmaps=new Bitmap[2];
		pageBitmaps=new Bitmap[2];
		closeBitmaps=new Bitmap[2];
		tab1Bitmaps=new Bitmap[2];
		tab2Bitmaps=new Bitmap[2];
		dotBitmaps[0]=ImageLoader.load("help/dot01");
		dotBitmaps[1] =ImageLoader.load("help/dot02");
		pageBitmaps[0]=ImageLoader.load("help/help_page01");
		pageBitmaps[1]=ImageLoader.load("help/help_page02");
		closeBitmaps[0] = ImageLoader.load("task/close");
		closeBitmaps[1]=ImageLoader.load("task/close_click");
		page3=ImageLoader.load("help/help_page03");
		tab1Bitmaps[0]=ImageLoader.load("help/tab01");
        tab1Bitmaps[1]=ImageLoader.load("help/tab01_click");
		tab2Bitmaps[0]=ImageLoader.load("help/tab02");
        tab2Bitmaps[1]=ImageLoader.load("help/tab02_click");
		background=ImageLoader.load("help/help_bg");
		title=ImageLoader.load("help/help_title");
		HelpDialogBuilder builder=new HelpDialogBuilder(this);
		// The builder runs on the UI thread rather than the caller's thread.
		MainActivity.getActivity().runOnUiThread(builder);
		return false;
	}

	@Override
	public void paint(Canvas canvas) {

	}

	@Override
	public void run() {

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void Release() {
		super.Release();
		SoundManager2.stopAll();
		instance=null;
		ImageLoader.recycle(background);
		background = null;
		ImageLoader.recycle(title);
		title=null;
		for(int i=0;i<dotBitmaps.length;i++)
			ImageLoader.recycle(dotBitmaps[i]);
		
		for(int i=0;i<pageBitmaps.length;i++)
		{
			ImageLoader.recycle(pageBitmaps[i]);		
			pageBitmaps[i]=null;
		}
		
		pageBitmaps=null;	
	
		for(int i=0;i<closeBitmaps.length;i++)
		{
			ImageLoader.recycle(closeBitmaps[i]);
			closeBitmaps[i]=null;
		}
		closeBitmaps=null;
		ImageLoader.recycle(page3);
		page3=null;
		// One loop covers both tab arrays, relying on each holding two entries.
		for(int i=0;i<tab1Bitmaps.length;i++)
		{
			ImageLoader.recycle(tab1Bitmaps[i]);
			ImageLoader.recycle(tab2Bitmaps[i]);			
			tab1Bitmaps[i]=null;
			tab2Bitmaps[i]=null;
		}
		tab1Bitmaps=null;
		tab2Bitmaps=null;
		MapScene.sceneReady=true;
	}
	/**
	 * Needs dotViews, pageViews, layout and dialog to be set. pageViews must be at least as long
	 * as dotViews, because one loop indexes both.
	 */
	public void close()
	{
		for(int i=0;i<dotViews.length;i++)
		{
			dotViews[i].setImageBitmap(null);
			dotViews[i]=null;
			pageViews[i].setImageBitmap(null);
			pageViews[i]=null;	
		}
		dotViews=null;
		pageViews=null;
		layout.release();
		layout=null;
		dialog.closeDialog();
		dialog=null;
		visible=false;	
	}

	@Override
	public void onPageScrollStateChanged(int state) 
	{
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Example: with two pages, position 3 maps to dot 3 % 2 = 1.
		updateDots(position%pageViews.length);
	}
	/**
	 * Shows dotBitmaps[1] for the given index and dotBitmaps[0] for every other dot.
	 */
	private void updateDots(int index)
	{
		for(int i=0;i<dotViews.length;i++)
		{
			if(i==index)
				dotViews[i].setImageBitmap(dotBitmaps[1]);
			else
				dotViews[i].setImageBitmap(dotBitmaps[0]);
		}
	}
	@Override
	public void onPageSelected(int position) 
	{
		
		
	}
}
