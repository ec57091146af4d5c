package permission.request;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Helpers shared by the request classes: argument lists, the activity behind a context, the manifest, settings screens. */
public final class PermissionUtils {
    //region Constructors
    private PermissionUtils() {}
    //endregion

    /** Check mode is on for a debuggable build: requests are then validated against the manifest and the platform rules. */
    public static boolean isCheckMode(@NonNull final Context context) { return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0; }
    /** A modifiable list of the given names; empty for null. */
    public static @NonNull List<String> asArrayList(@Nullable final String... permissions) { return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions)); }
    public static boolean containsPermission(@NonNull final List<String> permissions, @Nullable final String permission) { return permissions.contains(permission); }
    /** The Activity this context is or wraps, or null (application or service context). */
    public static @Nullable Activity findActivity(@Nullable Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Reads the permissions the app's manifest declares. */
    public static @NonNull PermissionInfo getPermissionInfo(@NonNull final Context context) {
        String[] requested = null;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (final PackageManager.NameNotFoundException ignored) {
            // Our own package is always installed; nothing declared is the only answer left.
        }
        return new PermissionInfo(requested == null ? Collections.<String>emptyList() : Arrays.asList(requested));
    }

    /**
     * The settings screen to send the user to: the screen of the first special permission in the
     * list that is not granted yet, or else the app's details screen (where runtime permissions
     * can be switched on after "don't ask again").
     */
    public static @NonNull Intent getPermissionSettingsIntent(@NonNull final Context context, @NonNull final List<String> permissions) {
        for (final String p_ : permissions) {
            if (!PermissionChecker.isSpecialPermission(p_) || PermissionChecker.isGranted(context, p_)) continue;
            final String action = PermissionUtils.getSpecialSettingsAction(p_);
            if (action != null) return new Intent(action, PermissionUtils.getPackageUri(context));
        }
        return PermissionUtils.getAppDetailsIntent(context);
    }

    static @NonNull Intent getAppDetailsIntent(@NonNull final Context context) { return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, PermissionUtils.getPackageUri(context)); }
    private static @NonNull Uri getPackageUri(@NonNull final Context context) { return Uri.parse("package:" + context.getPackageName()); }
    /** The settings action for a special permission on the running Android version; null where it has no screen of its own. */
    private static @Nullable String getSpecialSettingsAction(@NonNull final String permission) {
        final int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE: return sdk >= Build.VERSION_CODES.R ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : null;
            case Manifest.permission.SYSTEM_ALERT_WINDOW: return sdk >= Build.VERSION_CODES.M ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION : null;
            case Manifest.permission.WRITE_SETTINGS: return sdk >= Build.VERSION_CODES.M ? Settings.ACTION_MANAGE_WRITE_SETTINGS : null;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES: return sdk >= Build.VERSION_CODES.O ? Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES : null;
            default: return null;
        }
    }
}
