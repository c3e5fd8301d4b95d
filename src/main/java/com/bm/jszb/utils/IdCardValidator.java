/*
 * Validates mainland resident ID numbers. The 18-digit form checks format, province code, birth
 * date and the weighted check character. The 15-digit form checks format, province code and birth
 * date, with the year taken as 19xx. Both forms share isProvince and isBirthday.
 */
package com.bm.jszb.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 居民身份证号码校验：18位（地区码、出生日期、校验码）与15位（地区码、出生日期）
 */
public class IdCardValidator {
    /**
     * One weight per each of the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11. For example, a sum of 189 gives 189 % 11 = 2, which
     * requires 'X' as the last character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区代码（前两位）
     */
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * 15位或18位身份证号是否有效（18位末位的x不区分大小写）
     */
    public static boolean isValidatedAllIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Only this entry point trims. The two length-specific methods reject surrounding spaces
        // through their regex.
        String id = idCard.trim();
        if (id.length() == 15) {
            return isValidate15IdCard(id);
        }
        return id.length() == 18 && isValidate18IdCard(id);
    }

    public static boolean isValidate18IdCard(String id) {
        // The regex guarantees that every later parseInt and charAt works on digits.
        if (id == null || !id.matches("\\d{17}[0-9xX]")) {
            return false;
        }
        if (!isProvince(id.substring(0, 2))) {
            return false;
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (!isBirthday(year, month, day)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Lower-case 'x' is accepted by upper-casing it before comparing with the table.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    public static boolean isValidate15IdCard(String id) {
        if (id == null || !id.matches("\\d{15}")) {
            return false;
        }
        if (!isProvince(id.substring(0, 2))) {
            return false;
        }
        // The 15-digit form stores only two year digits, so "85" becomes 1985.
        int year = 1900 + Integer.parseInt(id.substring(6, 8));
        int month = Integer.parseInt(id.substring(8, 10));
        int day = Integer.parseInt(id.substring(10, 12));
        return isBirthday(year, month, day);
    }

    private static boolean isProvince(String code) {
        int value = Integer.parseInt(code);
        for (int province : PROVINCES) {
            if (province == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * 日期存在，且不早于1900年、不晚于今天
     */
    private static boolean isBirthday(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        // The calendar starts at day 1 of the month, with a 0-based month. getActualMaximum then
        // gives the real month length. For example, 1999-02 gives 28, so day 29 is rejected
        // instead of rolling over into March.
        GregorianCalendar birthday = new GregorianCalendar(year, month - 1, 1);
        if (day > birthday.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birthday.set(Calendar.DAY_OF_MONTH, day);
        // The birthday is midnight of that date, so a date equal to today passes and any later
        // date fails.
        return !birthday.after(Calendar.getInstance());
    }
}
