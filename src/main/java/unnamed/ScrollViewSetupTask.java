/*
 * Runs on the UI thread for loadTasks. The first run builds the native scroll view, stores it in
 * the static MainActivity.scro_achievement and attaches it, and later runs only make it visible
 * again. Either way it then sets the owner's ready flag, which ends the wait in loadTasks.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.evbeTra.MainActivity;

class ScrollViewSetupTask implements Runnable {
	final TaskListScene owner;
	ScrollViewSetupTask(TaskListScene scene) {
		owner = scene;
	}
	@Override
	public void run() {
		if (MainActivity.scro_achievement == null) {
			AbsoluteLayout res = new AbsoluteLayout(
					MainActivity.getActivity());
			Button btn = new Button(MainActivity.getActivity());
			btn.setText("this is a button");
			btn.setTextColor(Color.RED);
			// A zero-size button placed at y contentHeight makes the inner layout as tall as the
			// summed rows, giving the scroll range that paint reads back.
			AbsoluteLayout.LayoutParams params2 = new AbsoluteLayout.LayoutParams(
					0, 0, 0, owner.contentHeight);// 创建布局属性
			res.addView(btn, params2);

			// 设置好SW的布局属性，x,y坐标，以及长宽
			MainActivity.scro_achievement = new GameScrollView(
					MainActivity.getActivity());
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ScreenConfig.width,
					owner.viewHeight);
			MainActivity.scro_achievement.setLayoutParams(params);// 设置布局属性
			MainActivity.scro_achievement.setY(owner.viewY);// 默认放在左上角，需要手动设定y坐标
			MainActivity.scro_achievement.addView(res);
			MainActivity.scro_achievement.setVisibility(View.VISIBLE);
			MainActivity.xiaoleng.addView(MainActivity.scro_achievement);

		} else {
			MainActivity.scro_achievement.setVisibility(View.VISIBLE);
		}
		owner.ready = true;
	}
}
