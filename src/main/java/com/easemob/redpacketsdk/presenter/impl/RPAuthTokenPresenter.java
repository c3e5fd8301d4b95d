/*
 * Builds the partner-signature token request from TokenData and sends it through a new
 * TokenHandler. The handler reads the token from the answer and reports it, or an error, to the
 * callback passed to the constructor.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.content.Context;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.TokenData;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the red-packet service for a token with the partner signature and gives it to the
 * callback.
 */
public class RPAuthTokenPresenter {
    public static final String AUTH_TOKEN_URL = "https://rpv2.easemob.com/api/auth/sign";

    private final Context context;
    private final RPValueCallback<String> callback;

    public RPAuthTokenPresenter(Context context, RPValueCallback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initAuthToken(TokenData data) {
        Map<String, String> params = new HashMap<>();
        // put skips null fields, so only the fields set on data are sent.
        RPTokenPresenter.put(params, "partner", data.authPartner);
        RPTokenPresenter.put(params, "sign", data.authSign);
        RPTokenPresenter.put(params, "timestamp", data.authTimestamp);
        RPTokenPresenter.put(params, "user_id", data.appUserId);
        RPTokenPresenter.put(params, "auto_register", data.autoRegister);
        // A new handler is made for each call, so concurrent calls do not share state.
        TokenHandler handler = new TokenHandler(context);
        handler.setCallback(callback);
        handler.requestWithParams(AUTH_TOKEN_URL, params);
    }
}
