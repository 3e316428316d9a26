// Stand-in for the egame "dserv" exit prompt (cn.play.dserv.CheckTool), with only the member the game uses.
// It asks the user in a two-button dialog and then calls exactly one of exit or cancel.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CheckTool {
	/** The prompt now showing, or null. */
	public static AlertDialog dialog;

	public static void exit(Activity activity, final ExitCallBack callBack) {
		final boolean[] answered = new boolean[1];
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("退出");
		builder.setMessage("确定要退出游戏吗？");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				answered[0] = true;
				dialog = null;
				callBack.exit();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				answered[0] = true;
				dialog = null;
				callBack.cancel();
			}
		});
		// Back or a touch outside the dialog counts as cancel, so the callback still hears once.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if (!answered[0]) {
					answered[0] = true;
					dialog = null;
					callBack.cancel();
				}
			}
		});
		dialog = builder.show();
	}
}
