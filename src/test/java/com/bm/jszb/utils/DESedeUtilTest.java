package com.bm.jszb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The 3DES that the login and password screens send passwords with. */
@RunWith(RobolectricTestRunner.class)
public class DESedeUtilTest {

    @Test
    public void passwordSurvivesTheRoundTrip() {
        String password = "s3cret-密码";
        String sent = DESedeUtil.encrypt3DES(password.getBytes(StandardCharsets.UTF_8));
        assertNotEquals(password, sent.trim());
        assertEquals(password, DESedeUtil.decrypt3DES(sent));
        // the same key and vector give the same text each time, so the server can compare it
        assertEquals(sent, DESedeUtil.encrypt3DES(password.getBytes(StandardCharsets.UTF_8)));
    }
}
