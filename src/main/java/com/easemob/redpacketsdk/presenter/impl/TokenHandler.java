/*
 * Handles an answer to either token request: takes "token" from the top level or from "data", then
 * reports success with it, or an error when neither has one.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.redpacketsdk.http.volley.JsonObjectResponseHandler;

import org.json.JSONObject;

/**
 * Reads the token out of a token answer: "token", or "data"."token".
 */
class TokenHandler extends JsonObjectResponseHandler<String> {

    TokenHandler(Context context) {
        super(context);
    }

    @Override
    protected void parseResponse(JSONObject response) {
        // optString gives an empty string when the key is missing, so the emptiness checks cover
        // both missing and empty values.
        String token = response.optString("token");
        JSONObject data = response.optJSONObject("data");
        if (TextUtils.isEmpty(token) && data != null) {
            token = data.optString("token");
        }
        if (TextUtils.isEmpty(token)) {
            // Uses the answer's own code and message, or "noToken" and a fixed text when they are
            // absent.
            handleError(response.optString("code", "noToken"), response.optString("message", "no token in answer"));
        } else {
            notifySuccess(token);
        }
    }
}
