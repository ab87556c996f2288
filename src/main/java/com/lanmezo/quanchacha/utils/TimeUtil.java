/*
 * Turns server times and the current clock into display strings. Each public method that takes an
 * arbitrary value goes through the private parse, which reads 9 to 13 digit numbers as epoch
 * timestamps and otherwise tries each entry of PATTERNS in order, returning null when none fits.
 * Each call builds its own SimpleDateFormat with Locale.CHINA, so calls share no formatter state;
 * the constant pattern list is the only shared data.
 */
package com.lanmezo.quanchacha.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public class TimeUtil {

    /**
     * 服务端可能返回的日期格式，按顺序尝试
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd",
            "yyyy年MM月dd日",
            "yyyyMMdd"
    };

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 把服务端的时间（毫秒/秒时间戳或常见日期串）按 pattern 格式化；空值返回 ""，无法识别时原样返回
     */
    public static String getTime(Object time, String pattern) {
        if (time == null) {
            return "";
        }
        String s = String.valueOf(time).trim();
        // The literal text "null" counts as empty, as does a string that is blank after trimming.
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            return "";
        }
        Date date = parse(s);
        if (date == null) {
            // Unrecognised input is returned trimmed but otherwise unchanged, so callers still get
            // something to show.
            return s;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * time（按 pattern 解析）加上 day 天后按 pattern 返回，day 为负数即往前推，如 ("2023-06-15", "yyyy-MM-dd", -365) -> "2022-06-15"
     */
    public static String getTimeLater(String time, String pattern, int day) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date;
        try {
            // The caller's pattern is tried first, leniently by default. If it fails, parse is
            // tried, and if that fails too the current date is used, so the result is always a
            // string in the given pattern.
            date = format.parse(time);
        } catch (ParseException e) {
            date = parse(time);
        }
        if (date == null) {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_YEAR carries over month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return format.format(calendar.getTime());
    }

    /**
     * 毫秒时长转为 时:分:秒，如 90000 -> "00:01:30"
     */
    public static String getTimeAll(long millis) {
        // Negative durations clamp to zero, and hours are not wrapped at 24: 90000000 ms is 90000
        // s, which gives "25:00:00".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 动态时间：1 分钟内 "刚刚"，1 小时内 "x分钟前"，当天 "x小时前"，昨天 "昨天 HH:mm"，今年 "MM-dd"，更早 "yyyy-MM-dd"
     */
    public static String showTime(Object time) {
        if (time == null) {
            return "";
        }
        String s = String.valueOf(time).trim();
        Date date = parse(s);
        if (date == null) {
            return s;
        }
        // A negative diff means the time is in the future. Such times skip every relative label
        // and fall through to MM-dd or yyyy-MM-dd.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Integer division floors the value, so 59 min 59 s gives "59分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (diff >= 0 && sameYear && dayDiff == 0) {
            // Floored hours, so 3.5 hours earlier on the same calendar day gives "3小时前".
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (diff >= 0 && sameYear && dayDiff == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (sameYear) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 纯数字：13 位按毫秒、10 位按秒；否则按 PATTERNS 逐个解析
     */
    private static Date parse(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Digit count decides the unit. With 10 characters or fewer the value is seconds:
        // "1686787200" becomes 1686787200000 ms. With 11 to 13 characters the value is taken as
        // milliseconds. An 8-digit string such as "20230615" misses this regex and reaches the
        // yyyyMMdd pattern.
        if (s.matches("-?\\d{9,13}")) {
            long value = Long.parseLong(s);
            return new Date(s.length() <= 10 ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year. A rejected pattern lets the loop try the next one.
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
