package unnamed;

import com.evbeTra.MainActivity;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The one setting that points the client at another server (such as a stand-in on this machine).
 * It is a properties file named by the system property "quavevio.server.config", or else the asset
 * "server.properties" when one is packed. Keys: oldServerUrl, newServerUrl, loveServerUrl (the game
 * server's three URLs), publicKey (the game server's RSA public key in the RSAKeyValue form) and
 * signInHost (host[:port] of the sign-in service). A key that is absent, or no file at all, leaves
 * the code's own value.
 */
public class ServerConfig
{
	public static final String PROPERTY = "quavevio.server.config";
	public static final String ASSET = "server.properties";

	private static Properties values;

	public static synchronized String get(String key, String defaultValue)
	{
		if (values == null)
		{
			values = load();
		}
		return values == null ? defaultValue : values.getProperty(key, defaultValue);
	}

	private static Properties load()
	{
		Properties properties = new Properties();
		InputStream in = null;
		try
		{
			String path = System.getProperty(PROPERTY);
			if (path != null && path.length() > 0)
			{
				in = new FileInputStream(path);
			}
			else if (MainActivity.getActivity() != null)
			{
				in = MainActivity.getActivity().getAssets().open(ASSET);
			}
			else
			{
				// Too early to read the asset: ask again next time.
				return null;
			}
			if (in != null)
			{
				properties.load(in);
			}
		}
		catch (Exception e)
		{
			// No setting: the code's own values stand.
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e)
				{
					// Nothing more to do.
				}
			}
		}
		return properties;
	}
}
