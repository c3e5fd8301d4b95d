package com.easemob.redpacketsdk.http.volley;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.utils.RPLogger;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

/**
 * End of the partner-signature token refresh that a failed request of a JsonObjectResponseHandler started:
 * a new token lets a later failure refresh again; a failed refresh keeps further refreshes off.
 */
public class ObjectAuthCallback implements RPValueCallback<String> {
    private final JsonObjectResponseHandler<?> handler;

    public ObjectAuthCallback(JsonObjectResponseHandler<?> handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(String token) {
        RPPreferenceManager.getInstance().setRetry(true);
        RPLogger.log("RPToken", "token refreshed after a failed request of " + handler.getClass().getSimpleName());
    }

    @Override
    public void onError(String code, String message) {
        RPLogger.log("RPToken", "token refresh failed (" + code + "): " + message);
    }
}
