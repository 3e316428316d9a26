package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import com.evbeTra.MainActivity;

/**
 * The game's text table, read from assets/strings.properties (UTF-8) and looked up by its
 * @Client@ keys.
 */
public class Strings {

	private static final String FILE = "strings.properties";

	private static Properties table = new Properties();

	/**
	 * 读取文本表
	 */
	public static void init() {
		Properties p = new Properties();
		InputStream in = null;
		try {
			in = MainActivity.getActivity().getAssets().open(FILE);
			p.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		table = p;
	}

	/**
	 * @return key对应的文本, 表中没有时返回key本身
	 */
	public static String get(String key) {
		return table.getProperty(key, key);
	}
}
