/*
 * Validates a Chinese resident ID number step by step and returns the message of the first check
 * that fails: length, digits, area code, a strict birth date within the last 150 years, then the
 * check character of 18-digit numbers.
 */
package com.zenrirel.taocheng.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 身份证号码校验：15 位或 18 位，地区码、出生日期与 18 位的校验码
 */
public class IDCard {
    private static final String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33",
            "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62",
            "63", "64", "65", "71", "81", "82", "91"};
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验身份证号码，合法时返回 ""，否则返回错误信息
     */
    public static String IDCardValidate(String idCard) {
        // Null becomes empty and fails the length check; upper-casing lets a lowercase x match the
        // X check character.
        String id = idCard == null ? "" : idCard.trim().toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // A 15-digit number gets "19" after its six area digits, so both lengths give a
        // 17-character body with the yyyyMMdd birth date at 6 to 13.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字;18位号码除最后一位外,都应为数字";
        }
        boolean areaKnown = false;
        for (String code : AREA_CODES) {
            areaKnown |= code.equals(body.substring(0, 2));
        }
        if (!areaKnown) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing refuses a date such as the 30th of February instead of rolling it into
        // March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(body.substring(6, 14));
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -150);
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return "身份证生日不在有效范围";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // The 17 digits are weighted and summed, and sum % 11 indexes CHECK_CODES, so a
            // remainder of 2 demands X.
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证无效,不是合法的身份证号码";
            }
        }
        return "";
    }
}
