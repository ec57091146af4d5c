/*
 * Decides whether permissions are granted. The four special permissions are checked through their
 * own platform calls, and the rest through ContextCompat.checkSelfPermission on the runtime names
 * that getRuntimePermissions maps them to. settingsAction is the single table of special
 * permissions: isSpecialPermission reads it, and getRuntimePermissions reads isSpecialPermission.
 * Adding a case there therefore changes the checks, the runtime mapping and the settings screen
 * together.
 */
package permission.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Special permissions are granted on a settings screen of their own, the others through the runtime dialog.
public final class PermissionChecker {
    private PermissionChecker() {}

    public static boolean isSpecialPermission(String permission) { return settingsAction(permission) != null; }
    public static boolean isGranted(Context context, List<String> permissions) { return getDeniedPermissions(context, permissions).isEmpty(); }
    /**
     * Keeps the input order. An empty input gives an empty list, so the list form of isGranted is
     * true when no permissions are passed.
     */
    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) denied.add(p);
        return denied;
    }

    /**
     * A special permission returns from the switch where the platform can check it, and below that
     * version it counts as granted. All-files access is the exception: below Android 11 it breaks
     * out of the switch and is judged by its storage pair.
     */
    static boolean isGranted(Context context, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE: if (sdk >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager(); break;
            case Manifest.permission.SYSTEM_ALERT_WINDOW: return sdk < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS: return sdk < Build.VERSION_CODES.M || Settings.System.canWrite(context);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES: return sdk < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        // Every runtime name must be granted. Any name the switch does not match, including an
        // unknown one, is checked here as one ordinary runtime permission.
        for (String p : getRuntimePermissions(permission)) if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    // What the runtime dialog asks for the permission; empty when its settings screen grants it. Below Android 11 the storage pair stands for all-files access.
    static List<String> getRuntimePermissions(String permission) {
        // For example, on Android 10 MANAGE_EXTERNAL_STORAGE yields the two storage names. On
        // Android 11 it yields an empty list. CAMERA yields just CAMERA.
        if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return isSpecialPermission(permission) ? Collections.emptyList() : Collections.singletonList(permission);
    }

    /**
     * Null marks an ordinary runtime permission. Each non-null action is opened with the app's
     * package: URI by getPermissionSettingsIntent.
     */
    static String settingsAction(String permission) {
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE: return Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
            case Manifest.permission.SYSTEM_ALERT_WINDOW: return Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            case Manifest.permission.WRITE_SETTINGS: return Settings.ACTION_MANAGE_WRITE_SETTINGS;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES: return Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
            default: return null;
        }
    }
}
