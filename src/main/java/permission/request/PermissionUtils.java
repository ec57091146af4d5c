/*
 * Helpers the request flow shares: reading the manifest's declared permissions, unwrapping a
 * Context to its Activity, and building settings Intents. Both Intents built here carry a package:
 * URI for this app, so the screen opens on the app's own entry. getPermissionSettingsIntent picks
 * the first special permission still denied and otherwise falls back to the app details screen.
 * IntentLauncher also uses that details screen when the intended one cannot be started.
 */
package permission.request;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PermissionUtils {
    private PermissionUtils() {}

    // Debuggable builds validate requests against the manifest.
    public static boolean isCheckMode(Context context) { return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0; }
    public static List<String> asArrayList(String... permissions) { return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions)); }
    public static boolean containsPermission(List<String> permissions, String permission) { return permissions.contains(permission); }
    /**
     * Walks the ContextWrapper chain through base contexts. Returns null when the chain ends in a
     * context that is not an Activity, such as an application context.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Falls back to an empty PermissionInfo when the package is not found or declares no
     * permissions. In that case every isDeclared check fails.
     */
    public static PermissionInfo getPermissionInfo(Context context) {
        try {
            String[] p = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (p != null) return new PermissionInfo(Arrays.asList(p));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new PermissionInfo(Collections.emptyList());
    }

    // The screen of the first special permission not granted yet, else the app's details screen.
    public static Intent getPermissionSettingsIntent(Context context, List<String> permissions) {
        for (String p : permissions) {
            // The getRuntimePermissions test skips all-files access below Android 11. There it is
            // asked through the runtime dialog, not a settings screen.
            if (PermissionChecker.isSpecialPermission(p) && PermissionChecker.getRuntimePermissions(p).isEmpty() && !PermissionChecker.isGranted(context, p))
                return new Intent(PermissionChecker.settingsAction(p), packageUri(context));
        }
        return getAppDetailsIntent(context);
    }

    static Intent getAppDetailsIntent(Context context) { return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)); }
    private static Uri packageUri(Context context) { return Uri.parse("package:" + context.getPackageName()); }
}
