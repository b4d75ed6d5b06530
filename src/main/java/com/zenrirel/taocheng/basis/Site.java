/*
 * Holds the server endpoint URLs and small shared helpers: toasts, turning a request failure into
 * a message, date reformatting, mobile and email checks, and input filters for EditText. Every
 * endpoint is Server followed by a handler path. The filters check each character entered against
 * a one-character class and drop the characters that fail.
 */
package com.zenrirel.taocheng.basis;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 服务器地址与公用方法。地址取自系统属性 taocheng.server，未设置时为默认服务器。
 */
public class Site {
    /**
     * Read once when the class loads. The endpoints below are built from it, so changing the
     * property later has no effect.
     */
    public static final String Server = System.getProperty("taocheng.server", "http://203.0.113.10:9008");

    public static final String Home = Server + "/Home.ashx";
    public static final String SeekS = Server + "/SeekS.ashx";
    public static final String JouenryOne = Server + "/JouenryOne.ashx";
    public static final String Calendar = Server + "/Calendar.ashx";
    public static final String Login = Server + "/Login.ashx";
    public static final String Codem = Server + "/Codem.ashx";
    public static final String BackPass = Server + "/BackPass.ashx";
    public static final String TabOne = Server + "/TabOne.ashx";
    public static final String TabTwo = Server + "/TabTwo.ashx";
    public static final String TabThree = Server + "/TabThree.ashx";
    public static final String TabFour = Server + "/TabFour.ashx";
    public static final String AddT = Server + "/AddT.ashx";
    public static final String AddS = Server + "/AddS.ashx";
    public static final String AddV = Server + "/AddV.ashx";
    public static final String Order = Server + "/Order.ashx";
    public static final String AirNumber = Server + "/AirNumber.ashx";
    public static final String AirRefund = Server + "/AirRefund.ashx";
    public static final String Indent = Server + "/Indent.ashx";
    public static final String Shopping = Server + "/Shopping.ashx";
    public static final String Reservation = Server + "/Reservation.ashx";
    public static final String Pay = Server + "/Pay.ashx";
    public static final String GrogSeek = Server + "/GrogSeek.ashx";
    public static final String GrogItem = Server + "/GrogItem.ashx";
    public static final String GrogDetails = Server + "/GrogDetails.ashx";
    public static final String AirGrogImage = Server + "/AirGrogImage.ashx";
    public static final String AirSeek = Server + "/AirSeek.ashx";
    public static final String AirDetails = Server + "/AirDetails.ashx";
    public static final String SeekTwo = Server + "/SeekTwo.ashx";
    public static final String AirOrGsog = Server + "/AirOrGsog.ashx";
    public static final String AirApace = Server + "/AirApace.ashx";
    /** 检查更新接口 */
    public static final String Update = Server + "/PhoneIndex.ashx";

    /**
     * Eleven digits, starting with 1 with a second digit from 3 to 9. For example, 13812345678
     * matches and 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Requires one @ and a dot followed by at least two letters in the domain part.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static void buttonToasts(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void centerToasts(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 请求失败的提示：服务器的原因原样显示，其他为网络问题 */
    public static void error(Context context, Exception e) {
        // StringCallback throws IllegalStateException carrying the server's Reason when Results is
        // false, so that text is shown. Any other exception is reported as a network failure.
        if (e instanceof IllegalStateException) {
            buttonToasts(context, e.getMessage());
        } else {
            buttonToasts(context, "没有连接到网络!");
        }
    }

    /** yyyy-MM-dd 转为 MM月dd日 */
    public static String getTime(String date) {
        // The year is dropped, and month and day keep two digits. Input that cannot be parsed,
        // including null, is returned unchanged.
        try {
            return new SimpleDateFormat("MM月dd日", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 姓名：只能输入汉字和字母 */
    public static void setEditText(EditText editText) {
        // setFilters replaces every filter already on the view, including any length limit.
        editText.setFilters(new InputFilter[]{filter("[\\u4e00-\\u9fa5A-Za-z]")});
    }

    /** 汉字、字母和数字（抬头、开户行、详细地址） */
    public static void setEditTextSZ(EditText editText) {
        editText.setFilters(new InputFilter[]{filter("[\\u4e00-\\u9fa5A-Za-z0-9]")});
    }

    /** 汉字、字母、数字和符号（号码、密码、邮箱，以及公司地址和选出的地区） */
    public static void setEditTextSZFUH(EditText editText) {
        // \x20-\x7e is printable ASCII, including the space.
        editText.setFilters(new InputFilter[]{filter("[\\u4e00-\\u9fa5\\x20-\\x7e]")});
    }

    /**
     * Each typed or pasted character is tested on its own against the class. Returning null
     * accepts the input unchanged, while returning the kept characters drops the rest. For
     * example, pasting "ab1" into a letters-only field inserts "ab".
     */
    private static InputFilter filter(final String allowed) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (c.matches(allowed)) {
                        kept.append(c);
                    }
                }
                // Null when nothing was removed, so the original input and its spans are kept.
                return kept.length() == end - start ? null : kept;
            }
        };
    }
}
