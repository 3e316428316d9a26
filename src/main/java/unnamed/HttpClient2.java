package unnamed;

/**
 * Static face of {@link HttpRequester}: one GET or POST whose answer goes to the handler on the
 * calling thread's looper.
 */
public class HttpClient2
{
	public static void get(String url, ResponseHandler handler)
	{
		HttpRequester.getInstance().request(url, handler);
	}

	public static void post(String url, ResponseHandler handler)
	{
		HttpRequester.getInstance().requestWithParams(url, new RequestParamsBuilder().setMode(1).build(), handler);
	}
}
