package com.valnorio.videoedit2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaActionSound;

import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VTBStringUtils {

    private static final Pattern FORMAT_SPEC = Pattern.compile("%(%|[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z])");

    private static MediaActionSound shutterSound;

    /**
     * The text offered when a permission was refused: where to grant it.
     */
    public static String getPermissionsPrompt(Context context) {
        return "权限已被拒绝，该功能无法使用。请前往设置页面手动开启所需权限";
    }

    /**
     * The start of a saved file's name for the screen titled {@code title}; the caller appends a
     * time stamp and the extension.
     */
    public static String getSaveFileName(String title) {
        return title + "_";
    }

    /**
     * Formats an ffmpeg command line and splits it into its arguments. The format is split at
     * spaces first, so a value put in for %s stays one argument even when it holds spaces.
     */
    public static String[] getFFmpegCmd(String format, Object... args) {
        List<String> cmd = new ArrayList<>();
        int next = 0;
        for (String token : format.trim().split("\\s+")) {
            int count = 0;
            Matcher m = FORMAT_SPEC.matcher(token);
            while (m.find()) {
                if (!m.group(1).equals("%")) {
                    count++;
                }
            }
            Object[] part = new Object[count];
            System.arraycopy(args, next, part, 0, count);
            next += count;
            cmd.add(String.format(Locale.US, token, part));
        }
        return cmd.toArray(new String[0]);
    }

    /**
     * Records a saved work for the gallery: its file name, path, the key of the screen that made
     * it, and the time.
     */
    public static void insert(Context context, String key, String path) {
        VbvRecordVideoEntity entity = new VbvRecordVideoEntity();
        entity.setName(new File(path).getName());
        entity.setPath(path);
        entity.setType(key);
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        VbvDatabaseManager.getInstance(context).getRecordVideoDao().insert(entity);
    }

    /**
     * Scales a bitmap by the given ratios (video pixels per view pixel), height and width apart.
     */
    public static Bitmap scale(Bitmap bitmap, float heightRatio, float widthRatio) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Plays the camera's shutter sound after a picture is saved.
     */
    public static synchronized void playShutterSound(Context context) {
        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
        }
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
