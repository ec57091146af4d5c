/*
 * Builds and runs a runtime permission request. A caller gets an instance from with or
 * withFragment, adds permissions, optionally sets a RequestCallback, then calls start. start works
 * on a copy of the list. It validates the activity and the argument, adjusts deprecated entries,
 * runs manifest and platform checks only in check mode, and reorders the list. It then reports an
 * immediate grant through the callback or asks the callback to launch the request. Static helpers
 * query grant state or open the permission settings screen directly, and the check-mode flag is
 * cached both in a static field and per instance.
 */
package permission.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest {
    //region Internal static properties
    private static Boolean cached_check;  // Process-wide cache of PermissionUtils.isCheckMode().
    /**
     * Created on first call to getDefaultCallback and then shared by every request that never got
     * its own callback.
     */
    private static RequestCallback default_callback;
    //endregion

    //region Internal properties
    private @Nullable       final Context context;
    /**
     * Keeps permissions in the order they were added, without duplicates; start only reads it,
     * working on its own copy.
     */
    private @NonNull        final List<String> permissions = new ArrayList<>();
    private @Nullable             Boolean cached_result;  // Per-request cache of the check-mode flag.
    /**
     * Stays null until start, which replaces null with the shared default callback.
     */
    private @Nullable             RequestCallback callback;
    //endregion

    //region Constructors
    private PermissionRequest(@Nullable final Context contextParameter) {
        // May be null, for example when withFragment is given a fragment that is not attached to
        // an activity; start then returns without doing anything.
        context = contextParameter;
    }
    //endregion

    public static @NonNull List<String> getDeniedPermissions(@NonNull final Context context, @NonNull final List<String> permissions) { return PermissionChecker.getDeniedPermissions(context, permissions); }
    public static @NonNull RequestCallback getDefaultCallback() {
        // Each method forwards to the CallbackDispatcher method of the same name, passing this
        // callback along with the arguments unchanged.
        if (PermissionRequest.default_callback == null) PermissionRequest.default_callback = new RequestCallback() {
            @Override public void launchPermissionRequest(@NonNull final Activity a, @NonNull final List<String> p, @Nullable final PermissionListener l) { CallbackDispatcher.launchPermissionRequest(this, a, p, l); }
            @Override public void onGranted(@NonNull final Activity a, @NonNull final List<String> all, @NonNull final List<String> failed, final boolean isRequestAgain, @NonNull final PermissionListener l) { CallbackDispatcher.onGranted(this, a, all, failed, isRequestAgain, l); }
            @Override public void onFinish(@NonNull final Activity a, @NonNull final List<String> failed, final boolean isRequestAgain, @NonNull final PermissionListener l) { CallbackDispatcher.onFinish(this, a, failed, isRequestAgain, l); }
            @Override public void onDenied(@NonNull final Activity a, @NonNull final List<String> denied, @NonNull final List<String> hardDenied, final boolean refuse_ask, @NonNull final PermissionListener l) { CallbackDispatcher.onDenied(this, a, denied, hardDenied, refuse_ask, l); }
        };
        return PermissionRequest.default_callback;
    }

    /**
     * Returns whether the request is validated before it is started. The result is cached in this instance and process-wide.
     *
     * @param context The context object.
     * @return <b>true</b> if the request checks are enabled, <b>false</b> otherwise.
     */
    private boolean isCheckMode(@NonNull final Context context) {
        // Checks the instance cache first, then the static one. The first check across the process
        // calls PermissionUtils.isCheckMode, and later requests copy the stored value without
        // calling it again.
        if (cached_result == null) {
            if (PermissionRequest.cached_check == null) PermissionRequest.cached_check = PermissionUtils.isCheckMode(context);
            cached_result = PermissionRequest.cached_check;
        }
        return cached_result;
    }

    public static boolean hasAllPermissions(@NonNull final Context context, @NonNull final List<String> permissions) { return PermissionChecker.isGranted(context, permissions); }
    public static boolean hasAllPermissionsArray(@NonNull final Context context, @NonNull final String... permissions) { return PermissionRequest.hasAllPermissions(context, PermissionUtils.asArrayList(permissions)); }
    public static boolean isSpecialPermission(@NonNull final String permission) { return PermissionChecker.isSpecialPermission(permission); }
    public static void requestPermissions(@NonNull final Activity activity, @NonNull final List<String> permissions) { PermissionRequest.requestPermissionsWithCode(activity, permissions, 0x401); }
    /**
     * Starts the permission settings intent for a result, rather than showing a runtime permission
     * dialog.
     */
    public static void requestPermissionsWithCode(@NonNull final Activity activity, @NonNull final List<String> permissions, final int requestCode) { IntentLauncher.startActivityForResult(activity, PermissionUtils.getPermissionSettingsIntent(activity, permissions), requestCode); }
    public static void startPermissionRequest(@NonNull final Context context, @NonNull final List<String> permissions) {
        // An activity found behind the context is preferred, so the settings screen is opened for
        // a result.
        final Activity activity = PermissionUtils.findActivity(context);
        if (activity != null) { PermissionRequest.requestPermissions(activity, permissions); return; }
        final Intent intent = PermissionUtils.getPermissionSettingsIntent(context, permissions);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentLauncher.startActivity(context, intent);
    }
    public static void startPermissionRequestArray(@NonNull final Context context, @NonNull final String... permissions) { PermissionRequest.startPermissionRequest(context, PermissionUtils.asArrayList(permissions)); }
    public static @NonNull PermissionRequest with(@NonNull final Context context) { return new PermissionRequest(context); }
    public static @NonNull PermissionRequest withFragment(@NonNull final Fragment fragment) { return PermissionRequest.with(fragment.getActivity()); }

    /**
     * Sets the callback used for this request; the default callback is used when none is set.
     *
     * @param callback the callback to use.
     * @return the current instance for chaining builder.
     */
    public @NonNull PermissionRequest setCallback(@Nullable final RequestCallback callback) { this.callback = callback; return this; }
    /**
     * A null or empty list does nothing. Each entry is checked against the list as it grows, so
     * duplicates within the same input are also dropped.
     */
    public @NonNull PermissionRequest addPermissions(@Nullable final List<String> permissions_) { if (permissions_ != null && !permissions_.isEmpty()) { for (final String p_ : permissions_) { if (PermissionUtils.containsPermission(permissions, p_)) continue; permissions.add(p_); } } return this; }
    public @NonNull PermissionRequest addPermissionsArray(@Nullable final String... permissions) { return addPermissions(PermissionUtils.asArrayList(permissions)); }
    public void start(@Nullable final PermissionListener listener) {
        // With no context, the request ends silently and the listener is never called.
        if (context == null) return;
        if (callback == null) callback = PermissionRequest.getDefaultCallback();
        final Context ctx = context;
        final RequestCallback cb = callback;
        // The copy lets the optimize and reorder steps change the list without altering this
        // builder, so start can be called again with the original list.
        final List<String> permissions_ = new ArrayList<>(permissions);

        boolean checkMode = isCheckMode(ctx);

        final Activity activity = PermissionUtils.findActivity(ctx);
        // A failed activity or argument check ends the request without calling the listener.
        if (!RequestValidator.checkActivityStatus(activity, checkMode)) return;
        if (!RequestValidator.checkPermissionArgument(permissions_, checkMode)) return;

        // Runs whether or not checks are enabled, so the checks, the grant check and the launch
        // all see the list adjusted for this platform.
        RequestValidator.optimizeDeprecatedPermissions(permissions_);

        // Validate the request against the manifest and platform rules only when checks are enabled
        if (checkMode) {
            final PermissionInfo permissionInfo = PermissionUtils.getPermissionInfo(ctx);
            RequestValidator.checkTargetSdkVersion(ctx, permissions_);
            RequestValidator.checkInstallPackagesPermission(ctx, permissions_, permissionInfo);
            RequestValidator.checkBackgroundPermissions(permissions_);
            RequestValidator.checkBackgroundLocationPermission(activity, permissions_, permissionInfo);
            RequestValidator.checkSpecialPermissions(permissions_, permissionInfo);
            RequestValidator.checkManagerPermission(permissions_, permissionInfo);
            RequestValidator.checkSpecialOnlyPermissions(permissions_);
            RequestValidator.checkSystemVersion(ctx, permissions_);
            RequestValidator.checkManifestPermissions(ctx, permissions_, permissionInfo);
        }

        // Reordering happens after all checks and before both the grant check and the launch, so
        // both see the same final order.
        RequestValidator.reorderPermissions(permissions_);

        // If everything is already granted, onGranted gets the same list as both the full and the
        // granted set, followed by onFinish. With a null listener nothing is reported, but the
        // request still returns here instead of launching.
        if (PermissionChecker.isGranted(context, permissions_)) {
            if (listener != null) {
                cb.onGranted(activity, permissions_, permissions_, true, listener);
                cb.onFinish(activity, permissions_, true, listener);
            }
            return;
        }

        // Reached when at least one permission is missing; the launch happens even if listener is
        // null.
        cb.launchPermissionRequest(activity, permissions_, listener);
    }
}
