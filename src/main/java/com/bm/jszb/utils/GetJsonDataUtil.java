/*
 * Reads a file from the app's assets into a string. The bytes are gathered in memory first and
 * only then decoded as UTF-8. Any I/O failure, including a missing file, returns an empty string.
 */
package com.bm.jszb.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets下的JSON文件为字符串
 */
public class GetJsonDataUtil {

    /**
     * @return 文件内容（UTF-8）；文件不存在或读取失败时为空字符串
     */
    public String getJson(Context context, String fileName) {
        // Declared outside the try so the finally block can close the stream whether open() or
        // read() failed.
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens once, after all chunks are read. A multi-byte UTF-8 character split
            // across two 4096-byte reads is therefore never broken.
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
