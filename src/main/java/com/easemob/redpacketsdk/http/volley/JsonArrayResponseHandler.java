/*
 * Base class for GET requests that return a JSON array. request adds an RPArrayRequest to the
 * shared RedPacket request queue, with this object as both the success and the error listener. A
 * success response is cast to JSONArray and passed to the subclass's parseResponse, which reports
 * through notifySuccess or notifyError to an optional RPValueCallback. Network errors are turned
 * into a description and reported with the code errorResponse. That code also starts a token
 * refresh, gated by a stored retry flag, using either IM-token data or auth-signature data.
 */
package com.easemob.redpacketsdk.http.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.impl.RPAuthTokenPresenter;
import com.easemob.redpacketsdk.presenter.impl.RPTokenPresenter;
import com.easemob.redpacketsdk.utils.RPLogger;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketsdk.utils.RedPacketUtils;

import org.json.JSONArray;

public abstract class JsonArrayResponseHandler<T> implements Response.ErrorListener, Response.Listener {
    private RPValueCallback<T> callback;
    private Context context;

    public JsonArrayResponseHandler(Context context) {
        this.context = context;
    }

    protected RPArrayRequest createRequest(String url) {
        return new RPArrayRequest(Request.Method.GET, url, null, this, this);
    }

    public void setCallback(RPValueCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Subclasses convert the array and must themselves call notifySuccess or notifyError, because
     * the base class reports nothing on success.
     */
    protected abstract void parseResponse(JSONArray response);

    public void request(String url) {
        RedPacket.getInstance().getRequestQueue().add(createRequest(url));
    }

    public void handleResponse(JSONArray response) {
        parseResponse(response);
    }

    protected void notifySuccess(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    /**
     * The callback hears about the error before any refresh starts. If no callback is set, nothing
     * happens at all, not even for a network error. Whether an IM token is stored decides the
     * refresh path. With a token, the org, app and user ids go to RPTokenPresenter; without one,
     * the stored auth partner, sign and timestamp go to RPAuthTokenPresenter.
     */
    protected void notifyError(String error, String msg) {
        if (callback != null) {
            callback.onError(error, msg);
            if (!TextUtils.isEmpty(error) && error.equals("errorResponse")) {
                TokenData data = new TokenData();
                if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getIMToken())) {
                    data.orgName = RedPacketUtils.getInstance().getOrgName(context);
                    data.appName = RedPacketUtils.getInstance().getAppName(context);
                    data.imUserId = RPPreferenceManager.getInstance().getIMUserId();
                    data.appUserId = RPPreferenceManager.getInstance().getAppUserId();
                    data.imToken = RPPreferenceManager.getInstance().getIMToken();
                    RPLogger.log("RPToken", "TokenData Params :" + data.toString());

                    RPTokenPresenter presenter = new RPTokenPresenter(context, new ArrayTokenCallback(this));
                    // The stored retry flag allows one refresh. Clearing it right after the call
                    // keeps later errors from starting another refresh until the flag is set true
                    // again elsewhere.
                    if (RPPreferenceManager.getInstance().getRetry()) {
                        presenter.initRPToken(data);
                        RPPreferenceManager.getInstance().setRetry(false);
                    }

                } else {
                    data.authPartner = RPPreferenceManager.getInstance().getAuthPartner();
                    data.authSign = RPPreferenceManager.getInstance().getAuthSign();
                    data.authTimestamp = RPPreferenceManager.getInstance().getAuthTimestamp();
                    data.appUserId = RPPreferenceManager.getInstance().getAppUserId();
                    // With no IM token stored, the signed auth data is sent with autoRegister set
                    // to "1".
                    data.autoRegister = "1";
                    RPLogger.log("RPToken", "TokenData Params :" + data.toString());

                    RPAuthTokenPresenter presenter = new RPAuthTokenPresenter(context,
                            new ArrayAuthCallback(this));
                    if (RPPreferenceManager.getInstance().getRetry()) {
                        presenter.initAuthToken(data);
                        RPPreferenceManager.getInstance().setRetry(false);
                    }

                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // An empty description is dropped, so that error reaches neither the callback nor the
        // token refresh.
        String errorDescription = VolleyErrorParser.parseError(volleyError, context);
        if (!TextUtils.isEmpty(errorDescription)) {
            notifyError("errorResponse", errorDescription);
        }
    }

    /**
     * The raw Listener type delivers an Object. The cast expects a JSONArray and throws
     * ClassCastException for any other type.
     */
    @Override
    public void onResponse(Object response) {
        handleResponse((JSONArray) response);
    }
}
