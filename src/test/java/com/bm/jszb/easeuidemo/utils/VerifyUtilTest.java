package com.bm.jszb.easeuidemo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The red-packet screens show the amount typed with its thousands grouped. */
public class VerifyUtilTest {

    @Test
    public void groupsThousandsAndKeepsCentsOnlyForFractions() {
        assertEquals("0", VerifyUtil.fmtMicrometer("0"));
        assertEquals("999", VerifyUtil.fmtMicrometer("999"));
        assertEquals("1,234,567", VerifyUtil.fmtMicrometer("1234567"));
        assertEquals("1,234.50", VerifyUtil.fmtMicrometer("1234.5"));
        // The fixed-amount screen passes a product of doubles such as "3.0".
        assertEquals("3", VerifyUtil.fmtMicrometer("3.0"));
        assertEquals("2,000", VerifyUtil.fmtMicrometer("" + 4.0 * 500.0));
    }

    @Test(expected = NumberFormatException.class)
    public void textThatIsNoNumberThrowsForTheCallerToCatch() {
        VerifyUtil.fmtMicrometer("12a");
    }
}
