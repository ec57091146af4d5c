package permission.request;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The steps of a request that PermissionRequest.start hands over once the request is checked:
 * asking the user, then reporting to the listener. PermissionRequest.getDefaultCallback() does
 * each step through CallbackDispatcher; a custom callback can wrap or replace any of them.
 */
public interface RequestCallback {
    /** Asks the user for the permissions that are not granted yet, then reports through this callback. */
    void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable PermissionListener listener);

    /** Some or all of the requested permissions are granted. */
    void onGranted(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean allGranted, @NonNull PermissionListener listener);

    /** Some of the requested permissions are still not granted. */
    void onDenied(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean doNotAskAgain, @NonNull PermissionListener listener);

    /**
     * The request is over; comes after onGranted/onDenied.
     *
     * @param skipped <b>true</b> if nothing was asked because everything was already granted.
     */
    void onFinish(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipped, @NonNull PermissionListener listener);
}
