package unnamed;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * Reads a response entity as text; the charset given by the response wins, else UTF-8.
 */
public class EntityReader {
  public static String readString(HttpEntity entity) throws IOException, IllegalStateException {
    return EntityUtils.toString(entity, "UTF-8");
  }
}
