package com.valnorio.videoedit2.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The current time for file names: "yyyyMMddHHmmss".
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /**
     * The current time in milliseconds.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
