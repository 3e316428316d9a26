/*
 * Scrolls the shared achievement scroll view to its far end when tapped, and does nothing while
 * that view is null.
 */
package unnamed;

import com.evbeTra.MainActivity;

class ScrollBottomListener implements Command{
	final TaskListScene owner;
	ScrollBottomListener(TaskListScene scene) {
		owner = scene;
	}
	@Override
	public void execute(TouchEvent event) {
		if(MainActivity.scro_achievement==null){
			return;
		}
		MainActivity.scro_achievement.scrollTo(0, 999999999);// y坐标
	}
}
