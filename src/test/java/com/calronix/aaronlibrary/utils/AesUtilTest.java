package com.calronix.aaronlibrary.utils;

import static org.junit.Assert.assertEquals;

import com.calronix.aaronlibrary.base.app.CrashApplication;
import com.calronix.aaronlibrary.http.ServerUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.net.URLEncoder;

/** The second backend's AES, with the keys its callers give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashApplication.class)
public class AesUtilTest {

    /** As PostCall sends a request: URL-encoded JSON under key "1234567890abcdef". */
    @Test
    public void requestRoundTripMatchesTheProtocol() throws Exception {
        String params = "{\"userId\":\"12\"}";
        String data = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "1234567890abcdef");
        // Known answer of AES-128/ECB/PKCS5 + Base64 (openssl enc -aes-128-ecb), as the backend reads it.
        assertEquals("9Y3wut0KRgBfioceFMXu/rj2hJJYKejALFhmCQ9Cw+0=", data);
        assertEquals(params, URLDecoder.decode(AesUtil.Decrypt(data, "1234567890abcdef"), "utf-8"));
    }

    /** As PostFileCall reads an answer under ServerUrl.PASS_KEY. */
    @Test
    public void answerUnderPassKeyDecrypts() throws Exception {
        assertEquals("{\"result\":0,\"msg\":\"ok\"}",
                AesUtil.Decrypt("XkemNSaEPclxxpiCFV2oV/W9Ff3odR2hv+M8yxOEZpQ=", ServerUrl.PASS_KEY));
    }
}
