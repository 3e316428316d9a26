// Stand-in for the UMeng social SDK's WeChat handler (com.umeng.socialize.weixin.controller.UMWXHandler).
// There is no WeChat here: a share is kept in the fields below (so a test can see what reached it) and
// answered as done, on the main thread.
package com.umeng.socialize.weixin.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMWXHandler {
	public static final String PLATFORM_WEIXIN = "weixin";
	public static final String PLATFORM_CIRCLE = "weixin_circle";

	/** The last share received: its text, its image and its platform; and how many were received. */
	public static String lastText;
	public static Bitmap lastImage;
	public static String lastPlatform;
	public static int shareCount;

	final Context context;
	final String appId;
	boolean toCircle;

	public UMWXHandler(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	public UMWXHandler setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
		return this;
	}

	public void share(String text, Bitmap image, final SocializeListeners.SnsPostListener listener) {
		final String platform = toCircle ? PLATFORM_CIRCLE : PLATFORM_WEIXIN;
		lastText = text;
		lastImage = image;
		lastPlatform = platform;
		shareCount++;
		if (listener == null)
			return;
		listener.onStart();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(platform, 200);
			}
		});
	}
}
