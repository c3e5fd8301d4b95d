/*
 * Fetches a url into cache/download/<fileName> with one shared OkHttp client and reports progress,
 * success or failure through OnDownloadListener. A file already there with nonzero length is
 * returned at once. Otherwise the body is streamed to a .part file on OkHttp's worker thread and
 * renamed into place when complete. Callbacks from the network path are posted to the main looper
 * through MAIN, while the cached-file and bad-url answers are given directly on the caller's
 * thread.
 */
package com.calronix.aaronlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's cache (download/), telling the listener on the main thread.
 * A file that is already there is not fetched again.
 */
public class DownloadUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        /**
         * @param speed bytes per second so far
         */
        void onProgress(long soFarBytes, long totalBytes, int percent, int speed);

        void onFinished(File file, boolean isAlreadyExist);

        void onError(String exception);
    }

    public static void downloadFile(Context context, String url, String fileName, final OnDownloadListener listener) {
        File dir = new File(context.getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File file = new File(dir, fileName);
        // An empty file does not count as cached and is downloaded again.
        if (file.exists() && file.length() > 0) {
            listener.onFinished(file, true);
            return;
        }
        final Request request;
        try {
            // OkHttp throws IllegalArgumentException for a url it cannot parse; that error is
            // reported synchronously.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onError(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    postError(listener, "HTTP " + response.code());
                    return;
                }
                // Writing to a side file keeps a half-finished download from being taken as cached
                // by the length check above.
                File part = new File(file.getPath() + ".part");
                long start = SystemClock.elapsedRealtime();
                try {
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(part);
                    final long total = response.body().contentLength();
                    long soFar = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    try {
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            soFar += n;
                            // At least 1 ms, so the speed calculation never divides by zero.
                            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                            final long done = soFar;
                            // contentLength is -1 when the server gives no length, so percent
                            // stays 0. For example, 512,000 of 1,024,000 bytes after 2,000 ms
                            // gives percent 50 and speed 256,000.
                            final int percent = total > 0 ? (int) (soFar * 100 / total) : 0;
                            final int speed = (int) (soFar * 1000 / elapsed);
                            // One post per buffer read, each read up to 8 KB.
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(done, total, percent, speed);
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // The final name exists only after the rename, so the file reported to
                    // onFinished is complete.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot move " + part + " to " + file);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished(file, false);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file on any read, write or rename failure.
                    part.delete();
                    postError(listener, e.getMessage());
                } finally {
                    // Closes the response on both the success and failure paths; the
                    // unsuccessful-status path closes it before returning.
                    response.close();
                }
            }
        });
    }

    private static void postError(final OnDownloadListener listener, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(message);
            }
        });
    }
}
