/*
 * Hides and clears the activity's shared scro view, then marks the owning map scene as released.
 */
package unnamed;

import android.view.View;

import com.evbeTra.MainActivity;

class HideScrollRunnable implements Runnable {
    final MapScene owner;

    HideScrollRunnable(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void run() {
        MainActivity.scro.setVisibility(View.INVISIBLE);
        MainActivity.scro.clear();
        owner.released = true;
    }
}
