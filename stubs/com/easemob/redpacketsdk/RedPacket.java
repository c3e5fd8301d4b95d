// Stand-in for the red-packet SDK's RedPacket: holds the request queue to the red-packet payment service; that service can't be had here, so the queue refuses every request with an error.
package com.easemob.redpacketsdk;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

public class RedPacket {

    private static RedPacket instance;

    private RequestQueue requestQueue;

    private RedPacket() {
    }

    public static synchronized RedPacket getInstance() {
        if (instance == null) {
            instance = new RedPacket();
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new Network() {
                @Override
                public NetworkResponse performRequest(Request<?> request) throws VolleyError {
                    throw new VolleyError("red packet service not available: " + request.getUrl());
                }
            }, 1);
            requestQueue.start();
        }
        return requestQueue;
    }
}
