package com.bm.jszb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bm.jszb.stub.backend.BackendServer;

import java.net.URI;
import java.util.concurrent.Callable;

/** The backend stand-in as RestClient reaches it, and waiting for its answers under Robolectric. */
public final class RunningBackend {

    private RunningBackend() {
    }

    /**
     * Starts a fresh backend and points every address of the app at it, before App is created: the
     * backend (jszb.domain), the /gym/ backend (jszb.backend), the Qiniu upload host and the OSS
     * client, which takes the stand-in as its HTTP proxy. RestClient reads jszb.domain once, so the
     * whole run keeps one port.
     */
    public static void start() throws Exception {
        String domain = System.getProperty("jszb.domain");
        int port = BackendServer.start(domain == null ? 0 : URI.create(domain).getPort());
        String host = "127.0.0.1:" + port;
        System.setProperty("jszb.domain", "http://" + host + "/");
        System.setProperty("jszb.backend", "http://" + host);
        System.setProperty("jszb.qiniu.host", host);
        System.setProperty("jszb.oss.endpoint", "http://oss.stand-in");
        System.setProperty("jszb.oss.proxy", host);
        System.setProperty("jszb.oss.key", "key");
        System.setProperty("jszb.oss.secret", "secret");
    }

    public static void stop() {
        BackendServer.stop();
    }

    /** Idles the main looper until the backend has answered nothing new for 300 ms (8 s at most). */
    public static void settle() throws Exception {
        long seen = -1;
        for (int i = 0, quiet = 0; i < 800 && quiet < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = BackendServer.answered() == seen ? quiet + 1 : 0;
            seen = BackendServer.answered();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (Retrofit answers on the main looper), 8 s at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
