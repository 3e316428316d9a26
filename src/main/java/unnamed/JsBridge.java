/*
 * Turns JSON request strings into "call" messages and answers failures with "callback" messages
 * through a MessageSender. handleRequest parses the request, dispatchRequest checks the function
 * name and runs an ErrorReportTask built from this bridge and the message on the main thread, and
 * invokeSync performs the named function, of which only "toast" does anything here. Errors go back
 * as a callback carrying an error code, and only when a client id is known; a toast also schedules
 * a ToastCallbackTask for after it has shown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Context used only to show toasts.
     */
    private Context context;

    /**
     * Receives the callback messages built by sendCallback.
     */
    MessageSender listener;

    public JsBridge(Context context, MessageSender l) {
        this.context = context;
        this.listener = l;
    }

    /**
     * Builds a "call" JsonMessage from the clientId, param, func and bundleName keys and hands it
     * to dispatchRequest.
     */
    public void handleRequest(final String jsonMsg) {
        // Declared outside the try so the catch block can still answer once the client id has been
        // read; if parsing fails before that, nothing is sent.
        String cid = null;
        try {
            JSONObject jobj = new JSONObject(jsonMsg);
            cid = jobj.getString("clientId");
            // Requests with an empty client id are dropped without any reply.
            if (!TextUtils.isEmpty(cid)) {
                // getJSONObject and getString throw when a key is missing or has the wrong type,
                // so such a request, like any exception from dispatchRequest, ends in a
                // RUNTIME_ERROR callback.
                JSONObject param = jobj.getJSONObject("param");
                JSONObject object = param instanceof JSONObject ? (JSONObject) param : null;
                String func = jobj.getString("func");
                String bundleName = jobj.getString("bundleName");
                JsonMessage message = new JsonMessage("call");
                message.setBundleName(bundleName);
                message.setFunc(func);
                message.setParam(object);
                message.setClientId(cid);
                dispatchRequest(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(cid)) {
                try {
                    sendCallback(cid, JsonMessage.ErrorCode.RUNTIME_ERROR);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public void dispatchRequest(final JsonMessage message) throws JSONException {
        if (message != null) {
            // A null or empty func is answered at once with INVALID_PARAMETER instead of being
            // dispatched.
            if (TextUtils.isEmpty(message.getFunc())) {
                sendCallback(message.getClientId(), JsonMessage.ErrorCode.INVALID_PARAMETER);
            } else {
                runOnMainThread(new ErrorReportTask(this, message));
            }
        }
    }

    /**
     * The error is sent as the enum ordinal, so reordering ErrorCode changes the values receivers
     * see. The callback is sent directly through the listener.
     */
    final void sendCallback(String cid, JsonMessage.ErrorCode errorCode) throws JSONException {
        // No callback is built for an empty client id; otherwise the param is {"error": n} with n
        // the constant's position in ErrorCode.
        if (!TextUtils.isEmpty(cid)) {
            JSONObject json = new JSONObject();
            json.put("error", errorCode.ordinal());

            JsonMessage callback = new JsonMessage("callback");
            callback.setParam(json);
            callback.setClientId(cid);

            listener.send(callback);
        }
    }

    private static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // Runs inline when the caller is already on the main looper's thread, so the task
            // finishes before dispatchRequest returns; from any other thread it is posted and runs
            // later.
            boolean isRun = Looper.getMainLooper() == Looper.myLooper();
            if (isRun) {
                runnable.run();
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * Always returns NONE_ERROR; a null message or any func other than "toast" does nothing.
     */
    final JsonMessage.ErrorCode invokeSync(final JsonMessage message) {
        if (message != null) {
            if ("toast".equals(message.getFunc())) {
                showToast(message);
            }
        }
        return JsonMessage.ErrorCode.NONE_ERROR;
    }

    private void showToast(final JsonMessage message) {
        final JSONObject param = message.getParam();
        // optString and optInt give an empty string and 0 for absent keys, so a request without a
        // duration gets the short toast.
        final String content = param.optString("content");
        final int duration = param.optInt("duration");
        int len = Toast.LENGTH_LONG;
        // Values under 2500 pick LENGTH_SHORT: a duration of 2000 gives a short toast, 2500 or
        // 3000 a long one.
        if (duration < 2500) {
            len = Toast.LENGTH_SHORT;
        }
        Toast.makeText(context, content, len).show();
        // Schedules a ToastCallbackTask for the message on a new Timer after 3500 ms for a long
        // toast or 2000 ms for a short one, matching the standard toast lengths.
        new Timer().schedule(new ToastCallbackTask(this, message), len == Toast.LENGTH_LONG ? 3500 : 2000);
    }
}
