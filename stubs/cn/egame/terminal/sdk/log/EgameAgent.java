// Stand-in for the egame analytics agent (cn.egame.terminal.sdk.log.EgameAgent), with only the members the
// game uses. Events are counted here and sent nowhere.
package cn.egame.terminal.sdk.log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EgameAgent {
	/** The names of the events reported so far, in order. */
	public static final List<String> events = new ArrayList<String>();
	/** True between onResume and onPause. */
	public static boolean resumed;

	public static void onEvent(Context context, String event) {
		events.add(event);
	}

	public static void onEvent(Context context, String event, Map<String, String> values) {
		events.add(event);
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}
