/*
 * Dialog click listener that calls cancelUpdate on its VersionChecker whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
   final VersionChecker      host;
   UpdateCancelListener ( VersionChecker host ) {
      this.host = host;
   }
   public void onClick(DialogInterface dialog, int which) {
    
      host.cancelUpdate();
   }
}
