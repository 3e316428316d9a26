/*
 * Offers string helpers: a linear membership test and substring extraction between optional prefix
 * and suffix markers. Every substring variant funnels into substringBetweenInclusive, where an
 * empty prefix means the start of the string and an empty suffix means its end.
 */
package unnamed;

public class StringUtils
{
  public static boolean containsString(String[] fullSet, String query)
  {
    boolean isPresent = false;
    int itemCount = fullSet.length;

    for ( int i = 0; i < itemCount; i++ )
    {
      String item = fullSet[i];
      // Stops at the first equal element. An empty array returns false.
      if ( item.equals( query ) )
      {
        isPresent = true;
        break;
      }
    }
    return isPresent;
  }

  public static String substringBefore(String fullString, String limiter)
  {
    return substringBeforeFlag( fullString, limiter, false );
  }

  public static String substringBeforeFlag(String fullString, String limiter, boolean inclusive)
  {
    return substringBetweenInclusive( fullString, "", limiter, inclusive );
  }

  public static String substringFrom(String fullString, String prefix)
  {
    return substringFromFlag( fullString, prefix, false );
  }

  public static String substringFromFlag(String fullString, String prefix, boolean inclusive)
  {
    return substringBetweenInclusive( fullString, prefix, "", inclusive );
  }

  public static String substringBetween(String fullString, String prefix, String suffix)
  {
    return substringBetweenInclusive( fullString, prefix, suffix, false );
  }

  /**
   * Example: fullString "a[b]c" with prefix "[" and suffix "]" gives start 1 and end 3, so
   * exclusive mode returns "b" and inclusive mode returns "[b]".
   */
  public static String substringBetweenInclusive(String fullString, String prefix, String suffix, boolean inclusive)
  {
    String returnValue;
    try
    {
      int startIndex = 0;
      int endIndex = 0;

      if ( prefix == null || prefix.isEmpty() )
      {
        startIndex = 0;
      } else
      {
        // check for match 
        startIndex = fullString.indexOf( prefix );
      }

      if ( suffix == null || suffix.isEmpty() )
      {
        endIndex = fullString.length();
      } else
      {
        // check for match 
        endIndex = fullString.indexOf( suffix, startIndex + prefix.length() );
      }

      // A missing suffix falls back to the string end, while a missing prefix leaves startIndex at
      // -1 and the result empty.
      if ( endIndex < 0 )
      {
        endIndex = fullString.length();
      }

      returnValue = "";
      if ( startIndex >= 0 && endIndex >= 0 )
      {
        if ( inclusive )
        {
          returnValue = fullString.substring( startIndex, endIndex + suffix.length() );
        } else
        {
          returnValue = fullString.substring( startIndex + prefix.length(), endIndex );
        }
      }
    } catch ( Exception ex )
    {
      // Any exception, such as an index out of range, yields an empty string instead of
      // propagating.
      returnValue = "";
    }

    return returnValue;
  }
}
