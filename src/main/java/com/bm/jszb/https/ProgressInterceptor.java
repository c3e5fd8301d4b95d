/*
 * Replaces each non-null response body with a ProgressResponseBody. The listener is then called as
 * the caller reads the body, not while this interceptor runs. Responses without a body pass
 * through unchanged.
 */
package com.bm.jszb.https;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 把响应正文换成ProgressResponseBody，下载进度交给ProgressListener
 */
public class ProgressInterceptor implements Interceptor {
    private final ProgressResponseBody.ProgressListener progressListener;

    public ProgressInterceptor(ProgressResponseBody.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
