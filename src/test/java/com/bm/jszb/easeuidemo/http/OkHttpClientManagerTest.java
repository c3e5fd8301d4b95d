/*
 * Checks OkHttpClientManager.postSync against a local HttpServer that records the path,
 * Content-Type and body of each request. Before each test the server starts on a free loopback
 * port and BACKEND_PROPERTY is pointed at it; requests addressed to another host arrive here with
 * their path unchanged, so the property replaces scheme, host and port. One test sends plain
 * fields and expects a URL-encoded form; the other sends a file and expects multipart with
 * progress callbacks. The property is cleared after each test so it cannot leak into other
 * classes.
 */
package com.bm.jszb.easeuidemo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/** The second backend's client: fields, files with progress, and the jszb.backend setting. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {
    /**
     * Gives each test its own temporary directory for the uploaded file, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * One entry per request in arrival order: path, Content-Type and body joined by newlines.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, read back below through getAddress(); a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                byte[] buffer = new byte[4096];
                // Reads the whole body before answering; read returns -1 at the end of the stream,
                // which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // The entry is added before the response is sent, so by the time postSync returns
                // with the answer, the request is already recorded.
                requests.add(exchange.getRequestURI().getPath() + "\n"
                        + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8"));
                byte[] answer = "{\"data\":\"ok\"}".getBytes("UTF-8");
                // The declared length equals the bytes written, and closing the response stream
                // completes the exchange.
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        System.setProperty(OkHttpClientManager.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(OkHttpClientManager.BACKEND_PROPERTY);
        server.stop(0);
    }

    private static OkHttpClientManager.Param param(String key, String value) {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = key;
        p.value = value;
        return p;
    }

    @Test
    public void postsFieldsAsAFormToTheConfiguredBackend() throws IOException {
        // The null file array, key and listener mean only the field is sent.
        Response response = OkHttpClientManager.postSync("https://api.server.example/gym/rest/member/detail.do",
                null, null, null, param("data", "a b&c"));

        assertEquals("{\"data\":\"ok\"}", response.body().string());
        // The limit of 3 keeps any newlines inside the body within the third piece.
        String[] request = requests.get(0).split("\n", 3);
        assertEquals("/gym/rest/member/detail.do", request[0]);
        assertTrue(request[1], request[1].startsWith("application/x-www-form-urlencoded"));
        // The value is percent-encoded, the space as %20 and & as %26, so "a b&c" cannot split
        // into two fields.
        assertEquals("data=a%20b%26c", request[2]);
    }

    @Test
    public void postsFilesAsPartsAndReportsTheirProgress() throws IOException {
        File file = folder.newFile("card.jpg");
        // 20000 bytes of 'x', so the file's content can be found as plain text inside the
        // multipart body.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = 'x';
        }
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        final List<long[]> progress = new ArrayList<>();
        final List<String> keys = new ArrayList<>();

        // "111" is both the part name the file is sent under and the key passed back to the
        // listener.
        OkHttpClientManager.postSync("https://api.server.example/gym/rest/x.do", new File[]{file}, "111",
                new OkHttpClientManager.ProgressListener() {
                    @Override
                    public void transferred(String key, long num, long total) {
                        keys.add(key);
                        progress.add(new long[]{num, total});
                    }
                }, param("data", "abc"));

        String[] request = requests.get(0).split("\n", 3);
        assertTrue(request[1], request[1].startsWith("multipart/form-data"));
        assertTrue(request[2].contains("name=\"data\""));
        assertTrue(request[2].contains("abc"));
        assertTrue(request[2].contains("name=\"111\"; filename=\"card.jpg\""));
        assertTrue(request[2].contains(new String(bytes, "UTF-8")));
        // The last progress call reports all 20000 of 20000 bytes, with num equal to total.
        long[] last = progress.get(progress.size() - 1);
        assertEquals(20000, last[0]);
        assertEquals(20000, last[1]);
        assertEquals("111", keys.get(0));
    }
}
