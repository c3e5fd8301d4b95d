package com.bm.jszb.easeuidemo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The pay password goes to the server as its MD5 (TransferAmountActivity). */
public class Md5UtilTest {

    @Test
    public void givesTheLowerCaseHexDigestOfTheUtf8Bytes() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.getInstance().getMD5(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.getInstance().getMD5("123456"));
        // A byte below 0x10 keeps its leading zero ("0c").
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Util.getInstance().getMD5("a"));
    }
}
