package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a sign-in API response into an ApiCallback call: a JSON body that the client counts as a
 * success goes to onSuccess, any other code or a failed request to onFailed.
 */
class ApiResponseWrapper implements ResponseHandler
{
	final BaseApiClient client;
	private final ApiCallback callback;

	ApiResponseWrapper(BaseApiClient client, ApiCallback callback)
	{
		this.client = client;
		this.callback = callback;
	}

	@Override
	public Object parse(Object response) throws JSONException
	{
		return new JSONObject((String) response);
	}

	@Override
	public void accept(Object result)
	{
		JSONObject json = (JSONObject) result;
		if (client.isSuccessResponse(json))
			callback.onSuccess(json);
		else
			callback.onFailed(json.optInt("code", 0), json.optString("message", ""));
	}

	@Override
	public void onError(CodedException exception)
	{
		callback.onFailed(exception.getErrorCode(), exception.getMessage());
	}
}
