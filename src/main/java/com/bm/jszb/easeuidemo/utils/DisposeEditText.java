/*
 * Normalizes a decimal amount in an Editable in place and returns the resulting text. It trims a
 * third decimal digit and drops a leading zero. It also deletes the final character when the text
 * does not parse as a number or exceeds max.
 */
package com.bm.jszb.easeuidemo.utils;

import android.text.Editable;

public class DisposeEditText {
    public static String onePointDecimals(Editable s, Double max, boolean maxValue) {
        // Whitespace-only input returns "" but leaves s itself unchanged.
        if (s.toString().trim().isEmpty()) {
            return "";
        } else {
            try {
                int posDot = s.toString().indexOf('.');
                // 当首字符点号，可调自动添加0,下面两行代码可实现
                if (posDot == 0) {
                    s.replace(0, 1, "0.");
                }

                if (posDot > 0) {// 存在小数点
                    int decimalLength = s.toString().length() - posDot;
                    if (decimalLength > 3) {// +1表示小数点也占一位
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Drops a leading zero before another digit, e.g. "05" becomes "5", while "0.5" is
                // kept.
                if (s.toString().indexOf("0") == 0 && s.toString().indexOf(".") != 1
                        && s.toString().length() > 1) {
                    s.delete(s.length() - 2, s.length() - 1);
                }
                // 不是合法数字时抛出异常，删除最后输入的字符
                Double.valueOf(s.toString());

                // e.g. with max 100, "1000" becomes "100".
                if (maxValue && Double.valueOf(s.toString()) > max) {
                    s.delete(s.length() - 1, s.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
                s.delete(s.length() - 1, s.length());

            }
            return s.toString();
        }
    }
}
