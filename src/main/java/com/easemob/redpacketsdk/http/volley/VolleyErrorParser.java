/*
 * Picks one message for a failed Volley request by checking in order: network down, timeout, no
 * connection, the server's JSON message or status code, then the error's own text.
 */
package com.easemob.redpacketsdk.http.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Turns a Volley failure into the text that the callbacks receive.
 */
public class VolleyErrorParser {

    public static String parseError(VolleyError error, Context context) {
        // Checked first, so a timeout while offline is reported as no network.
        if (!isNetworkAvailable(context)) {
            return "网络不可用";
        }
        if (error instanceof TimeoutError) {
            return "网络请求超时";
        }
        if (error instanceof NoConnectionError) {
            return "网络连接失败";
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            String message = null;
            if (response.data != null) {
                try {
                    JSONObject body = new JSONObject(new String(response.data, Charset.forName("UTF-8")));
                    // Takes "message", or "msg" when it is absent; an empty result falls back to
                    // the status code.
                    message = body.optString("message", body.optString("msg"));
                } catch (Exception ignored) {
                    // not a JSON answer
                }
            }
            // A 500 answer with a non-JSON body gives the server-error text followed by 500.
            return TextUtils.isEmpty(message) ? "服务器错误：" + response.statusCode : message;
        }
        // Without a response, the error's message is used, or its toString when the message is
        // empty.
        return TextUtils.isEmpty(error.getMessage()) ? error.toString() : error.getMessage();
    }

    private static boolean isNetworkAvailable(Context context) {
        // Without a context or connectivity service, the network is assumed up and the error-type
        // checks decide.
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
