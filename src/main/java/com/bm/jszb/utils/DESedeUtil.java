/*
 * Encrypts and decrypts text with Triple DES in CBC mode with PKCS5 padding, using the class's key
 * and IV arrays, and carries ciphertext as Base64 text. encrypt3DES and decrypt3DES build a fresh
 * Cipher per call and share no mutable state, each undoing the other. The hex helpers turn text
 * such as "0aFF" into the bytes 0x0a, 0xff.
 */
package com.bm.jszb.utils;

import android.util.Base64;

import com.socks.library.KLog;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DESedeUtil {

    // 加密算法
    private static final String ENCRYPTION_MANNER = "DESede";
    // 密钥
    private final static byte key[] = "123456789123456789123456".getBytes();

    // 向量常量
    private final static byte iv[] = "12345678".getBytes();

    // 编码方案
    private static final String CODING_SCHEME = "UTF-8";

    // 加密
    public static String encrypt3DES(byte[] arrB) {
        String result = null;
        try {
            SecretKey secretKey = new SecretKeySpec(key, ENCRYPTION_MANNER);// 生成密钥
            Cipher cipher = Cipher.getInstance(ENCRYPTION_MANNER + "/CBC/PKCS5Padding");// 创建密码器
            IvParameterSpec ips = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ips);

            byte[] encrypt = cipher.doFinal(arrB);
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline; decrypt3DES
            // decodes with the same flag. Any failure returns null instead of throwing.
            result = new String(Base64.encode(encrypt,Base64.DEFAULT),CODING_SCHEME);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("===" + e.getMessage());
        }
        return result;
    }

    // 解密
    public static String decrypt3DES(String strIn) {
        String result = null;
        try {
            SecretKey secretKey = new SecretKeySpec(key, ENCRYPTION_MANNER);// 生成密钥
            Cipher cipher = Cipher.getInstance(ENCRYPTION_MANNER + "/CBC/PKCS5Padding");// 创建密码器
            IvParameterSpec ips = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ips);
            // Null input, malformed Base64 or bad padding all land in the catch and yield null.
            byte[] encodedBytes = Base64.decode(strIn.getBytes(CODING_SCHEME),Base64.DEFAULT);
            byte[] decode = cipher.doFinal(encodedBytes);

            result = new String(decode, CODING_SCHEME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 生成安全密钥
    private static Key keyGenerator(String keyStr) throws Exception {
        byte input[] = HexString2Bytes(keyStr);
        DESedeKeySpec KeySpec = new DESedeKeySpec(input);
        SecretKeyFactory KeyFactory = SecretKeyFactory.getInstance(ENCRYPTION_MANNER);
        return KeyFactory.generateSecret(KeySpec);
    }

    /**
     * Maps a hex digit to 0..15: 'c' and 'C' give 12, and '7' gives 7. The mask keeps other
     * characters in range rather than rejecting them.
     */
    private static int parse(char c) {
        if (c >= 'a') {
            return (c - 97 + 10) & 0x0f;
        }
        if (c >= 'A') {
            return (c - 65 + 10) & 0x0f;
        }
        return (c - 48) & 0x0f;
    }

    // 从十六进制字符串到字节数组转换
    public static byte[] HexString2Bytes(String hexstr) {
        // Two characters make one byte, high nibble first; a trailing odd character is dropped, so
        // "a1f" gives the single byte 0xa1.
        byte[] b = new byte[hexstr.length() / 2];
        int j = 0;
        for (int i = 0; i < b.length; i++) {
            char c0 = hexstr.charAt(j++);
            char c1 = hexstr.charAt(j++);
            b[i] = (byte) ((parse(c0) << 4) | parse(c1));
        }
        return b;
    }

}
