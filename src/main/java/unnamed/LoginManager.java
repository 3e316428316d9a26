/*
 * Entry points for the login flow. login and the deprecated loginWithAppId check their arguments
 * and call startLogin. startLogin stores the game id and channel in SdkConstants, resets the
 * sign-in host and stops if the network check fails. With a saved account it logs in with that
 * account and also starts a LoginRequest whose result goes to a LoginResultHandler; otherwise it
 * hands off to SdkFacade.login.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class LoginManager
{
  public static String getSessionToken(Context context)
  {
    // Returns null without reading AccountStore while SdkConstants.channel is null or empty.
    if (TextUtils.isEmpty(SdkConstants.channel))
      return null;
    return AccountStore.getSessionToken(context);
  }

  @Deprecated
  public static void loginWithAppId(Activity context, int gameId, String channel, AuthCallback authCallback)
  {
    // gameId 0 is accepted; only negative ids are rejected.
    if ((context == null) || (gameId < 0) || (TextUtils.isEmpty(channel)))
      throw new IllegalArgumentException("Egame@参数异常,请检查参数设置.");
    startLogin(context, gameId, channel, authCallback);
  }

  public static void login(Activity context, int gameId, AuthCallback authCallback)
  {
    if ((context == null) || (gameId < 0))
      throw new IllegalArgumentException("Egame@参数异常,请检查参数设置.");
    startLogin(context, gameId, "", authCallback);
  }

  private static void startLogin(Activity activity, int gameId, String channel, AuthCallback authCallback)
  {
    SdkConstants.gameId = gameId;
    SdkConstants.channel = channel;
    BaseApiClient.setHost(ServerConfig.get("signInHost", "open.play.cn"));
    // On this path startLogin returns without calling authCallback.
    if (!NetworkUtils.checkNetworkAvailable(activity))
      return;
    if (AccountStore.hasSavedAccount(activity))
    {
      Logger.logInfo("USERSDK", "进入自动登录");
      UserSdkPanel.isChangingAccount = false;
      SdkFacade.loginWithAccount(activity, AccountStore.getSavedAccount(activity), authCallback);
      // The game id is sent as a string, taken from the SdkConstants value set above.
      new LoginRequest(activity, String.valueOf(SdkConstants.gameId), SdkConstants.channel, "10070101").start(new LoginResultHandler(activity, authCallback));
    }
    else
    {
      SdkFacade.login(activity, authCallback);
    }
  }
}
