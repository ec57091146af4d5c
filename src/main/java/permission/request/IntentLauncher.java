package permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

// Starts settings screens; where one is missing, the app's details screen takes its place.
public final class IntentLauncher {
    interface Starter { void start(Intent intent); }

    private IntentLauncher() {}

    public static void startActivity(Context context, Intent intent) { start(context, intent, context::startActivity); }
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) { start(activity, intent, i -> activity.startActivityForResult(i, requestCode)); }

    // False when nothing could be started, so no result will come back.
    static boolean start(Context context, Intent intent, Starter starter) {
        for (Intent i : new Intent[]{intent, PermissionUtils.getAppDetailsIntent(context).addFlags(intent.getFlags())}) {
            try {
                starter.start(i);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return false;
    }
}
