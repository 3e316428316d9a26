package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Posts shares to WeChat (a friend, or the circle when isToCircle is set) and reads the JSON
 * answers of the WeChat web API for the fetch tasks.
 */
public class SnsShareController {
	/**
	 * Gets the answer of a WeChat authorisation as a Bundle, with the platform it came from.
	 */
	public interface ResultListener {
		void a(Bundle data, SharePlatform platform);
	}

	static final String WEIXIN_APP_ID = "";

	Context context;
	boolean isToCircle;
	ResultListener resultListener;

	public SnsShareController(Context context) {
		this.context = context;
	}

	/**
	 * The top-level keys of a JSON object; an empty or broken text gives an empty map.
	 */
	Map<String, Object> parseResponse(String text) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(text);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, json.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

	Bundle parseBundle(String text) {
		Bundle bundle = new Bundle();
		Map<String, Object> map = parseResponse(text);
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return bundle;
	}

	void postShare(Context context, ShareContent content, SocializeListeners.SnsPostListener listener) {
		new UMWXHandler(context, WEIXIN_APP_ID).setToCircle(this.isToCircle).share(content.text, content.image, listener);
	}
}
