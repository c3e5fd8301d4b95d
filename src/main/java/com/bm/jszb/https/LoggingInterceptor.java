/*
 * Writes each HTTP exchange as text lines to the supplied Logger, with the detail set by the
 * current Level. intercept logs the request line and, if asked, the request headers and body, then
 * passes the request down the chain and times it. It then logs the status line and, if asked, the
 * response headers and body. The response body is logged from a copy of its buffered bytes, so the
 * returned Response can still be read.
 */
package com.bm.jszb.https;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 把请求与响应按级别交给Logger输出：NONE不输出，BASIC请求行与响应行，HEADERS加上头，BODY再加上文本正文
 */
public class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Defaults to NONE, so nothing is logged until setLevel is called. It is volatile so a level
     * set on one thread is seen by requests running on other threads.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        // null is stored as NONE, so getLevel never returns null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local so a concurrent setLevel cannot change the detail halfway through
        // one exchange.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
            if (requestBody != null && requestBody.contentType() != null) {
                logger.log("Content-Type: " + requestBody.contentType());
            }
        }
        if (logBody && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.log(buffer.readString(charset(requestBody.contentType())));
            } else {
                logger.log("(" + requestBody.contentLength() + "-byte body)");
            }
        }
        logger.log("--> END " + request.method());

        // Only the time spent in chain.proceed is measured, not the request logging done before
        // it.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and the same exception is rethrown, so callers see no
            // difference.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        logger.log("<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            if (isText(responseBody.contentType())) {
                // 读取整个正文而不消费它，后续解析仍能读到
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                logger.log(buffer.clone().readString(charset(responseBody.contentType())));
            } else {
                logger.log("(" + responseBody.contentLength() + "-byte body)");
            }
        }
        logger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * A missing content type counts as text. Otherwise the subtype decides: application/json
     * matches, while image/png does not and is logged only as its byte count, which is -1 when
     * unknown.
     */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html");
    }

    private static Charset charset(MediaType type) {
        // Uses the charset parameter of the content type, e.g. GBK for "text/plain; charset=GBK".
        // Falls back to UTF-8 when there is no type or no parameter.
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
