package com.bm.jszb.easeuidemo.http;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * The second backend's HTTP client: posts of form fields, with files as multipart parts whose
 * upload progress goes to a ProgressListener.
 * <p>
 * Setting: when the system property {@code jszb.backend} holds a base URL (such as
 * {@code http://127.0.0.1:8080}), every request goes to that scheme, host and port instead of
 * the one in its URL; the path and query stay.
 */
public class OkHttpClientManager {
    public static final String BACKEND_PROPERTY = "jszb.backend";
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static OkHttpClient client;

    /** A form field. */
    public static class Param {
        public String key;
        public String value;

        public Param() {
        }
    }

    /** Upload progress of one file part: bytes written so far of total. */
    public interface ProgressListener {
        void transferred(String key, long num, long total);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(redirect(chain.request()));
                        }
                    })
                    .build();
        }
        return client;
    }

    private static Request redirect(Request request) {
        String base = System.getProperty(BACKEND_PROPERTY);
        HttpUrl target = base == null || base.isEmpty() ? null : HttpUrl.parse(base);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }

    /** Posts params and, under fileKey, each of files (either may be null). */
    public static void post(String url, Callback callback, File[] files, String fileKey,
                            ProgressListener listener, Param... params) {
        Form form = new Form(params, listener);
        form.addFiles(files, fileKey);
        enqueue(url, form, callback);
    }

    /** Posts params and files, file i under fileKeys[i]. */
    public static void post(String url, Callback callback, File[] files, String[] fileKeys,
                            ProgressListener listener, Param... params) {
        Form form = new Form(params, listener);
        if (files != null && fileKeys != null) {
            for (int i = 0; i < files.length && i < fileKeys.length; i++) {
                form.addFile(fileKeys[i], files[i]);
            }
        }
        enqueue(url, form, callback);
    }

    /** Posts params, files under fileKey, and two single files under their own keys. */
    public static void post(String url, Callback callback, File[] files, String fileKey,
                            String fileKeyOne, File fileOne, String fileKeyTwo, File fileTwo,
                            ProgressListener listener, Param... params) {
        Form form = new Form(params, listener);
        form.addFiles(files, fileKey);
        form.addFile(fileKeyOne, fileOne);
        form.addFile(fileKeyTwo, fileTwo);
        enqueue(url, form, callback);
    }

    /** The post of {@link #post(String, Callback, File[], String, ProgressListener, Param...)}, waiting for the answer. */
    public static Response postSync(String url, File[] files, String fileKey, ProgressListener listener,
                                    Param... params) throws IOException {
        Form form = new Form(params, listener);
        form.addFiles(files, fileKey);
        return client().newCall(form.request(url)).execute();
    }

    private static void enqueue(String url, Form form, Callback callback) {
        client().newCall(form.request(url)).enqueue(callback);
    }

    /** Fields alone go as an url-encoded form; with a file, fields and files go as multipart. */
    private static class Form {
        private final FormBody.Builder fields = new FormBody.Builder();
        private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private final ProgressListener listener;
        private boolean hasFile;

        Form(Param[] params, ProgressListener listener) {
            this.listener = listener;
            if (params != null) {
                for (Param p : params) {
                    if (p != null && p.key != null) {
                        String value = p.value == null ? "" : p.value;
                        fields.add(p.key, value);
                        multipart.addFormDataPart(p.key, value);
                    }
                }
            }
        }

        void addFiles(File[] files, String key) {
            if (files != null) {
                for (File file : files) {
                    addFile(key, file);
                }
            }
        }

        void addFile(String key, File file) {
            if (key == null || file == null || !file.isFile()) {
                return;
            }
            RequestBody part = RequestBody.create(FILE_TYPE, file);
            multipart.addFormDataPart(key, file.getName(), listener == null ? part : new ProgressBody(part, key, listener));
            hasFile = true;
        }

        Request request(String url) {
            RequestBody body = hasFile ? multipart.build() : fields.build();
            return new Request.Builder().url(url).post(body).build();
        }
    }

    /** A file part that reports the bytes written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final String key;
        private final ProgressListener listener;

        ProgressBody(RequestBody delegate, String key, ProgressListener listener) {
            this.delegate = delegate;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.transferred(key, written, total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
