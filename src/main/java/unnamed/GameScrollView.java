/*
 * A ScrollView that starts hidden and paints nothing itself, lets flings through only while the
 * current scene is a TaskListScene, and turns press and release touches into TouchEvents for the
 * current scene before normal scroll handling runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.evbeTra.GameManager;

public class GameScrollView extends ScrollView {

	public GameScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(INVISIBLE);
	}

	public GameScrollView(Context context) {
		super(context);
		
		setVisibility(INVISIBLE);
	}
	@Override
	public void fling(int velocityY) {
		if(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof TaskListScene){
			super.fling(velocityY);
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	/**
	 * Left empty, so neither the view nor its children are ever painted; it is used for its scroll
	 * position and touch input.
	 */
	@Override
	public void draw(Canvas canvas) {

	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

	}

	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// touch coordinates are mapped to the 640x960 layout and forwarded to the current scene

		switch (ev.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			// Example: on a 1280x1920 screen scale_X is 2.0, so a raw x of 400 becomes 200 in the
			// 640-wide layout before ScreenConfig.scaleX is applied.
			float scale_X = ScreenConfig.screenWidth / 640.0F;
			float scale_Y = ScreenConfig.screenHeight / 960.0F;

			int tx = (int) (ev.getX() / scale_X);
			int ty = (int) (ev.getY() / scale_Y);

			int x = (int) (tx * ScreenConfig.scaleX);
			int y = (int) (ty * ScreenConfig.scaleY);
			
			// Skips the scene lookup while no scene is selected (index -1) or the scene list is
			// empty.
			if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size()>0) {
				try {
					// The view's vertical position in its parent is added to the mapped y before
					// the event goes to the scene.
					int ey = (int) (y+getY());
					// Type 1 is sent for ACTION_DOWN; the ACTION_UP branch sends type 2.
					GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(
							new TouchEvent((byte) 1, x, ey));
				} catch (Exception e) {
					e.printStackTrace();
					// A failing scene handler is only logged; the event still reaches
					// super.dispatchTouchEvent.
					break;
				}
			}
			break;

		// Uses the same mapping as ACTION_DOWN; moves and other actions send no TouchEvent.
		case MotionEvent.ACTION_UP:

			float scale_X2 = ScreenConfig.screenWidth / 640.0F;
			float scale_Y2 = ScreenConfig.screenHeight / 960.0F;

			int tx2 = (int) (ev.getX() / scale_X2);
			int ty2 = (int) (ev.getY() / scale_Y2);

			int x2 = (int) (tx2 * ScreenConfig.scaleX);
			int y2 = (int) (ty2 * ScreenConfig.scaleY);

			if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size()>0) {

				try {
					int ey2 = (int) (y2 +getY());
					GameManager.scenes.get(GameManager.currentSceneIndex).onTouchEvent(
							new TouchEvent((byte) 2, x2, ey2));
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			break;

		}

		// Always passing the event on keeps the ScrollView's own drag scrolling working whatever
		// the scene did with it.
		return super.dispatchTouchEvent(ev);
	}

}
