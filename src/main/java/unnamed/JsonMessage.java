/*
 * Builds and reads the messages passed between the app and its web bridge. The header fields live
 * in one JSONObject and the param in a separate one. On a reply, setHeader copies a request's
 * header while keeping the reply's own type. toString merges the two into one flat object.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the web bridge: a header (type "call" or "callback", bundleName, func, clientId)
 * and a JSON param. toString gives the flat JSON form that JsBridge.handleRequest reads.
 */
public class JsonMessage {

    public enum ErrorCode {
        NONE_ERROR,
        INVALID_PARAMETER,
        RUNTIME_ERROR
    }

    /**
     * Holds type, bundleName, func and clientId; getters return null for any key never set.
     */
    private JSONObject header = new JSONObject();
    private JSONObject param;

    public JsonMessage(String type) {
        put("type", type);
    }

    /**
     * A JSONException is printed and swallowed, so a setter never throws and the key is simply
     * left unchanged.
     */
    private void put(String key, String value) {
        try {
            header.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getType() {
        return header.optString("type", null);
    }

    public void setBundleName(String bundleName) {
        put("bundleName", bundleName);
    }

    public String getBundleName() {
        return header.optString("bundleName", null);
    }

    public void setFunc(String func) {
        put("func", func);
    }

    public String getFunc() {
        return header.optString("func", null);
    }

    public void setClientId(String clientId) {
        put("clientId", clientId);
    }

    public String getClientId() {
        return header.optString("clientId", null);
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public JSONObject getParam() {
        return param;
    }

    /**
     * The reply keeps the request's addressing but takes its own type.
     */
    public void setHeader(JSONObject header) {
        // The type is read before the header is replaced, since the copied header carries the
        // request's type.
        String type = getType();
        try {
            // The copy is made through the header's text, so later puts here never change the
            // caller's object.
            this.header = new JSONObject(header.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        put("type", type);
    }

    public JSONObject getHeader() {
        return header;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            Iterator<String> keys = header.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, header.get(key));
            }
            // The param key is written last and is always present, as an empty object when no
            // param is set; a header key named param would be overwritten.
            json.put("param", param == null ? new JSONObject() : param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
