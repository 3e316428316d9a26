/*
 * Turns VersionChecker status codes into UI feedback on the handler's thread: 1 opens the update
 * dialog, 0 and 2 to 4 show toasts, and other codes do nothing. ApkDownloadThread posts code 4
 * when its download fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateMessageHandler extends Handler {
   final VersionChecker      host;
   UpdateMessageHandler ( VersionChecker host ) {
      this.host = host;
   }
   
   public void handleMessage ( Message msg ) {
      super.handleMessage(msg);
      switch (msg.what) {
      case 0:
         
         // Only this toast uses the short duration; the failure messages below use the long one.
         Toast.makeText(host.context, "版本号相同无需升级", Toast.LENGTH_SHORT).show();
         break;
      case 1:
         
         host.showUpdateDialog();
         break;
      case 2:
         
         Toast.makeText(host.context, "获取服务器更新信息失败", Toast.LENGTH_LONG).show();
         break;
      case 3:
         
         Toast.makeText(host.context, "SD卡不可用", Toast.LENGTH_LONG).show();
         break;
      case 4:
         
         Toast.makeText(host.context, "下载新版本失败", Toast.LENGTH_LONG).show();
         break;
      default:
         break;
      }
   }
}
