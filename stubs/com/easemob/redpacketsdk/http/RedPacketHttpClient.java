// Stand-in for the red-packet SDK's RedPacketHttpClient: posts to the red-packet service through RedPacket's queue (which refuses) and hands a JSON answer on as text.
package com.easemob.redpacketsdk.http;

import android.content.Context;

import com.easemob.redpacketsdk.http.volley.JsonObjectResponseHandler;

import org.json.JSONObject;

public class RedPacketHttpClient extends JsonObjectResponseHandler<String> {

    public RedPacketHttpClient(Context context) {
        super(context);
    }

    @Override
    protected void parseResponse(JSONObject response) {
        notifySuccess(response.toString());
    }
}
