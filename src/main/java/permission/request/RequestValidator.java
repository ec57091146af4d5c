package permission.request;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The checks PermissionRequest.start runs. The first two run always and stop a request that
 * cannot run (throwing in check mode); the others run only in check mode and throw on a request
 * that the manifest or the platform does not back, so the mistake shows in a debug build.
 */
public final class RequestValidator {
    //region Internal static properties
    /** Never granted to an app that is not part of the system. */
    private static final List<String> SYSTEM_ONLY_PERMISSIONS = Arrays.asList(
            Manifest.permission.WRITE_SECURE_SETTINGS,
            Manifest.permission.INSTALL_PACKAGES,
            Manifest.permission.READ_LOGS,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.CHANGE_CONFIGURATION);
    private static final List<String> LOCATION_PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    //endregion

    //region Constructors
    private RequestValidator() {}
    //endregion

    /** The request needs a live ComponentActivity: the answers come back through its result registry. */
    public static boolean checkActivityStatus(@Nullable final Activity activity, final boolean checkMode) {
        if (activity == null) return RequestValidator.fail(checkMode, new IllegalArgumentException("The context of a permission request must be an Activity"));
        if (activity.isFinishing() || activity.isDestroyed()) return RequestValidator.fail(checkMode, new IllegalStateException(activity.getClass().getName() + " is finishing; the permission request cannot be shown"));
        if (!(activity instanceof ComponentActivity)) return RequestValidator.fail(checkMode, new IllegalArgumentException(activity.getClass().getName() + " is not a ComponentActivity; it cannot receive the answer"));
        return true;
    }
    public static boolean checkPermissionArgument(@NonNull final List<String> permissions, final boolean checkMode) {
        if (permissions.isEmpty()) return RequestValidator.fail(checkMode, new IllegalArgumentException("No permission to request"));
        return true;
    }

    /** A permission newer than the app's targetSdkVersion is not granted to it. */
    public static void checkTargetSdkVersion(@NonNull final Context context, @NonNull final List<String> permissions) {
        final int target = context.getApplicationInfo().targetSdkVersion;
        for (final String p_ : permissions) {
            final int needed = PermissionChecker.getIntroducedVersion(p_);
            if (target < needed) throw new IllegalStateException(p_ + " needs targetSdkVersion " + needed + " or higher; the app targets " + target);
        }
    }
    /** Without the declaration the "install unknown apps" screen does not list the app. */
    public static void checkInstallPackagesPermission(@NonNull final Context context, @NonNull final List<String> permissions, @NonNull final PermissionInfo info) {
        if (permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES) && !info.isDeclared(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            throw new IllegalStateException(context.getPackageName() + " requests " + Manifest.permission.REQUEST_INSTALL_PACKAGES + " without declaring it in AndroidManifest.xml");
        }
    }
    /**
     * Drops names the running Android version no longer grants: WRITE_EXTERNAL_STORAGE from
     * Android 13, and READ/WRITE_EXTERNAL_STORAGE from Android 11 when all-files access
     * (MANAGE_EXTERNAL_STORAGE) is asked, since it covers them.
     */
    public static void optimizeDeprecatedPermissions(@NonNull final List<String> permissions) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (sdk >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    /** Background location has a screen of its own; it cannot share a request with other kinds of permission. */
    public static void checkBackgroundPermissions(@NonNull final List<String> permissions) {
        if (!permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) return;
        for (final String p_ : permissions) {
            if (!LOCATION_PERMISSIONS.contains(p_)) throw new IllegalArgumentException(Manifest.permission.ACCESS_BACKGROUND_LOCATION + " cannot be requested together with " + p_);
        }
    }
    /** Background location builds on a declared foreground location permission, which Android 11 wants granted first. */
    public static void checkBackgroundLocationPermission(@Nullable final Activity activity, @NonNull final List<String> permissions, @NonNull final PermissionInfo info) {
        if (!permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) return;
        if (!info.isDeclared(Manifest.permission.ACCESS_FINE_LOCATION) && !info.isDeclared(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new IllegalStateException(Manifest.permission.ACCESS_BACKGROUND_LOCATION + " needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION declared in AndroidManifest.xml");
        }
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !PermissionChecker.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionChecker.isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new IllegalStateException("From Android 11, request a foreground location permission before " + Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
    }
    /** A special permission's settings screen only lists apps that declare it. */
    public static void checkSpecialPermissions(@NonNull final List<String> permissions, @NonNull final PermissionInfo info) {
        for (final String p_ : permissions) {
            if (PermissionChecker.isSpecialPermission(p_) && !info.isDeclared(p_)) throw new IllegalStateException("Special permission " + p_ + " is not declared in AndroidManifest.xml; its settings screen would not list the app");
        }
    }
    /** Below Android 11 all-files access is asked as READ/WRITE_EXTERNAL_STORAGE, so those must be declared too. */
    public static void checkManagerPermission(@NonNull final List<String> permissions, @NonNull final PermissionInfo info) {
        if (!permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) return;
        for (final String p_ : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!info.isDeclared(p_)) throw new IllegalStateException(Manifest.permission.MANAGE_EXTERNAL_STORAGE + " needs " + p_ + " declared too: it stands in for it below Android 11");
        }
    }
    public static void checkSpecialOnlyPermissions(@NonNull final List<String> permissions) {
        for (final String p_ : permissions) {
            if (SYSTEM_ONLY_PERMISSIONS.contains(p_)) throw new IllegalArgumentException(p_ + " is only granted to system apps");
        }
    }
    /** From Android 13, an app targeting 13 is never granted READ_EXTERNAL_STORAGE: it asks READ_MEDIA_IMAGES/VIDEO/AUDIO. */
    public static void checkSystemVersion(@NonNull final Context context, @NonNull final List<String> permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            throw new IllegalStateException(Manifest.permission.READ_EXTERNAL_STORAGE + " is not granted on Android 13 to an app targeting it; request READ_MEDIA_IMAGES, READ_MEDIA_VIDEO or READ_MEDIA_AUDIO");
        }
    }
    /** Each permission, and the older name it is asked under on this Android version, must be declared. */
    public static void checkManifestPermissions(@NonNull final Context context, @NonNull final List<String> permissions, @NonNull final PermissionInfo info) {
        for (final String p_ : permissions) {
            final List<String> names = new ArrayList<>(PermissionChecker.getRuntimePermissions(p_));
            if (!names.contains(p_)) names.add(p_);
            for (final String n_ : names) {
                if (!info.isDeclared(n_)) throw new IllegalStateException(context.getPackageName() + " requests " + n_ + " without declaring it in AndroidManifest.xml");
            }
        }
    }
    /** Special permissions first: their settings screens come before the runtime dialog, in this order. */
    public static void reorderPermissions(@NonNull final List<String> permissions) {
        final List<String> special = new ArrayList<>();
        for (final String p_ : permissions) if (PermissionChecker.isSpecialPermission(p_)) special.add(p_);
        permissions.removeAll(special);
        permissions.addAll(0, special);
    }

    /** Throws the problem in check mode; otherwise the request is dropped quietly. */
    private static boolean fail(final boolean checkMode, @NonNull final RuntimeException problem) {
        if (checkMode) throw problem;
        return false;
    }
}
