/*
 * Runs on the UI thread for TaskListScene.Release: hides the shared scroll view if present, then
 * sets released so the waiting Release continues.
 */
package unnamed;

import android.view.View;

import com.evbeTra.MainActivity;

class ScrollViewHideTask implements Runnable {
	final TaskListScene owner;
	ScrollViewHideTask(TaskListScene scene) {
		owner = scene;
	}
	@Override
	public void run() {
		if (MainActivity.scro_achievement != null) {
			MainActivity.scro_achievement.setVisibility(View.INVISIBLE);
		}
		owner.released = true;
	}

}
