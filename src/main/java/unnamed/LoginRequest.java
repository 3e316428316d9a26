/*
 * Sends one GET to the sign-in service's authorize endpoint with the saved session token, game id,
 * channel and SDK version, then turns the JSON answer into a single LoginCallback call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks the sign-in service, with the saved session token, for the game's authorisation code: the
 * code that the game server's charge login takes.
 */
public class LoginRequest {
    final Context context;
    final String gameId;
    final String channel;
    final String sdkVersion;

    public LoginRequest(Context context, String gameId, String channel, String sdkVersion) {
        this.context = context;
        this.gameId = gameId;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
    }

    public void start(final LoginCallback callback) {
        QueryBuilder query = new QueryBuilder();
        query.addParam("access_token", AccountStore.getSessionToken(this.context));
        query.appendParam("client_id", this.gameId);
        query.addParam("channel", this.channel);
        query.appendParam("sdk", this.sdkVersion);
        HttpClient2.get(BaseApiClient.getHttpBase() + "/api/v1/oauth2/authorize.json?" + query, new AccountStore.Reply() {
            @Override
            void onAnswer(JSONObject ext) {
                // The answer's code field goes to the caller as is; if the field is missing,
                // optString returns its default instead of throwing.
                callback.onSuccess(ext.optString("code"));
            }

            @Override
            void onFailed(int code, String message) {
                // The error code and message pass through unchanged.
                callback.onFailed(code, message);
            }
        });
    }
}
