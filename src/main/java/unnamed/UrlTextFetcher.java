/*
 * Downloads the body at a URL and returns it as one trimmed string, or an empty string when
 * nothing could be read.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UrlTextFetcher {
    public static String fetchText(String url) {
        String stringData = "";
        // Any exception, such as a malformed URL or an I/O error, is printed and swallowed.
        // Callers therefore cannot tell a failure from an empty body.
        try {
            URLConnection conn = new URL(url).openConnection();
            if (conn != null) {
                conn.connect();
                // try-with-resources closes the input stream even if reading throws.
                try (InputStream in = conn.getInputStream()) {
                    if (in != null) {
                        stringData = readAllText(in);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringData;
    }

    private static String readAllText(InputStream in) throws IOException {
        // The reader decodes bytes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String all = "";
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                return all.trim();
            }
            // Lines are joined with no separator, so "a" and "b" become "ab". Only the outer ends
            // are trimmed when reading finishes.
            all = new StringBuilder(String.valueOf(all)).append(line).toString();
        }
    }
}
