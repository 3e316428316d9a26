/*
 * Runs a URL fetch in the background, has the controller turn the fetched text into a Bundle, and
 * hands that Bundle to the controller's result listener.
 */
package unnamed;

import android.os.Bundle;

class BundleFetchTask extends BackgroundTask {
    final SnsShareController controller;
    private final String url;

    BundleFetchTask(SnsShareController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override
    protected void onResult(Object result) {
        sendBundle((Bundle) result);
    }

    @Override
    protected Object doInBackground() {
        return fetchBundle();
    }

    protected Bundle fetchBundle() {
        return this.controller.parseBundle(UrlTextFetcher.fetchText(this.url));
    }

    protected void sendBundle(Bundle data) {
        // The base result handling runs before the listener call. The platform is WEIXIN_CIRCLE
        // when the controller's isToCircle flag is set, otherwise WEIXIN.
        super.onResult((Object) data);
        this.controller.resultListener.a(data, this.controller.isToCircle ? SharePlatform.WEIXIN_CIRCLE : SharePlatform.WEIXIN);
    }
}
