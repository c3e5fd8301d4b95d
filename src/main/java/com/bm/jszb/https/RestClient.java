/*
 * Builds Retrofit ApiService instances over OkHttp with 15 s connect and 20 s read timeouts,
 * FastJson conversion, NetInterceptor headers and no automatic retry on connection failure. One
 * shared instance, created when the class loads, serves api() against NetConfig.DOMAIN and logs
 * whole bodies to KLog. getProgressClient builds a fresh client on every call, for any base URL,
 * with a ProgressInterceptor attached and callbacks delivered on one background thread.
 */
package com.bm.jszb.https;

import com.baronzhang.retrofit2.converter.FastJsonConverterFactory;
import com.bm.jszb.configs.NetConfig;
import com.socks.library.KLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RestClient {
    /**
     * Created during class initialization, so api() never sees a null service.
     */
    private static RestClient mInstance = new RestClient();
    private ApiService api;
    /**
     * One thread shared by every progress client, so their callbacks run one at a time and off the
     * Android main thread.
     */
    private static final ExecutorService PROGRESS_CALLBACK_EXECUTOR = Executors.newFixedThreadPool(1);

    private RestClient() {
        LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor(new LoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                KLog.i("=======:" + message);
            }
        });
        mLoggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The application interceptor logs each call once; NetInterceptor, as a network
        // interceptor, sees each request as it is actually sent.
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .addInterceptor(mLoggingInterceptor)
                .addNetworkInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(false);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetConfig.DOMAIN)
                .client(builder.build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiService.class);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so callers should keep the returned
     * service. Its callbacks run on the shared background thread, so UI updates must be posted to
     * the main thread.
     */
    public static ApiService getProgressClient(ProgressResponseBody.ProgressListener progressListener,String domain) {
        LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor(new LoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        mLoggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new NetInterceptor())
                .addInterceptor(new ProgressInterceptor(progressListener))
                .retryOnConnectionFailure(false);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(domain)
                .client(builder.build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .callbackExecutor(PROGRESS_CALLBACK_EXECUTOR)
                .build();

        return retrofit.create(ApiService.class);
    }

    public static ApiService api() {
        return mInstance.api;
    }
}
