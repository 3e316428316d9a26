/*
 * ResponseHandler for the phone check request: parse turns the response string into a JSONObject,
 * then accept reads it and calls the PhoneCheckListener. A transport error or malformed JSON
 * becomes onError(-10011), and a well-formed negative answer becomes -10013.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class PhoneValidationResponseHandler implements ResponseHandler {
    final PhoneCheckListener listener;


    PhoneValidationResponseHandler(PhoneCheckListener phoneCheckListener) {
        this.listener = phoneCheckListener;
    }


    @Override
    public Object parse(Object value) throws JSONException {
        // The raw value must be a String; any other type throws ClassCastException.
        return parseJson((String) value);
    }


    public JSONObject parseJson(String paramString) throws JSONException {
        return new JSONObject(paramString);
    }


    @Override
    public void onError(CodedException paramCodedException) {
        this.listener.onError(-10011);
    }


    public void handleValidation(JSONObject paramJSONObject) {
        try {
            // Example: {"code":0,"ext":{"is_valid":0}} gives -10013, while a missing "ext" throws
            // a JSONException that ends as -10011.
            if (paramJSONObject.getInt("code") == 0 && paramJSONObject.getJSONObject("ext").getInt("is_valid") == 1) {
                this.listener.onValidated();
            } else
                this.listener.onError(-10013);
            return;
        } catch (JSONException paramJson) {
            onError(new CodedException(paramJson.getMessage()));
        }
    }


    @Override
    public void accept(Object value) {
        // Expects the JSONObject produced by parse.
        handleValidation((JSONObject) value);
    }





}
