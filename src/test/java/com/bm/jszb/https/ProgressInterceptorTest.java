/*
 * Tests the ProgressInterceptor and LoggingInterceptor used by RestClient. The client's last
 * interceptor, SERVER, answers every request with a fixed JSON body, so no socket is opened. The
 * interceptor under test is added before SERVER, so it wraps the response that SERVER builds. The
 * progress test collects every update and checks the last one against the body length. The logging
 * test switches levels on one interceptor between calls and checks what each level writes.
 */
package com.bm.jszb.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The interceptors of RestClient: download progress and the request log. */
@RunWith(RobolectricTestRunner.class)
public class ProgressInterceptorTest {

    /** Answers every call itself, so no network is used. */
    private static final Interceptor SERVER = new Interceptor() {
        @Override
        public Response intercept(Chain chain) {
            // The 32-character prefix, 20000 letters and 2-character suffix give a body of 20034
            // bytes, all ASCII.
            StringBuilder body = new StringBuilder("{\"code\":0,\"result\":\"ok\",\"data\":\"");
            for (int i = 0; i < 20000; i++) body.append('a');
            body.append("\"}");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body.toString()))
                    .build();
        }
    };

    @Test
    public void progressCountsUpToTheWholeBody() throws IOException {
        final List<long[]> updates = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor(new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        // Each update is kept as {progress, total, done as 1 or 0}.
                        updates.add(new long[]{progress, total, done ? 1 : 0});
                    }
                }))
                .addInterceptor(SERVER)
                .build();
        String body = client.newCall(new Request.Builder().url("http://localhost/x").build()).execute().body().string();

        long[] last = updates.get(updates.size() - 1);
        // The last update covers the whole body, 20034 bytes, with the total equal to the progress
        // and done set.
        assertEquals(body.getBytes("UTF-8").length, last[0]);
        assertEquals(last[0], last[1]);
        assertEquals(1, last[2]);
        // Progress never goes down from one update to the next.
        for (int i = 1; i < updates.size(); i++) {
            assertTrue(updates.get(i)[0] >= updates.get(i - 1)[0]);
        }
    }

    @Test
    public void bodyLevelLogsTheBodyAndLeavesItReadable() throws IOException {
        final List<String> lines = new ArrayList<>();
        LoggingInterceptor logging = new LoggingInterceptor(new LoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                lines.add(message);
            }
        });
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).addInterceptor(SERVER).build();
        Request request = new Request.Builder().url("http://localhost/login").build();

        client.newCall(request).execute().body().string();
        // No level has been set yet and nothing is logged, so logging starts switched off.
        assertTrue(lines.isEmpty());

        logging.setLevel(LoggingInterceptor.Level.BASIC);
        client.newCall(request).execute().body().string();
        assertTrue(lines.toString(), lines.get(0).startsWith("--> GET http://localhost/login"));
        // BASIC logs the request line but not the response body.
        for (String line : lines) assertTrue(!line.contains("\"code\":0"));

        lines.clear();
        logging.setLevel(LoggingInterceptor.Level.BODY);
        // At BODY level the caller can still read the whole body after the logger has read it.
        String body = client.newCall(request).execute().body().string();
        assertTrue(body.startsWith("{\"code\":0"));
        boolean logged = false;
        // One of the logged lines is the JSON body itself.
        for (String line : lines) logged |= line.startsWith("{\"code\":0");
        assertTrue(lines.toString(), logged);
    }
}
