package com.easemob.redpacketsdk.http.volley;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.utils.RPLogger;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

/**
 * End of the IM-token token refresh that a failed request of a JsonArrayResponseHandler started:
 * a new token lets a later failure refresh again; a failed refresh keeps further refreshes off.
 */
public class ArrayTokenCallback implements RPValueCallback<String> {
    private final JsonArrayResponseHandler<?> handler;

    public ArrayTokenCallback(JsonArrayResponseHandler<?> handler) {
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
