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

    /** Starts a fresh backend. RestClient reads jszb.domain once, so the whole run keeps one port. */
    public static void start() throws Exception {
        String domain = System.getProperty("jszb.domain");
        int port = BackendServer.start(domain == null ? 0 : URI.create(domain).getPort());
        System.setProperty("jszb.domain", "http://127.0.0.1:" + port + "/");
    }

    public static void stop() {
        BackendServer.stop();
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
