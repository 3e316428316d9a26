package unnamed;

/**
 * What a sign-in API client knows about the signed-in app: the access token it adds to each call.
 */
public class AppInfo
{
	private String accessToken;

	public AppInfo(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public String getAccessToken()
	{
		return accessToken;
	}
}
