package unnamed;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Routes a share-platform click to the controller's postShare, passing the share content and post
 * listener through unchanged.
 */
class PlatformClickListener implements SocializeListeners.OnSnsPlatformClickListener {
    final SnsShareController controller;

    PlatformClickListener(SnsShareController controller) {
        this.controller = controller;
    }

    // The controller's own context is used instead of the one handed in by the click.
    @Override
    public void a(Context context, ShareContent shareContent, SocializeListeners.SnsPostListener snsPostListener) {
        this.controller.postShare(this.controller.context, shareContent, snsPostListener);
    }
}
