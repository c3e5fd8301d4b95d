/*
 * Volley request that sends its params as a form and parses the answer body as one JSONObject. A
 * parsed object goes to the listener; a decoding or JSON failure becomes a ParseError for the
 * error listener.
 */
package com.easemob.redpacketsdk.http.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A red-packet request whose answer is a JSON object; params are sent form-encoded (POST).
 */
public class RPObjectRequest extends Request<JSONObject> {
    /**
     * Also used by the array and post requests.
     */
    static final int TIMEOUT_MS = 15000;

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public RPObjectRequest(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
        // 0 retries: a timed-out request is reported as failed, not resent.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Map<String, String> getParams() {
        // A null map is sent as no parameters instead of causing a failure.
        return params == null ? Collections.<String, String>emptyMap() : params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset and a body that is not a JSON object both reach the error
            // listener as ParseError.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
