package com.calronix.aaronlibrary.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES of the second backend's protocol: AES/ECB/PKCS5Padding with the 16-character key the
 * caller gives (AES-128), UTF-8 text, the cipher text in Base64 without line breaks.
 */
public class AesUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 加密
     *
     * @param sSrc 明文
     * @param sKey 16 位密钥
     * @return Base64 密文
     */
    public static String Encrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes(UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @param sSrc Base64 密文
     * @param sKey 16 位密钥
     * @return 明文
     */
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey.getBytes(UTF_8), "AES"));
        byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
        return new String(original, UTF_8);
    }
}
