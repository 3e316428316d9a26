/*
 * Base for API clients that call a configurable host and add an access token to every query. The
 * host starts from ServerConfig and can be replaced through setHost. requestWithParams copies the
 * caller's QueryBuilder, adds access_token, sends the url plus query and routes the reply through
 * an ApiResponseWrapper. isSuccessResponse treats only the codes -260 to -262 as failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class BaseApiClient
{
	/**
	 * Read once at class load; LoginManager.startLogin reads the same key again and passes it
	 * through setHost.
	 */
	private static String host = ServerConfig.get("signInHost", "open.play.cn");
	protected AppInfo config;
	protected Context context = null;
	private String accessToken;

	protected BaseApiClient(Context context, AppInfo config)
	{
		this.context = context;
		this.config = config;
		if (this.config != null)
			this.accessToken = this.config.getAccessToken();
	}

	public static void setHost(String host)
	{
		// A null or empty host is ignored and the previous one is kept.
		if (!TextUtils.isEmpty(host))
			BaseApiClient.host = host;
	}

	public static String getHttpBase()
	{
		return "http://" + host;
	}

	public static String getHttpsBase()
	{
		return "https://" + host;
	}

	protected void requestSimple(String url, int method, ApiCallback callback)
	{
		requestWithParams(url, new QueryBuilder(), method, callback);
	}

	protected void requestWithParams(String url, QueryBuilder params, int method, ApiCallback callback)
	{
		// With no callback the request is never sent.
		if (callback == null)
			return;
		ApiResponseWrapper responseWrapper = new ApiResponseWrapper(this, callback);
		// The copy keeps the caller's builder free of the token, so the same params can be reused.
		QueryBuilder qb = params.copy();
		qb.addParam("access_token", this.accessToken);
		// The query is appended with no separator, so url must carry its own "?". Method 1 selects
		// POST; any other value, 0 included, selects GET.
		if (method == 1)
			HttpClient2.post(url + qb.toString(), responseWrapper);
		else
			HttpClient2.get(url + qb.toString(), responseWrapper);
	}

	boolean isSuccessResponse(JSONObject json)
	{
		// A missing code defaults to 0 and so counts as success.
		int code = json.optInt("code", 0);
		switch (code)
		{
		case -262:
		case -261:
		case -260:
			return false;
		}
		return true;
	}
}
