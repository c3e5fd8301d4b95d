/*
 * Volley request whose answer is parsed as a JSON array, using the same timeout and no-retry
 * policy as the other red-packet requests.
 */
package com.easemob.redpacketsdk.http.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * A red-packet request whose answer is a JSON array.
 */
public class RPArrayRequest extends JsonArrayRequest {

    public RPArrayRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        // 15 s per attempt and 0 retries, so a slow request fails once instead of being sent
        // again.
        setRetryPolicy(new DefaultRetryPolicy(RPObjectRequest.TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
