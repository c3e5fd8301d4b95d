/*
 * Base class for requests that return a JSON object. It can send through the shared RedPacket
 * request queue in three ways: a GET, a POST with a raw body, or a POST with form parameters. Each
 * request uses this handler as both listeners. Responses are cast to JSONObject and handed to the
 * subclass's parseResponse, and failures go through handleError to an optional RPValueCallback.
 * The code errorResponse also triggers a token refresh built from stored preferences, limited by a
 * stored retry flag.
 */
package com.easemob.redpacketsdk.http.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.impl.RPAuthTokenPresenter;
import com.easemob.redpacketsdk.presenter.impl.RPTokenPresenter;
import com.easemob.redpacketsdk.utils.RPLogger;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketsdk.utils.RedPacketUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class JsonObjectResponseHandler<T> implements Response.ErrorListener, Response.Listener {

    private RPValueCallback<T> callback;

    private Context context;

    public JsonObjectResponseHandler(Context context) {
        this.context = context;
    }

    /**
     * Unlike the other two builders, RPPostRequest also receives this handler as its first
     * argument. The body is passed on as a string.
     */
    protected JsonObjectRequest createJsonRequest(String url, String body) {
        return new RPPostRequest(this, Request.Method.POST, url, body, this, this);
    }

    protected RPObjectRequest createRequest(String url) {
        return new RPObjectRequest(Request.Method.GET, url, null, this, this);
    }

    /**
     * Sends the map as a POST through RPObjectRequest, while the GET builder above passes null for
     * the parameters.
     */
    protected RPObjectRequest createMapRequest(String url, Map<String, String> params) {
        return new RPObjectRequest(Request.Method.POST, url, params, this, this);
    }

    public void setCallback(RPValueCallback<T> callback) {
        this.callback = callback;
    }

    protected void notifySuccess(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    /**
     * Subclasses turn the object into a result and must themselves call notifySuccess or
     * handleError, because the base class reports nothing on success.
     */
    protected abstract void parseResponse(JSONObject response);

    public void request(String url) {
        RedPacket.getInstance().getRequestQueue().add(createRequest(url));
    }

    public void requestWithBody(String url, String body) {
        RedPacket.getInstance().getRequestQueue().add(createJsonRequest(url, body));
    }

    public void requestWithParams(String url, Map<String, String> params) {
        RedPacket.getInstance().getRequestQueue().add(createMapRequest(url, params));
    }

    public void handleResponse(JSONObject response) {
        parseResponse(response);
    }

    /**
     * The callback always receives the code and message first, and with no callback set even the
     * refresh is skipped. For errorResponse, a stored IM token selects RPTokenPresenter with org,
     * app and user ids. Otherwise RPAuthTokenPresenter is used with the stored auth partner, sign
     * and timestamp and with autoRegister set to "1".
     */
    protected void handleError(String code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
            if (!TextUtils.isEmpty(code) && code.equals("errorResponse")) {
                TokenData data = new TokenData();
                if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getIMToken())) {
                    data.orgName = RedPacketUtils.getInstance().getOrgName(context);
                    data.appName = RedPacketUtils.getInstance().getAppName(context);
                    data.imUserId = RPPreferenceManager.getInstance().getIMUserId();
                    data.appUserId = RPPreferenceManager.getInstance().getAppUserId();
                    data.imToken = RPPreferenceManager.getInstance().getIMToken();
                    RPLogger.log("RPToken", "TokenData Params :" + data.toString());
                    RPTokenPresenter presenter = new RPTokenPresenter(context, new ObjectTokenCallback(this));
                    // Runs the refresh only while the stored retry flag is true, then clears the
                    // flag so that later errors cannot start another refresh until something sets
                    // it back.
                    if (RPPreferenceManager.getInstance().getRetry()) {
                        presenter.initRPToken(data);
                        RPPreferenceManager.getInstance().setRetry(false);
                    }
                } else {
                    data.authPartner = RPPreferenceManager.getInstance().getAuthPartner();
                    data.authSign = RPPreferenceManager.getInstance().getAuthSign();
                    data.authTimestamp = RPPreferenceManager.getInstance().getAuthTimestamp();
                    data.appUserId = RPPreferenceManager.getInstance().getAppUserId();
                    data.autoRegister = "1";
                    RPLogger.log("RPToken", "TokenData Params :" + data.toString());
                    RPAuthTokenPresenter presenter = new RPAuthTokenPresenter(context, new ObjectAuthCallback(this));
                    // Uses the same one-shot retry gate as the IM-token branch, so only one kind
                    // of refresh can run per flag reset.
                    if (RPPreferenceManager.getInstance().getRetry()) {
                        presenter.initAuthToken(data);
                        RPPreferenceManager.getInstance().setRetry(false);
                    }
                }

            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors whose parsed description is empty are dropped, so neither the callback nor the
        // refresh sees them.
        String errorDescription = VolleyErrorParser.parseError(error, context);
        if (!TextUtils.isEmpty(errorDescription)) {
            handleError("errorResponse", errorDescription);
        }
    }

    /**
     * The cast expects a JSONObject, and any other delivered type throws ClassCastException before
     * parseResponse runs.
     */
    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
}
