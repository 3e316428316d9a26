/*
 * Timer task that, when it fires, sends a "callback" JsonMessage carrying the original message's
 * header and the parameter object {"toastCallBack": "true"} through the bridge's listener.
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

class ToastCallbackTask extends TimerTask {
	
	final JsBridge connection;
	final JsonMessage val;
	
	ToastCallbackTask( JsBridge connection, JsonMessage val ) {
		this.connection = connection;
		this.val = val;
	}
	
	@Override
	public void run() {
		JSONObject result = new JSONObject();
		try {
			result.put( "toastCallBack", "true" );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonMessage callback = new JsonMessage("callback");
		callback.setHeader( val.getHeader() );
		callback.setParam( result );
		connection.listener.send( callback );
	}
}
