/*
 * Collects name=value pairs joined by "&" into a query string and URL-encodes both parts unless
 * built with false. addParam skips empty names and values, the value "null" in any case, and "-1",
 * while appendParam adds anything. copy duplicates the text into a builder that always has
 * encoding on.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URLEncoder;

public class QueryBuilder
{
  private StringBuilder buffer = new StringBuilder();

  private boolean encodeValues = true;

  public QueryBuilder(boolean encodeValues)
  {
    this.encodeValues = encodeValues;
  }

  public QueryBuilder()
  {
    this(true);
  }

  public QueryBuilder addParam(String name, String value)
  {
    if ((TextUtils.isEmpty(name)) || (TextUtils.isEmpty(value)) || ("null".equalsIgnoreCase(value)) || ("-1".equals(value)))
      return this;
    return appendParam(name, value);
  }

  public QueryBuilder appendParam(String name, String value)
  {
    if (this.buffer.length() > 0)
      this.buffer.append("&");
    if (this.encodeValues)
      this.buffer.append(URLEncoder.encode(name) + "=" + URLEncoder.encode(value));
    else
      this.buffer.append(name + "=" + value);
    return this;
  }

  @Override
  public String toString()
  {
    return this.buffer.toString();
  }

  public QueryBuilder copy()
  {
    QueryBuilder qb = new QueryBuilder();
    qb.buffer = new StringBuilder(toString());
    return qb;
  }
}
