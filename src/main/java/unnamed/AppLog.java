/*
 * Formats debug and warning messages as colored text and posts them to a Handler for display.
 * debug and warn drop null tags or messages, then pass a priority to appendLog. appendLog maps the
 * priority to a one-letter prefix and a color, builds "head:tag->msg" with a trailing newline,
 * colors it with a span and sends it as a Message whose what is logWhat. Nothing is sent while
 * handler is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class AppLog
{
  private static int logWhat = -1;
  private static Handler handler = null;

  private static void appendLog(int priority, String tag, String msg)
  {
    if (handler != null)
    {
      // Priorities outside 2 to 6 keep color -1 and an empty prefix, so their line starts with
      // ":".
      int color = -1;
      String head;
      switch (priority)
      {
      case 2:
        color = -7829368;
        head = "V";
        break;
      case 3:
        color = -65281;
        head = "D";
        break;
      case 4:
        color = -16744704;
        head = "I";
        break;
      case 5:
        color = -33024;
        head = "W";
        break;
      case 6:
        color = -65536;
        head = "E";
        break;
      default:
        head = "";
        break;
      }
      StringBuilder log = new StringBuilder();
      log.append(head).append(":").append(tag).append("->").append(msg).append("\n");

      SpannableString span = new SpannableString(log.toString());
      // The span runs from 0 to the built length, so it covers the whole line including the
      // newline.
      span.setSpan(new ForegroundColorSpan(color), 0, log.length(), 33);

      Message localMessage = new Message();
      // The receiving Handler tells log messages apart by this what value, which is -1 unless
      // changed.
      localMessage.what = logWhat;
      localMessage.obj = span;
      handler.sendMessage(localMessage);
    }
  }

  public static void debug(String tag, String msg)
  {
    if ((tag != null) && (msg != null))
      appendLog(3, tag, msg);
  }

  public static void warn(String tag, String msg)
  {
    if ((tag != null) && (msg != null))
      appendLog(5, tag, msg);
  }
}
