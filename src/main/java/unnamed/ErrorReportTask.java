/*
 * Runs a JsonMessage request synchronously through the JsBridge and, only when the result is an
 * error code other than NONE_ERROR, sends that code back to the request's client id.
 */
package unnamed;

import org.json.JSONException;

class ErrorReportTask implements Runnable {

	final JsBridge owner;
	final JsonMessage request;

	ErrorReportTask(JsBridge instance, JsonMessage message) {

		this.owner = instance;
		this.request = message;
	}

	@Override
	public void run() {

		JsonMessage.ErrorCode result = this.owner.invokeSync(request);
		
		if(result != JsonMessage.ErrorCode.NONE_ERROR) { 
			
			try {
				
				this.owner.sendCallback(request.getClientId(), result);
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
	}
}
