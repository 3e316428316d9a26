// Stand-in for the UMeng social SDK's listener holder (com.umeng.socialize.controller.listener.SocializeListeners),
// with only the listeners and members that the code uses, under the short method names the code calls.
package com.umeng.socialize.controller.listener;

import android.content.Context;

import java.util.Map;

import unnamed.ShareContent;

public class SocializeListeners {
	/** Gets the answer of a data request: the response code and the data. */
	public interface UMDataListener {
		void a(int respCode, Map data);
	}

	/** Gets a click on one share platform with the content to share. */
	public interface OnSnsPlatformClickListener {
		void a(Context context, ShareContent content, SnsPostListener listener);
	}

	/** Hears a share start and its end: the platform name and the response code (200 = shared). */
	public interface SnsPostListener {
		void onStart();

		void onComplete(String platform, int respCode);
	}
}
