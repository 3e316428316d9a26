/*
 * Builds, on the UI thread, the scroll view the map moves in, then sets MapScene.uiReady so the
 * waiting initialize can go on. The first time, it makes a screen-sized GameScrollView2 holding
 * one layout scrollHeight tall, starts it at the reached level's node and adds it to
 * MainActivity.xiaoleng; later runs only make the existing view visible.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.evbeTra.MainActivity;

class ScrollLayoutSetup implements Runnable {
    final MapScene scene;

    ScrollLayoutSetup(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        if (MainActivity.scro == null) {
            AbsoluteLayout layout = new AbsoluteLayout(MainActivity.getActivity());
            Button btn = new Button(MainActivity.getActivity());
            btn.setText("this is a button");
            btn.setTextColor(Color.RED);
            // AbsoluteLayout params are width, height, x, y: a zero-size button placed at y =
            // scrollHeight, so the content is scrollHeight tall.
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                    0, 0, 0, scene.scrollHeight);
            layout.addView(btn, params);
            ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ScreenConfig.width, scene.scrollHeight);
            layout.setLayoutParams(params2);

            MainActivity.scro = new GameScrollView2(MainActivity.getActivity());
            ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(ScreenConfig.width, ScreenConfig.height);
            MainActivity.scro.setLayoutParams(params3);
            // The first map opens with the reached level's node (its bottom edge, as StarLockLayer
            // places it) in the middle of the screen.
            float nodeY = ScreenConfig.scaleY * scene.p1Positions.get(GameData.getUnlockedLevel() * 2 + 1)
                    + scene.iconImages[4].getHeight() + 220.0f * ScreenConfig.scaleY;
            // Example: scaleY 1, node y 500 and a top image 100 high give nodeY 820; on an
            // 800-high screen firstScrollY is 820 - 400 = 420, and a negative result becomes 0.
            MainActivity.scro.firstScrollY = Math.max(0, (int) nodeY - ScreenConfig.height / 2);
            MainActivity.scro.addView(layout);
            MainActivity.scro.setVisibility(View.VISIBLE);
            MainActivity.xiaoleng.addView(MainActivity.scro);
        } else {
            MainActivity.scro.setVisibility(View.VISIBLE);
        }

        MapScene.uiReady = true;
    }
}
