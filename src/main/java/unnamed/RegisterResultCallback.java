package unnamed;

import android.os.Handler;

import com.quavevio.minigame.R;

/**
 * Ends a password reset: once the new password is set the account is signed in, so the game login
 * follows (LoginResultListener takes its answer); if it could not be set, the failure shows for 2
 * seconds before the panel goes back.
 */
class RegisterResultCallback implements RegisterCallback {
    final UserSdkPanel panel;

    RegisterResultCallback(UserSdkPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSuccess(int result) {
        this.panel.showLoading(true, UserSdkPanel.activity.getResources().getString(R.string.egame_logining));
        new LoginRequest(UserSdkPanel.activity, String.valueOf(SdkConstants.gameId), SdkConstants.channel, "10070101").start(new LoginResultListener(this));
    }

    @Override
    public void onFailed(int code, String message) {
        Logger.showOnScreen("USERSDK", "重置密码" + message);
        this.panel.showLoading(true, UserSdkPanel.activity.getResources().getString(R.string.egame_register_pwd_error));
        new Handler().postDelayed(new ReturnToLoginRunnable(this), 2000L);
    }
}
