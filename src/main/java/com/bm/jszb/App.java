/*
 * Sets up the app's shared services at start-up and receives system pushes. onCreate publishes the
 * instance, starts the base library and the chat helper, builds a Qiniu UploadManager and an OSS
 * client from system properties, starts Baidu location updates into mLocation, and hooks the Umeng
 * push handler. Each notification that handler receives goes through savePush, which stores it for
 * the logged-in user from SharedPreferencesUtils and bumps the MainActivity counter if that
 * activity exists. Other code reaches these objects through getInstance, the static oss field and
 * the getters.
 */
package com.bm.jszb;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.bm.jszb.bean.SystemPushBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.db.SystemPushDao;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.ShowBaseLibraryManager;
import com.calronix.aaronlibrary.base.app.CrashApplication;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用入口：初始化基础库、聊天、上传、定位与系统推送的接收
 * <br> The upload hosts come from the settings jszb.qiniu.host, jszb.oss.endpoint and jszb.oss.proxy
 * (system properties); the OSS keys from jszb.oss.key / jszb.oss.secret.
 */
public class App extends CrashApplication {
    /**
     * Used only when the jszb.oss.endpoint property is not set.
     */
    private static final String OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";

    private static App instance;
    /**
     * Static and assigned in onCreate, so it is null until the application has been created.
     */
    public static OSS oss;

    private UploadManager mUploadManager;
    private LocationClient mLocationClient;
    /**
     * Null until the first location callback; each callback replaces it with the newest fix.
     */
    private LatLng mLocation;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so getInstance already returns this app to any code that runs
        // during the base class and library set-up.
        instance = this;
        super.onCreate();
        ShowBaseLibraryManager.init(this);
        DemoHelper.getInstance().init(this);

        String qiniuHost = System.getProperty("jszb.qiniu.host");
        // Without jszb.qiniu.host the library's default configuration is used; with it, uploads go
        // to a fixed zone holding just that one host.
        mUploadManager = qiniuHost == null ? new UploadManager()
                : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{qiniuHost})).build());
        ClientConfiguration ossConfig = new ClientConfiguration();
        String ossProxy = System.getProperty("jszb.oss.proxy");
        if (ossProxy != null) {
            // The proxy property has the form host:port and is split at the colon, so host:8080
            // gives the host 'host' and the port 8080.
            ossConfig.setProxyHost(ossProxy.split(":")[0]);
            ossConfig.setProxyPort(Integer.parseInt(ossProxy.split(":")[1]));
        }
        oss = new OSSClient(this, System.getProperty("jszb.oss.endpoint", OSS_ENDPOINT),
                new OSSPlainTextAKSKCredentialProvider(System.getProperty("jszb.oss.key", ""),
                        System.getProperty("jszb.oss.secret", "")), ossConfig);

        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
        mLocationClient.start();

        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage message) {
                super.dealWithNotificationMessage(context, message);
                // The super call keeps the library's normal notification handling; the message is
                // stored only after it.
                savePush(message);
            }
        });
    }

    /**
     * 收到的系统推送存为当前登录用户的未读消息，并计入消息数；未登录时不保存
     */
    private void savePush(UMessage message) {
        // Nothing is stored while getToken is null or empty, which includes the case where no user
        // is stored at all.
        if (TextUtils.isEmpty(getToken())) {
            return;
        }
        SystemPushBean bean = new SystemPushBean();
        bean.setUserId(SharedPreferencesUtils.getUserInfo().getId());
        bean.setMessageContent(message.text);
        bean.setIsRead(2);
        bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        SystemPushDao.saveSystemPush(bean);
        // The unread counter is bumped only when MainActivity has a live instance; the stored
        // record is kept either way.
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().addCount();
        }
    }

    /**
     * 当前登录用户的token，未登录时为空
     */
    public String getToken() {
        UserBean user = SharedPreferencesUtils.getUserInfo();
        return user == null ? null : user.getToken();
    }

    public UploadManager getQINIUUploadManager() {
        return mUploadManager;
    }

    public LatLng getmLocation() {
        return mLocation;
    }
}
