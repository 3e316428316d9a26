// Stand-in for the China Telecom egame pay SDK (cn.egame.terminal.paysdk.EgamePay), with only the members
// the game uses. No payment service is reached: every payment answers "not paid" (cancelled).
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** The activity given to init, or null before a login has initialised payment. */
	static Activity activity;

	public static void init(Activity act) {
		activity = act;
	}

	/**
	 * Answers on the UI thread with payCancel and the same map it was given; nothing is paid.
	 */
	public static void pay(final Activity act, final Map<String, String> params, final EgamePayListener listener) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.payCancel(params);
			}
		});
	}
}
