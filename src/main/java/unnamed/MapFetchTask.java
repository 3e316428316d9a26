/*
 * Fetches text from a URL in the background and has the controller parse it into a map. The map
 * then goes to a data listener along with a response code.
 */
package unnamed;

import android.text.TextUtils;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class MapFetchTask extends BackgroundTask {
    final SnsShareController controller;
    private final SocializeListeners.UMDataListener listener;
    private final String url;

    MapFetchTask(SnsShareController controller, String url, SocializeListeners.UMDataListener listener) {
        this.controller = controller;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected void onResult(Object result) {
        deliverData((Map) result);
    }

    @Override
    protected Object doInBackground() {
        return fetchData();
    }

    protected Map<String, Object> fetchData() {
        return this.controller.parseResponse(UrlTextFetcher.fetchText(this.url));
    }

    protected void deliverData(Map<String, Object> data) {
        // The base result handling runs before the code is worked out and the listener is called.
        super.onResult((Object) data);
        // Defaults to 200 when errcode is missing or its text is empty. Otherwise the text is
        // parsed as an integer, so "40001" gives 40001 and non-numeric text throws
        // NumberFormatException.
        int respCode = 200;
        Object codeObj = data.get("errcode");
        if (!(codeObj == null || TextUtils.isEmpty(codeObj.toString()))) {
            respCode = Integer.parseInt(codeObj.toString());
        }
        this.listener.a(respCode, (Map) data);
    }
}
