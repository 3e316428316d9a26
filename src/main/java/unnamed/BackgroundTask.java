package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground on its own thread, then hands its result to onResult on the looper of the
 * thread that called execute (the main looper when that thread has none).
 */
public abstract class BackgroundTask {

	protected abstract Object doInBackground();

	protected void onResult(Object result) {
	}

	public void execute() {
		Looper looper = Looper.myLooper();
		final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final Object result = doInBackground();
				handler.post(new Runnable() {
					@Override
					public void run() {
						onResult(result);
					}
				});
			}
		}.start();
	}
}
