/*
 * Scrolls the shared achievement scroll view back to y 0 when tapped, and does nothing while that
 * view is null.
 */
package unnamed;

import com.evbeTra.MainActivity;

class ScrollTopListener implements Command{
	final TaskListScene owner;
	ScrollTopListener(TaskListScene scene) {
		owner = scene;
	}
	@Override
	public void execute(TouchEvent event) {
		if(MainActivity.scro_achievement==null){
			return;
		}
		MainActivity.scro_achievement.scrollTo(0, 0);
	}
}
