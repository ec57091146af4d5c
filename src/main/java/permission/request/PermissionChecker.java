package permission.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tells which permissions are granted. Special permissions are granted on their own settings
 * screen and read from there; the others are runtime permissions, read with checkSelfPermission
 * under the name the running Android version knows.
 */
public final class PermissionChecker {
    //region Internal static properties
    /** Granted on a settings screen of their own, not through the runtime dialog. */
    private static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.REQUEST_INSTALL_PACKAGES);
    //endregion

    //region Constructors
    private PermissionChecker() {}
    //endregion

    public static boolean isSpecialPermission(@NonNull final String permission) { return SPECIAL_PERMISSIONS.contains(permission); }
    public static boolean isGranted(@NonNull final Context context, @NonNull final List<String> permissions) {
        for (final String p_ : permissions) if (!PermissionChecker.isGranted(context, p_)) return false;
        return true;
    }
    public static @NonNull List<String> getDeniedPermissions(@NonNull final Context context, @NonNull final List<String> permissions) {
        final List<String> denied = new ArrayList<>();
        for (final String p_ : permissions) if (!PermissionChecker.isGranted(context, p_)) denied.add(p_);
        return denied;
    }

    static boolean isGranted(@NonNull final Context context, @NonNull final String permission) {
        final int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                if (sdk >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager();
                break;  // Older versions: the storage runtime permissions stand for it.
            case Manifest.permission.SYSTEM_ALERT_WINDOW: return sdk < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS: return sdk < Build.VERSION_CODES.M || Settings.System.canWrite(context);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES: return sdk < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
            default:
                // A runtime permission newer than this Android version, with no older name, is
                // something the system does not restrict here (e.g. notifications below 13).
                if (sdk < PermissionChecker.getIntroducedVersion(permission) && PermissionChecker.getRuntimePermissions(permission).contains(permission)) return true;
        }
        for (final String p_ : PermissionChecker.getRuntimePermissions(permission)) {
            if (ContextCompat.checkSelfPermission(context, p_) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * The names to ask through the runtime dialog for this permission on the running Android
     * version; empty for a special permission that is granted on its settings screen.
     */
    static @NonNull List<String> getRuntimePermissions(@NonNull final String permission) {
        final int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                if (sdk >= Build.VERSION_CODES.R) return Collections.emptyList();
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                if (sdk >= Build.VERSION_CODES.TIRAMISU) break;
                return Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                // Before Android 10 the precise location permission also covered the background.
                if (sdk >= Build.VERSION_CODES.Q) break;
                return Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION);
            default:
                if (PermissionChecker.isSpecialPermission(permission)) return Collections.emptyList();
        }
        return Collections.singletonList(permission);
    }

    /** The Android version (API level) that brought in this permission; 23 for the older runtime permissions. */
    static int getIntroducedVersion(@NonNull final String permission) {
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE: return Build.VERSION_CODES.R;
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
            case Manifest.permission.POST_NOTIFICATIONS: return Build.VERSION_CODES.TIRAMISU;
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION: return Build.VERSION_CODES.Q;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES: return Build.VERSION_CODES.O;
            default: return Build.VERSION_CODES.M;
        }
    }
}
