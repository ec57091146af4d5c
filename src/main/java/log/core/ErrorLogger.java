package log.core;

import android.util.Log;

/**
 * Writes caught errors, with their stack trace, to the log.
 */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
