package com.valnorio.videoedit2.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * A length in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatTimeIntervalHourMinSec2(long mills) {
        long seconds = mills / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
