/*
 * Checks PutObjectSamples.ossUpload against an OSS client built as a dynamic proxy. The proxy
 * records each put request, refuses one file by name, and builds public URLs from the bucket and
 * the key. The test hands in four files, two of which cannot be uploaded, and waits on a latch for
 * the single callback. It then compares the recorded puts, the callback's list and the urls list
 * that ossUpload fills.
 */
package com.bm.jszb.android.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** PostCall's uploads: every file of the list to the bucket, reported by its key name. */
public class PutObjectSamplesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Synchronized because the proxy adds to it from whichever thread makes the puts, and the test
     * reads it after the latch opens.
     */
    private final List<PutObjectRequest> puts = Collections.synchronizedList(new ArrayList<PutObjectRequest>());

    /** An OSS client that stores nothing: it refuses "broken.jpg" and names each object by its key. */
    private OSS oss() {
        // Only putObject and presignPublicObjectURL are answered. Any other method of the client
        // throws UnsupportedOperationException naming the method.
        return (OSS) Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class[]{OSS.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("putObject")) {
                    PutObjectRequest request = (PutObjectRequest) args[0];
                    // Refused by its path, so this request is never recorded in puts.
                    if (request.getUploadFilePath().endsWith("broken.jpg")) {
                        throw new ClientException("refused");
                    }
                    puts.add(request);
                    return new PutObjectResult();
                }
                if (method.getName().equals("presignPublicObjectURL")) {
                    return "http://" + args[0] + ".oss/" + args[1];
                }
                throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    /**
     * Each list entry is a one-entry map. Its key, img or video, is also the key under which the
     * URL comes back in the result.
     */
    private static Map<String, File> item(String key, File file) {
        Map<String, File> map = new HashMap<>();
        map.put(key, file);
        return map;
    }

    @Test
    public void uploadsEachFileInOrderAndLeavesOutTheFailedOnes() throws Exception {
        File a = folder.newFile("a.jpg");
        File broken = folder.newFile("broken.jpg");
        File c = folder.newFile("c.mp4");
        // Never created on disk. Like broken.jpg, it yields no result.
        File missing = new File(folder.getRoot(), "missing.jpg");
        final CountDownLatch done = new CountDownLatch(1);
        final List<Map<String, String>> result = new ArrayList<>();
        List<String> urls = new ArrayList<>();

        // The first constructor argument is the bucket that every put must name.
        new PutObjectSamples(oss(), "show0505", "", "").ossUpload(
                Arrays.asList(item("img", a), item("img", broken), item("img", missing), item("video", c)),
                new PutObjectSamples.UpLoad() {
                    @Override
                    public void callBack(List<Map<String, String>> list) {
                        result.addAll(list);
                        done.countDown();
                    }
                }, urls);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Two results and two puts: only a.jpg and c.mp4, in input order. The missing file never
        // reached putObject, since the proxy would have recorded it.
        assertEquals(2, result.size());
        assertEquals(2, puts.size());
        assertEquals("show0505", puts.get(0).getBucketName());
        assertEquals(a.getAbsolutePath(), puts.get(0).getUploadFilePath());
        // The object key keeps the file's extension.
        assertTrue(puts.get(1).getObjectKey().endsWith(".mp4"));
        assertEquals("http://show0505.oss/" + puts.get(0).getObjectKey(), result.get(0).get("img"));
        assertEquals("http://show0505.oss/" + puts.get(1).getObjectKey(), result.get(1).get("video"));
        // urls receives the same URLs, in the same order, as the callback's list.
        assertEquals(Arrays.asList(result.get(0).get("img"), result.get(1).get("video")), urls);
    }
}
