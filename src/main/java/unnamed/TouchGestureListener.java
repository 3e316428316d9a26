/*
 * Singleton GestureDetector listener that forwards each gesture to the scene at
 * GameManager.currentSceneIndex. Every touch handler maps the raw pixel position into a 640x960
 * design space and then multiplies by ScreenConfig.scaleX and scaleY, giving the same scaled
 * coordinates that BaseTouchView positions use. Codes 1, 2 and 3 match the down, up and drag cases
 * that BaseTouchView.handleTouch switches on. Delivery is skipped when the scene index is -1 or
 * the list is empty, and exceptions from the scene are printed and swallowed. Flings skip
 * TouchEvent and go to the scene's onFling with the raw MotionEvents.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evbeTra.GameManager;

/**
 * Turns GestureDetector callbacks into TouchEvent objects and passes them to the current screen in
 * GameManager.scenes. The type codes sent are 0 for a confirmed single tap, 1 for down, 2 for tap
 * up, 3 for scroll, 5 for a double tap and 6 for a long press.
 */
public class TouchGestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

	private static TouchGestureListener instance = null;
	
	private TouchGestureListener(){}
	
	public static TouchGestureListener getInstance()
	{
		// Created on the first call without locking and reused afterwards.
		if(instance==null)
		{
			instance = new TouchGestureListener();
		}
		return instance;
	}
	
	@Override
	public boolean onDown(MotionEvent arg0) {
		// Example: on a 1280x1920 screen tX is 2, so a touch at x 300 maps to 150 before scaleX is
		// applied.
		float tX = (float) (ScreenConfig.screenWidth / 640f);
		float tY = (float) (ScreenConfig.screenHeight / 960f);
		// The int cast drops the fraction before scaling, so rounding loss happens twice.
		int tx = (int) (arg0.getX() / tX);
		int ty = (int) (arg0.getY() / tY);

		tx = (int) (tx * ScreenConfig.scaleX);
		ty = (int) (ty * ScreenConfig.scaleY);
		TouchEvent e = null;
		e = new TouchEvent((byte) 1, tx, ty);
		// This guard rejects only index -1 and an empty list; onSingleTapConfirmed is the only
		// handler that also checks the index against the list size.
		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0)
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(e);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		return true;
	}

	
	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		float tX = (float) (ScreenConfig.screenWidth / 640f);
		float tY = (float) (ScreenConfig.screenHeight / 960f);
		int tx = (int) (arg0.getX() / tX);
		int ty = (int) (arg0.getY() / tY);

		tx = (int) (tx * ScreenConfig.scaleX);
		ty = (int) (ty * ScreenConfig.scaleY);
		TouchEvent e = null;
		e = new TouchEvent((byte) 2, tx, ty);
		
		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0)
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(e);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		float tX = (float) (ScreenConfig.screenWidth / 640f);
		float tY = (float) (ScreenConfig.screenHeight / 960f);
		// The position comes from the current event, arg1, not from the gesture's starting event.
		int tx = (int) (arg1.getX() / tX);
		int ty = (int) (arg1.getY() / tY);

		tx = (int) (tx * ScreenConfig.scaleX);
		ty = (int) (ty * ScreenConfig.scaleY);
		TouchEvent e = null;
		// GestureDetector reports distance as previous minus current, so negating gives the
		// movement since the last callback. These deltas stay raw screen pixels, and the cast
		// truncates: a distance of -3.7 becomes 3.
		e = new TouchEvent((byte) 3, tx, ty,(int)(-arg2), (int) (-arg3));
		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0)
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(e);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		float tX = (float) (ScreenConfig.screenWidth / 640f);
		float tY = (float) (ScreenConfig.screenHeight / 960f);
		int tx = (int) (arg0.getX() / tX);
		int ty = (int) (arg0.getY() / tY);

		tx = (int) (tx * ScreenConfig.scaleX);
		ty = (int) (ty * ScreenConfig.scaleY);

		TouchEvent e = null;

		e = new TouchEvent((byte) 6, tx, ty);

		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0)
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(e);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		// The fling goes to the scene unconverted, and the method still returns false afterwards.
		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0) {
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onFling(arg0, arg1, arg2, arg3);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		float tX = (float) (ScreenConfig.screenWidth / 640f);
		float tY = (float) (ScreenConfig.screenHeight / 960f);
		int tx = (int) (arg0.getX() / tX);
		int ty = (int) (arg0.getY() / tY);

		tx = (int) (tx * ScreenConfig.scaleX);
		ty = (int) (ty * ScreenConfig.scaleY);
		TouchEvent e = null;
		// GestureDetector sends this only once a double tap is ruled out, so a single tap yields
		// codes 1, 2 and then 0.
		e = new TouchEvent((byte) 0, tx, ty);

		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.currentSceneIndex < GameManager.scenes.size()&&GameManager.scenes.size() > 0)
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(e);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent arg0) {
		float tX = (float) (ScreenConfig.screenWidth / 640f);
		float tY = (float) (ScreenConfig.screenHeight / 960f);
		int tx = (int) (arg0.getX() / tX);
		int ty = (int) (arg0.getY() / tY);

		tx = (int) (tx * ScreenConfig.scaleX);
		ty = (int) (ty * ScreenConfig.scaleY);

		TouchEvent e = null;

		// GestureDetector calls onDoubleTap on the second down, so code 5 arrives before that tap
		// is lifted.
		e = new TouchEvent((byte) 5, tx, ty);

		if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0)
			try {
				GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(e);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		// Returning false means the move and up events inside a double tap are not handled here.
		return false;
	}

}
