/*
 * Builds and shows a toast on this handler's thread, using the egame_usersdk_toast layout and
 * ToastManager's static context. The text comes from obj if set, otherwise from the string
 * resource id in arg2, and arg1 is the duration. what 0 keeps the default placement and what 1
 * centers the toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavevio.minigame.R;

final class ToastHandler extends Handler {
	ToastHandler() {
	}

	@Override
	public void handleMessage(Message paramMessage) {
		final View localView = LayoutInflater.from(ToastManager.context)
				.inflate(R.layout.egame_usersdk_toast, null);
		TextView localTextView = (TextView) localView.findViewById(R.id.toast_text);
		Toast localToast = new Toast(ToastManager.context);
		localToast.setView(localView);
		// Any other what value builds the view and the toast but never shows it.
		switch (paramMessage.what) {
		case 0:
			if (paramMessage.obj != null) {
				localTextView.setText((CharSequence) paramMessage.obj);
			} else {
				localTextView.setText(ToastManager.context
						.getString(paramMessage.arg2));
			}
			// ToastManager.show sends arg1 = 0, which is Toast.LENGTH_SHORT.
			localToast.setDuration(paramMessage.arg1);
			localToast.show();
			break;
		case 1:
			if (paramMessage.obj != null) {
				localTextView.setText((CharSequence) paramMessage.obj);
			} else {
				localTextView.setText(ToastManager.context
						.getString(paramMessage.arg2));
			}
			localToast.setDuration(paramMessage.arg1);
			// 17 is Gravity.CENTER.
			localToast.setGravity(17, 0, 0);
			localToast.show();
		}
	}
}
