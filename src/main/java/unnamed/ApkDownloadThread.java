/*
 * Downloads the update APK on a background thread, reporting into the given progress dialog, then
 * pauses one second, hands the file to the host's installer and closes the dialog; any exception
 * instead posts code 4 to the host's handler.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Message;

import java.io.File;

class ApkDownloadThread extends Thread {
   final VersionChecker      host;
   private final ProgressDialog progressDialog;
   ApkDownloadThread ( VersionChecker host , ProgressDialog pd ) {
      this.host = host;
      this.progressDialog = pd;
   }
   public void run() {
      try {
         File apkFile = VersionChecker.downloadApk(host.downloadUrl, progressDialog );
        
         sleep(1000);
       
         host.installApk(apkFile);
        
         progressDialog.dismiss();
      } catch (Exception e) {
         Message msg = new Message();
         // 4: download failed
         msg.what = 4;
         host.messageHandler.sendMessage(msg);
        
         progressDialog.dismiss();
         e.printStackTrace();
      }
   }
}
