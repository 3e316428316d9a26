/*
 * Dialog that the two-argument constructor makes full-screen without a title bar. show() is
 * skipped while the dialog is already visible, and key-ups are logged before default handling.
 */
package com.evbeTra;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class MiniGameDialog extends Dialog{
	
	
	public MiniGameDialog(Context context) {
		// Uses the platform Theme and skips the no-title and full-screen setup done by the other
		// constructor.
		super(context,android.R.style.Theme);
	}
	
	public MiniGameDialog(Context context, int theme) {
		 super(context, theme);
         // Must be called before the dialog's content is created.
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void show() {
		if(!isShowing())
			super.show();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			System.out.println("弹出框按键相应了1");
		}
		System.out.println("弹出框按键相应了2");
		return super.onKeyUp(keyCode, event);
	}
	
	public void closeDialog(){
		// Dismisses and then cancels.
		dismiss();
		cancel();
	}
}
