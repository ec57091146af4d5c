package permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * Starts settings screens. Some devices lack a special permission's screen; the app's details
 * screen is started in its place.
 */
public final class IntentLauncher {
    /** One way of starting an intent: startActivity, startActivityForResult, an ActivityResultLauncher. */
    interface Starter { void start(@NonNull Intent intent); }

    //region Constructors
    private IntentLauncher() {}
    //endregion

    public static void startActivity(@NonNull final Context context, @NonNull final Intent intent) { IntentLauncher.start(context, intent, context::startActivity); }
    public static void startActivityForResult(@NonNull final Activity activity, @NonNull final Intent intent, final int requestCode) { IntentLauncher.start(activity, intent, i -> activity.startActivityForResult(i, requestCode)); }

    /**
     * Starts the intent, or the app's details screen if nothing handles it.
     *
     * @return <b>false</b> if neither could be started, so no result will come back.
     */
    static boolean start(@NonNull final Context context, @NonNull final Intent intent, @NonNull final Starter starter) {
        try {
            starter.start(intent);
            return true;
        } catch (final ActivityNotFoundException e) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) return false;
        }
        final Intent details = PermissionUtils.getAppDetailsIntent(context).addFlags(intent.getFlags());
        try {
            starter.start(details);
            return true;
        } catch (final ActivityNotFoundException e) {
            return false;
        }
    }
}
