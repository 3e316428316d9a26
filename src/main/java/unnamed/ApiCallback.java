package unnamed;

import org.json.JSONObject;

/**
 * The answer of a sign-in API call made through BaseApiClient.
 */
public interface ApiCallback
{
	void onSuccess(JSONObject result);

	void onFailed(int code, String message);
}
