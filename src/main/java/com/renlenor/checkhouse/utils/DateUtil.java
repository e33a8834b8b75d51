package com.renlenor.checkhouse.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转换
 */
public class DateUtil {

    /**
     * 时间戳(秒或毫秒)转为 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String s) {
        return stampToDate(s, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳按 pattern 格式化. The server's times are epoch seconds (BatchActivity compares endTime
     * with the current time in seconds), the ones the app stamps itself (DbApiUtil.getFlagForLong)
     * epoch milliseconds: a stamp under 10^11 (1973 in milliseconds, the year 5138 in seconds) is
     * read as seconds. Text that is not a number (a date already written out, or
     * null) is returned unchanged.
     */
    public static String stampToDate(String s, String pattern) {
        long time;
        try {
            time = Long.parseLong(s.trim());
        } catch (Exception e) {
            return s;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(time < 100000000000L ? time * 1000 : time));
    }
}
