// Stand-in for the maker's base library (com.viterbi.common.utils): where saved works go (DCIM/name, created if missing) and making a saved file known to the gallery.
package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    public static String getFolderPath(Context context, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void saveToAlbum(Context context, String path) { MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null); }
}
