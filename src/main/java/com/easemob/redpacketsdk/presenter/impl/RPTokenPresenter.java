/*
 * Builds the IM-token request from TokenData and sends it through a new TokenHandler. The handler
 * reports the token, or an error, to the constructor's callback. The null-skipping put helper is
 * shared with RPAuthTokenPresenter.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.content.Context;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.TokenData;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the red-packet service for a token with the chat sign-in (IM token) and gives it to the
 * callback.
 */
public class RPTokenPresenter {
    public static final String TOKEN_URL = "https://rpv2.easemob.com/api/auth/token";

    private final Context context;
    private final RPValueCallback<String> callback;

    public RPTokenPresenter(Context context, RPValueCallback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initRPToken(TokenData data) {
        Map<String, String> params = new HashMap<>();
        put(params, "org_name", data.orgName);
        put(params, "app_name", data.appName);
        put(params, "im_user_id", data.imUserId);
        put(params, "app_user_id", data.appUserId);
        put(params, "im_token", data.imToken);
        // The handler parses the answer and gives the token or the error to callback.
        TokenHandler handler = new TokenHandler(context);
        handler.setCallback(callback);
        handler.requestWithParams(TOKEN_URL, params);
    }

    /**
     * Null values are left out instead of being sent; empty strings are still sent.
     */
    static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
