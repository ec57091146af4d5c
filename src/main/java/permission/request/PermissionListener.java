package permission.request;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Hears how a request ended. When some permissions are granted and others are not, onGranted
 * (with allGranted false) comes first, then onDenied; each is called at most once per request.
 */
public interface PermissionListener {
    /**
     * @param permissions the permissions that are granted now.
     * @param allGranted  <b>true</b> if every requested permission is granted.
     */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the permissions that are still not granted.
     * @param doNotAskAgain <b>true</b> if at least one of them can no longer be asked from the
     *                      dialog (the user chose "don't ask again"), so only the settings screen
     *                      (PermissionRequest.startPermissionRequest) can grant it.
     */
    default void onDenied(@NonNull final List<String> permissions, final boolean doNotAskAgain) {}
}
