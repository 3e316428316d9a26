/*
 * Builds and shows the help dialog for a GameHelp owner, writing the dialog, help layout, two dot
 * views and two page views back onto that owner. run inflates the help layout into a
 * MiniGameDialog that cannot be cancelled and sizes the ViewPager to the first page bitmap,
 * centred on screen. It then adds the dots to the viewGroup and attaches the owner's PageAdapter
 * and a page-change listener before showing the dialog. The owner's pageBitmaps and dotBitmaps
 * must already be filled when run is called.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavevio.minigame.Main;
import com.quavevio.minigame.R;
import com.evbeTra.MiniGameDialog;
import com.game.help.HelpLayout;
import com.game.ui.GameHelp;

public class HelpDialogBuilder implements Runnable {
	
	public HelpDialogBuilder(final GameHelp owner){
		
		this.owner=owner;
	}
	  @Override
	  public void run() {
	        owner.dialog = new MiniGameDialog(Main.getActivity(), R.style.dialog);
	      
	        owner.dialog.setContentView(R.layout.help);
	        owner.dialog.setCancelable(false);
	        ViewGroup group = (ViewGroup)owner.dialog.findViewById(R.id.viewGroup);
	        ViewPager vp = (ViewPager)owner.dialog.findViewById(R.id.viewPager);
	        owner.layout = (HelpLayout)owner.dialog.findViewById(R.id.help_layout);
	    
	        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	        // Subtraction binds tighter than the shift, so this is half the free width; for
	        // example, a 720-wide screen and a 600-wide page give 60.
	        int w = ScreenConfig.screenWidth - owner.pageBitmaps[0].getWidth() >> 1;
	        int h = ScreenConfig.screenHeight - owner.pageBitmaps[0].getHeight() >> 1;
	        // Right and bottom margins take whatever space is left, so the pager is exactly the
	        // first page's size.
	        params.setMargins(w, h, ScreenConfig.screenWidth - (owner.pageBitmaps[0].getWidth() + w), ScreenConfig.screenHeight - (owner.pageBitmaps[0].getHeight() + h));
	        vp.setLayoutParams(params);
	      

	        owner.dotViews = new ImageView[2];
	        for (int i = 0; i < owner.dotViews.length; i++) {
	            ImageView imageView = new ImageView(Main.getActivity());
	      
	            ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(10,10);
	            imageView.setLayoutParams(l);
	        
	            owner.dotViews[i] = imageView;
	            // The first dot starts with dotBitmaps[1] and the other with dotBitmaps[0],
	            // matching the initial page 0.
	            if (i == 0) {
	            	 owner.dotViews[i].setImageBitmap(owner.dotBitmaps[1]);
	        
	            } else {
	            	 owner.dotViews[i].setImageBitmap(owner.dotBitmaps[0]);
	           
	            }
	        
	            LinearLayout.LayoutParams dotrL = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            dotrL.leftMargin = 5;  // 设置间距
	            dotrL.rightMargin = 5;
	            // Bottom margin is the space below the pager minus 40 scaled pixels, which lifts
	            // the dots into the lower edge of the page.
	            dotrL.bottomMargin = (int)(ScreenConfig.screenHeight - (owner.pageBitmaps[0].getHeight() + h) - 40.0F * ScreenConfig.scale);
	       
	            group.addView(imageView, dotrL);
	        }
	   
	        owner.pageViews = new ImageView[2];
	        // Indexes pageBitmaps 0 and 1, so the owner needs at least two page bitmaps.
	        for (int i = 0; i < owner.pageViews.length; i++) {
	            ImageView imageView = new ImageView(Main.getActivity());

	            owner.pageViews[i] = imageView;
	            imageView.setImageBitmap(owner.pageBitmaps[i]);  //设置每个image的图片
	        }
	      
	        vp.setAdapter(owner.new PageAdapter()); //设置适配器
	        // The listener comes from GameHelp.getActiveInstance(), not necessarily from owner.
	        vp.setOnPageChangeListener(GameHelp.getActiveInstance()); //设置监听器，监听改变的事件
	        vp.setCurrentItem(0);  //设置初始显示的位置
	        owner.dialog.show();
	    }
	
	final private GameHelp owner;
}
