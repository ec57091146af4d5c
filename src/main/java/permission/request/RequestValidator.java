/*
 * Guards and rewrites a permission list before it is asked. The check methods throw
 * IllegalStateException or IllegalArgumentException on the first problem found, while the two
 * status checks return false outside check mode through fail. optimizeDeprecatedPermissions and
 * reorderPermissions change the list in place, so callers must pass a modifiable list, such as the
 * one asArrayList returns.
 */
package permission.request;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The checks PermissionRequest.start runs. The first two stop a request that cannot run (throwing in check mode); optimizeDeprecatedPermissions and reorderPermissions always run; the others run in check mode only.
public final class RequestValidator {
    private static final String BACKGROUND = Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    private RequestValidator() {}

    // The answers come back through a live ComponentActivity's result registry.
    public static boolean checkActivityStatus(Activity activity, boolean checkMode) {
        if (activity instanceof ComponentActivity && !activity.isFinishing() && !activity.isDestroyed()) return true;
        return fail(checkMode, activity + " cannot receive a permission request's answer");
    }
    /**
     * An empty list fails. In check mode fail throws, so the false result is seen only outside
     * check mode.
     */
    public static boolean checkPermissionArgument(List<String> permissions, boolean checkMode) { return !permissions.isEmpty() || fail(checkMode, "No permission to request"); }

    public static void checkTargetSdkVersion(Context context, List<String> permissions) {
        int target = context.getApplicationInfo().targetSdkVersion;
        for (String p : permissions) {
            // Maps each permission to the lowest target SDK it needs: all-files access needs R
            // (30), READ_MEDIA_* and POST_NOTIFICATIONS need TIRAMISU (33), and anything else gets
            // 0, which never throws. For example, a target of 31 with READ_MEDIA_VIDEO throws
            // because 31 < 33.
            int needed = p.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE) ? Build.VERSION_CODES.R : p.startsWith("android.permission.READ_MEDIA_") || p.equals(Manifest.permission.POST_NOTIFICATIONS) ? Build.VERSION_CODES.TIRAMISU : 0;
            if (target < needed) throw new IllegalStateException(p + " needs targetSdkVersion " + needed);
        }
    }
    // checkSpecialPermissions covers it.
    public static void checkInstallPackagesPermission(Context context, List<String> permissions, PermissionInfo info) {}
    // WRITE_EXTERNAL_STORAGE is no longer granted from Android 13; all-files access covers the storage pair from Android 11.
    public static void optimizeDeprecatedPermissions(List<String> permissions) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // removeAll drops every copy of both storage names. It only does so when all-files access
        // is in the list on Android 11 or later.
        if (sdk >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) permissions.removeAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
    public static void checkBackgroundPermissions(List<String> permissions) {
        // Every other entry must contain _LOCATION, so ACCESS_FINE_LOCATION may go along but
        // CAMERA throws. The background permission passes its own test because its name contains
        // _LOCATION.
        if (permissions.contains(BACKGROUND)) for (String p : permissions) if (!p.contains("_LOCATION")) throw new IllegalArgumentException(BACKGROUND + " cannot be requested with " + p);
    }
    public static void checkBackgroundLocationPermission(Activity activity, List<String> permissions, PermissionInfo info) {
        // Either foreground location permission declared in the manifest is enough. Whether one is
        // also in the request is not checked here.
        if (permissions.contains(BACKGROUND) && !info.isDeclared(Manifest.permission.ACCESS_FINE_LOCATION) && !info.isDeclared(Manifest.permission.ACCESS_COARSE_LOCATION))
            throw new IllegalStateException(BACKGROUND + " needs a foreground location permission declared");
    }
    // A special permission's settings screen lists only apps that declare it.
    public static void checkSpecialPermissions(List<String> permissions, PermissionInfo info) {
        for (String p : permissions) if (PermissionChecker.isSpecialPermission(p) && !info.isDeclared(p)) throw new IllegalStateException(p + " is not declared in AndroidManifest.xml");
    }
    // Below Android 11 all-files access is asked as the storage pair, so that must be declared too.
    public static void checkManagerPermission(List<String> permissions, PermissionInfo info) {
        if (!permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) return;
        // The pair is checked READ first, so the message names the first missing one.
        for (String p : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            if (!info.isDeclared(p)) throw new IllegalStateException(Manifest.permission.MANAGE_EXTERNAL_STORAGE + " needs " + p + " declared too");
    }
    public static void checkSpecialOnlyPermissions(List<String> permissions) {
        for (String p : Arrays.asList(Manifest.permission.WRITE_SECURE_SETTINGS, Manifest.permission.INSTALL_PACKAGES, Manifest.permission.READ_LOGS))
            if (permissions.contains(p)) throw new IllegalArgumentException(p + " is only granted to system apps");
    }
    // From Android 13 an app targeting it is never granted READ_EXTERNAL_STORAGE.
    public static void checkSystemVersion(Context context, List<String> permissions) {
        // All three conditions must hold. A target of 32 on an Android 13 device passes even with
        // READ_EXTERNAL_STORAGE requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
            throw new IllegalStateException(Manifest.permission.READ_EXTERNAL_STORAGE + " is not granted on Android 13+; request READ_MEDIA_*");
    }
    public static void checkManifestPermissions(Context context, List<String> permissions, PermissionInfo info) {
        for (String p : permissions) {
            // The list is copied because the lists getRuntimePermissions returns are fixed-size,
            // and add would throw on them. For all-files access below Android 11, the storage pair
            // and MANAGE_EXTERNAL_STORAGE must all be declared. For CAMERA, CAMERA is checked
            // twice.
            List<String> names = new ArrayList<>(PermissionChecker.getRuntimePermissions(p));
            names.add(p);
            for (String n : names) if (!info.isDeclared(n)) throw new IllegalStateException(context.getPackageName() + " requests " + n + " without declaring it in AndroidManifest.xml");
        }
    }
    // Special permissions first: their settings screens come before the runtime dialog.
    public static void reorderPermissions(List<String> permissions) {
        List<String> special = new ArrayList<>();
        // Keeps each group's relative order. For example, [CAMERA, SYSTEM_ALERT_WINDOW,
        // RECORD_AUDIO, WRITE_SETTINGS] becomes [SYSTEM_ALERT_WINDOW, WRITE_SETTINGS, CAMERA,
        // RECORD_AUDIO].
        for (String p : permissions) if (PermissionChecker.isSpecialPermission(p)) special.add(p);
        permissions.removeAll(special);
        permissions.addAll(0, special);
    }

    /**
     * Throws in check mode, so a debuggable build stops at the faulty request. Otherwise it
     * returns false, which the status checks pass straight back.
     */
    private static boolean fail(boolean checkMode, String problem) {
        if (checkMode) throw new IllegalStateException(problem);
        return false;
    }
}
