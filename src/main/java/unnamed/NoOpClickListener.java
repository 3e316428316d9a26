/*
 * Dialog click listener that keeps a VersionChecker reference but does nothing on any click.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
   final VersionChecker      host;
   NoOpClickListener ( VersionChecker host ) {
      this.host = host;
   }
   public void onClick(DialogInterface dialog, int which) {
     
   }
}
