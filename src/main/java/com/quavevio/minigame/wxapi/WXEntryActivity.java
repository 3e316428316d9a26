/*
 * Exposes WXCallbackActivity's WeChat callback handling unchanged under this package.
 */
package com.quavevio.minigame.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
