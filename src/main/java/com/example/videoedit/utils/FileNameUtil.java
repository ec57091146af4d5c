package com.example.videoedit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileNameUtil {

    /**
     * A suffix that makes a saved file's name unique: the current time to the millisecond.
     */
    public static String getSuffix() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
