package com.solvira.mytrot_gain.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 문자열/숫자/날짜 형식 도구.
 */
public class FormatUtil {

    public static boolean isNullorEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //천 단위 콤마 (1234 -> "1,234")
    public static String toPriceFormat(int value) {
        return new DecimalFormat("#,##0").format(value);
    }

    //천 단위 콤마, 소수는 둘째 자리까지 (1234.5 -> "1,234.5", 1234.0 -> "1,234")
    public static String toPriceFormat(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    //숫자 문자열에 천 단위 콤마. "" 이면 "0", 숫자가 아니면 그대로
    public static String toPriceFormat(String value) {
        if (isNullorEmpty(value)) return "0";
        try {
            return toPriceFormat(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    //두 자리 (5 -> "05")
    public static String twoNumber(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    //오늘 날짜 "yyyy-MM-dd"
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
    }

    //현재 분 (0~59)
    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
