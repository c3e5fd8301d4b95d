package com.easemob.redpacketsdk.http.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A red-packet POST with a JSON body and a JSON object answer. It is tagged with its handler, so
 * the queue can cancel a handler's requests.
 */
public class RPPostRequest extends JsonObjectRequest {

    public RPPostRequest(JsonObjectResponseHandler<?> handler, int method, String url, String body,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        setTag(handler);
        setRetryPolicy(new DefaultRetryPolicy(RPObjectRequest.TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
