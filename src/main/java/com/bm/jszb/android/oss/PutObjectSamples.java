package com.bm.jszb.android.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads files to an OSS bucket, one after the other on a worker thread, and reports the public
 * URL of each stored object.
 */
public class PutObjectSamples {

    /**
     * Called once, on the worker thread, when every file has been tried: one map per uploaded
     * file, from the file's key name to its URL, in the order of the list. A file whose upload
     * failed is left out.
     */
    public interface UpLoad {
        void callBack(List<Map<String, String>> list);
    }

    private final OSS oss;
    private final String testBucket;
    /** The prefix of every object key. */
    private final String testObject;

    public PutObjectSamples(OSS client, String testBucket, String testObject, String uploadFilePath) {
        this.oss = client;
        this.testBucket = testBucket;
        this.testObject = testObject;
    }

    /**
     * Uploads each file of list (a map of one key name to one file). Each stored object's URL is
     * also added to urls.
     */
    public void ossUpload(final List<Map<String, File>> list, final UpLoad upLoad, final List<String> urls) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> result = new ArrayList<>();
                for (Map<String, File> item : list) {
                    for (Map.Entry<String, File> entry : item.entrySet()) {
                        String url = upload(entry.getValue());
                        if (url != null) {
                            urls.add(url);
                            result.add(java.util.Collections.singletonMap(entry.getKey(), url));
                        }
                    }
                }
                upLoad.callBack(result);
            }
        }).start();
    }

    /** The stored object's URL, or null when the file is missing or the upload failed. */
    private String upload(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String objectKey = testObject + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        try {
            oss.putObject(new PutObjectRequest(testBucket, objectKey, file.getAbsolutePath()));
            return oss.presignPublicObjectURL(testBucket, objectKey);
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            return null;
        }
    }
}
