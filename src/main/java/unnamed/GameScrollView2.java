package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.evbeTra.GameManager;

/**
 * The map's scroll view: invisible (draw() is empty), laid over the game view. It scrolls the map
 * and hands the touches to the map's layers or to a popup above the map; the map layers read
 * getScrollY().
 */
public class GameScrollView2 extends ScrollView {

	/**
	 * The map's scroll position, kept while the map is stopped.
	 */
	public static int sharedCounter = 0;

	/**
	 * Set when a map layer took the down of the current gesture, which then does not scroll.
	 */
	private boolean layerGesture = false;

	/**
	 * Where the first layout scrolls to (-1 once done): ScrollLayoutSetup sets it to the reached
	 * level's node, since a scrollTo before the layout clamps to 0.
	 */
	int firstScrollY = -1;

	public GameScrollView2(Context context) {
		super(context);
		setVisibility(INVISIBLE);
	}

	@Override
	public void fling(int velocityY) {
		if (GameManager.currentSceneIndex != -1 && GameManager.currentSceneIndex < GameManager.scenes.size()
				&& GameManager.scenes.get(GameManager.currentSceneIndex) instanceof MapScene) {
			super.fling(velocityY);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (firstScrollY >= 0) {
			scrollTo(0, firstScrollY);
			firstScrollY = -1;
			sharedCounter = getScrollY();
		}
	}

	@Override
	public void draw(Canvas canvas) {

	}

	/**
	 * Ends the gesture in progress when the map is left. The scroll position stays, so the next
	 * map that shows this view opens where the player left it.
	 */
	public void clear() {
		layerGesture = false;
		sharedCounter = getScrollY();
	}

	/**
	 * While the map is on top, its layers (buy bar, menu, level nodes) get the raw event first;
	 * the map scrolls only for a gesture that none of them took. While a popup is on top, the
	 * events go through the game view's gesture path to the popup and the map does not scroll.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int index = GameManager.currentSceneIndex;
		if (index == -1 || index >= GameManager.scenes.size()) {
			return true;
		}
		Scene top = GameManager.scenes.get(index);
		MapScene map = MapScene.getInstance();
		if (top != map || map == null) {
			return GameManager.getGameManager().onTouchEvent(ev);
		}
		boolean taken = map.scrollLayer.onTouch(ev) || map.taskManager.onTouch(ev)
				|| map.topBarLayer.onTouch(ev);
		// The menu scrolls sideways while it is out.
		if (map.taskManager.state == 2) {
			map.gestureDetector.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			layerGesture = taken;
		}
		if (layerGesture) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

}
