package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * The game's share button: hands a screenshot to WeChat through the share controller and, once the
 * share is done, reports its platform to the game server.
 */
public class ShareHelper {
	final Activity activity;
	final SnsShareController controller;

	public ShareHelper(Activity activity) {
		this.activity = activity;
		this.controller = new SnsShareController(activity);
	}

	public void share(String text, Bitmap image) {
		this.controller.postShare(this.activity, new ShareContent(text, image), new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(String platform, int respCode) {
				// 200 is a share that went through; any other code is not reported.
				if (respCode == 200) {
					GameRequestManager.getInstance().sharePlatform(platform);
				}
			}
		});
	}

	/**
	 * WeChat answers through WXEntryActivity, not through activity results, so there is nothing to
	 * hand on here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
