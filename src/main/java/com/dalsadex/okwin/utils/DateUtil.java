package com.dalsadex.okwin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for display.
 */
public class DateUtil {

    /**
     * The registration time as "yyyy-MM-dd". Accepts "yyyy-MM-dd HH:mm:ss" (cut to the date) or a
     * millisecond stamp such as "1493110529000"; anything else is shown as it is.
     */
    public static String switchCreateTime(String createTime) {
        if (createTime == null) {
            return "";
        }
        String time = createTime.trim();
        if (time.matches("\\d{10,13}")) {
            long millis = Long.parseLong(time);
            if (time.length() == 10) {
                millis = millis * 1000;
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        }
        if (time.length() >= 10 && time.charAt(4) == '-') {
            return time.substring(0, 10);
        }
        return time;
    }
}
