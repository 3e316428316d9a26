/*
 * Static entry points for the game. Each login call first initialises the UserSdkPanel singleton
 * with the activity and AuthCallback, then asks it for a dialog or a direct account login.
 * showLoginSuccess replaces any progress with a success message, attaches the change-account
 * button, and removes its view again after 2000 ms through DelayedHideRunnable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class SdkFacade {

    public static void logout(Activity activity) {
        UserSdkPanel.getInstance().hideChangeAccountButton(activity);

    }


    public static void loginWithAccount(Activity paramActivity, String paramString, AuthCallback paramAuthCallback) {

        // init must come before getInstance so the panel holds this activity and callback.
        UserSdkPanel.init(paramActivity, paramAuthCallback);
        UserSdkPanel.getInstance().loginFromActivity(paramActivity, paramString);
        return;

    }

    public static void login(Activity activity, AuthCallback authCallback) {
        startLogin(activity, authCallback);
    }

    public static void showLoginSuccess(Activity activity) {

        UserSdkPanel.getInstance().dismissProgress();
        UserSdkPanel.getInstance().showProgress(false, activity, "", "登陆成功");
        UserSdkPanel.getInstance().removeChangeAccountView();
        UserSdkPanel.getInstance().attachChangeAccountButton(activity);


        new Handler().postDelayed(new DelayedHideRunnable(), 2000);
    }


    public static void startLogin(Activity activity, AuthCallback authCallback) {
        UserSdkPanel.init(activity, authCallback);
        UserSdkPanel.getInstance().showLoginDialog(activity);

    }

}
