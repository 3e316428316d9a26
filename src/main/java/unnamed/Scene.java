package unnamed;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One entry of the GameManager scene stack: a full scene at the bottom or a popup above it. The
 * game loop calls initialize() once, then run() every frame while it is on top, and paint()
 * every frame while it is on the stack; the widgets in array_widget are drawn after paint() and
 * get the touches first through onTouchEvent.
 */
public abstract class Scene {

	/**
	 * Touches arrive on the UI thread while the loop thread paints, so the list is copy-on-write.
	 */
	public List<BaseTouchView> array_widget = new CopyOnWriteArrayList<BaseTouchView>();

	public abstract boolean initialize();

	public abstract void paint(Canvas canvas);

	public abstract void run();

	public abstract boolean onKeyUp(int keyCode, KeyEvent event);

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Gives the event to every visible widget; true if one of them took it. Hidden widgets are
	 * skipped, so a hidden button stacked under a visible one gets nothing.
	 */
	public boolean onTouchEvent(TouchEvent event) {
		boolean handled = false;
		for (BaseTouchView widget : array_widget) {
			if (widget.isVisible() && widget.handleTouch(event)) {
				handled = true;
			}
		}
		return handled;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	/**
	 * Draws the widgets, after paint(). Each widget skips its own drawing while hidden, but a
	 * hidden ShapeSprite still runs its drawer (the guide's bubble slides in that way).
	 */
	public void paintWidgets(Canvas canvas) {
		for (BaseTouchView widget : array_widget) {
			widget.draw(canvas);
		}
	}

	/**
	 * Called when the scene is on top again: a popup above it was closed, or the game resumed.
	 */
	public void onStart() {
	}

	/**
	 * Called when the game pauses or a popup opens above the scene.
	 */
	public void onStop() {
	}

	/**
	 * Called with the popup that opens above the scene, or null when the game pauses.
	 */
	public void onStop(Scene next) {
	}

	public void initGuid() {
	}

	/**
	 * A hook for a scene that puts its state back after a touch it does not handle.
	 */
	public void setRestore() {
	}

	/**
	 * Releases every widget and empties the list.
	 */
	public void Release() {
		for (BaseTouchView widget : array_widget) {
			widget.release();
		}
		array_widget.clear();
	}
}
