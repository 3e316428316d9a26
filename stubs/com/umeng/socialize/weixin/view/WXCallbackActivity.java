// Stand-in for the UMeng social SDK's WeChat callback activity (com.umeng.socialize.weixin.view.WXCallbackActivity).
// Without WeChat there is no callback to take, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
