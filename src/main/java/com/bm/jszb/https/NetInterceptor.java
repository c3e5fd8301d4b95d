/*
 * OkHttp interceptor that copies each outgoing request and adds a Connection: close header, a
 * system header set to Android, and the app's last known latitude and longitude when a location is
 * available.
 */
package com.bm.jszb.https;

import com.baidu.mapapi.model.LatLng;
import com.bm.jszb.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义网络请求拦截器，
 * <br> 继承Interceptor 此拦截器作用主要为Https 添加通用的头文件
 * <br>
 */
public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        LatLng mLocation = App.getInstance().getmLocation();
        //获取原始的originalRequest
        Request originalRequest = chain.request();
        //获取原始的originalRequest的构建者builder
        Request.Builder builder = originalRequest.newBuilder();

        //Headers
        builder.addHeader("Connection","close")
                .addHeader("system","Android")
        ;
        // With no location yet, the request goes out without the coordinate headers.
        if (mLocation!=null) {
            builder.addHeader("latitude", String.valueOf(mLocation.latitude))
                    .addHeader("longitude", String.valueOf(mLocation.longitude));
        }
        //创建request
        Request request = builder.build();
        return chain.proceed(request);
    }
}
