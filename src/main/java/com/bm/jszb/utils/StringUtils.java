/*
 * Tells whether a string would parse as a Java int in a given radix, following Integer.parseInt's
 * digit loop but returning false instead of throwing. Digits are accumulated as a negative value
 * so Integer.MIN_VALUE fits.
 */
package com.bm.jszb.utils;

public class StringUtils {
    public static boolean isNumber(String s) {
        return isNumber(s, 10);
    }

    public static boolean isNumber(String s, int radix) {
        int i = 0, len;
        // Lowest value the negative accumulator may reach: -MAX_VALUE by default, MIN_VALUE once a
        // leading '-' is seen.
        int limit = -Integer.MAX_VALUE;
        int multmin;
        int digit;
        // Radix must be within 2..36.
        if (!(radix < Character.MIN_RADIX) && !(radix > Character.MAX_RADIX)) {
            if (s != null) {
                len = s.length();
                if (len != 0) {
                    char firstChar = s.charAt(0);
                    // A first character below '0' may only be a sign, and a lone sign is rejected.
                    if (firstChar < '0') {
                        if (firstChar == '-') {
                            limit = Integer.MIN_VALUE;
                        } else if (firstChar != '+')
                            return false;
                        if (len == 1)
                            return false;
                        i++;
                    }
                    // An accumulator below multmin would overflow on the next multiply; for radix
                    // 10 with no sign it is -214748364.
                    multmin = limit / radix;
                    int parseInt = 0;
                    while (i < len) {
                        digit = Character.digit(s.charAt(i++), radix);
                        if (digit < 0) {
                            return false;
                        }
                        if (parseInt < multmin) {
                            return false;
                        }
                        parseInt *= radix;
                        // Tests parseInt - digit < limit without overflowing. For "2147483648",
                        // -2147483640 < -2147483647+8 rejects it, while "-2147483648" passes
                        // against MIN_VALUE.
                        if (parseInt < limit + digit) {
                            return false;
                        }
                        parseInt -= digit;
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
