// Stand-in for the app's backend servers (ApiService, the AES-wrapped /gym/ backend, the Qiniu and OSS upload hosts), on loopback only.
package com.bm.jszb.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 for every backend the app reaches:
 * <ul>
 * <li>paths containing "/gym/": the second backend (form field "data", AES-wrapped JSON), see {@link GymApi};</li>
 * <li>PUT of any path: an object upload of the OSS SDK;</li>
 * <li>a multipart POST carrying "token" and "file": a form upload of the Qiniu SDK;</li>
 * <li>GET /files/&lt;key&gt;: a stored upload;</li>
 * <li>everything else: the ApiService backend (form and query fields, answers code/result/data), see {@link ShowApi}.</li>
 * </ul>
 * Start it with {@code java com.bm.jszb.stub.backend.BackendServer <port> [seed.json]}.
 */
public class BackendServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    /** The fields of the answers that name pictures or videos (one name, or several joined by commas, or an array). */
    private static final Set<String> PICTURE_FIELDS = new HashSet<>(Arrays.asList("url", "imgurl", "imgUrl", "image",
            "image1", "logurl", "headImg", "headImgUrl", "headImgUrlPath", "avatar", "groupImg", "groupHeadImgUrlPath",
            "coverurl", "coverUrl", "posterurl", "giftpictureUrl", "imageUrl", "recommendImg", "httpUrl",
            "demoVideoUrl", "videoUrl", "videourl", "videoUrlPath", "videoImgUrlPath"));
    /** Answers picture fields as addresses this server serves; the records keep what was stored. */
    static final ValueFilter SERVED_PICTURES = (object, name, value) -> PICTURE_FIELDS.contains(name) ? served(value) : value;
    /** Requests answered since the start (the tests wait until it stays put). */
    private static final java.util.concurrent.atomic.AtomicLong answered = new java.util.concurrent.atomic.AtomicLong();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            System.setProperty("jszb.backend.seed", args[1]);
        }
        start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/ ; point the app at it with"
                + " -Djszb.domain=http://127.0.0.1:" + port + "/ -Djszb.backend=http://127.0.0.1:" + port
                + " -Djszb.qiniu.host=127.0.0.1:" + port);
    }

    /** Starts with a fresh store (seeded from the data file when it is found). Port 0 picks a free port; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store();
        store.seed(Store.loadSeed());
        final ShowApi show = new ShowApi(store);
        final GymApi gym = new GymApi(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, show, gym);
            } catch (Throwable t) {
                t.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
                answered.incrementAndGet();
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The address at which GET /files/&lt;key&gt; serves a stored file. */
    public static String fileUrl(String key) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + key;
    }

    /**
     * A stored picture value as an address served here: an upload key ("Fh4e...") or a relative name
     * ("files/seed-squat.jpg", "/files/key") becomes {@link #fileUrl}; addresses and empty values stay.
     */
    private static Object served(Object value) {
        if (value instanceof String[]) {
            String[] names = ((String[]) value).clone();
            for (int i = 0; i < names.length; i++) {
                names[i] = (String) served(names[i]);
            }
            return names;
        }
        if (!(value instanceof String) || ((String) value).isEmpty()) {
            return value;
        }
        String[] names = ((String) value).split(",", -1);
        for (int i = 0; i < names.length; i++) {
            String key = names[i].replaceFirst("^/?files/", "");
            if (!key.isEmpty() && !key.contains(":") && !key.contains("/")) {
                names[i] = fileUrl(key);
            }
        }
        return String.join(",", names);
    }

    /** The state of the running server (null when stopped). */
    public static synchronized Store store() {
        return store;
    }

    public static long answered() {
        return answered.get();
    }

    private static void handle(HttpExchange ex, ShowApi show, GymApi gym) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("PUT".equals(method)) {
            ossPut(ex, path, body);
            return;
        }
        if ("GET".equals(method) && path.startsWith("/files/")) {
            byte[] file = store.files.get(path.substring("/files/".length()));
            if (file == null) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/octet-stream", file);
            }
            return;
        }
        Map<String, List<String>> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, params, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (path.contains("/gym/")) {
            String answer = gym.handle(path.substring(path.indexOf("/gym/") + 5), params, files);
            send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        } else if (files.containsKey("file") && params.containsKey("token")) {
            qiniuPut(ex, params, files.get("file"));
        } else {
            Object answer = show.handle(trimSlashes(path), params);
            send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(answer, SERVED_PICTURES).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The path below the base URL: NetConfig.DOMAIN's path prefix is dropped by matching from the known endpoints. */
    private static String trimSlashes(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    /** Qiniu form upload: answers the stored key and its hash; the SDK counts an answer as OK only with a request id. */
    private static void qiniuPut(HttpExchange ex, Map<String, List<String>> params, byte[] file) throws IOException {
        String token = first(params, "token");
        if (!store.uploadTokens.contains(token)) {
            ex.getResponseHeaders().add("X-Reqid", Store.newId());
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hash = hash(file);
        String key = first(params, "key");
        if (key == null || key.isEmpty()) {
            key = hash;
        }
        store.files.put(key, file);
        JSONObject o = new JSONObject(true);
        o.put("key", key);
        o.put("hash", hash);
        ex.getResponseHeaders().add("X-Reqid", Store.newId());
        ex.getResponseHeaders().add("X-Log", "stand-in");
        send(ex, 200, "application/json", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** OSS PutObject: stores the body under its object key (virtual-host or path style) and answers its ETag. */
    private static void ossPut(HttpExchange ex, String path, byte[] body) throws IOException {
        String key = trimSlashes(path);
        store.files.put(key, body);
        ex.getResponseHeaders().add("ETag", "\"" + md5Hex(body).toUpperCase() + "\"");
        ex.getResponseHeaders().add("x-oss-request-id", Store.newId());
        send(ex, 200, "application/xml", new byte[0]);
    }

    static String first(Map<String, List<String>> params, String name) {
        List<String> l = params.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    static String hash(byte[] data) {
        return "Fh" + md5Hex(data).substring(0, 26);
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String raw, Map<String, List<String>> params) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, List<String>> params, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) {
                    files.put(name, data);
                } else {
                    params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + name.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
