package com.bm.jszb.easeuidemo.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class VerifyUtil {

    /**
     * Groups the thousands of a number: "1234567" gives "1,234,567", "1234.5" gives "1,234.50";
     * a whole number written with a decimal part ("3.0") gives "3". Text that is no number
     * throws NumberFormatException.
     */
    public static String fmtMicrometer(String text) {
        BigDecimal value = new BigDecimal(text.trim());
        boolean whole = value.signum() == 0 || value.stripTrailingZeros().scale() <= 0;
        DecimalFormat format = new DecimalFormat(whole ? "#,##0" : "#,##0.00");
        return format.format(value);
    }
}
