/*
 * Lets a caller take over each stage of a request. Every hook receives the Activity and the
 * listener, and the report hooks get the whole request list beside the granted or denied subset.
 */
package permission.request;

import android.app.Activity;

import java.util.List;

// The steps PermissionRequest.start hands over: asking the user, then reporting to the listener.
public interface RequestCallback {
    void launchPermissionRequest(Activity activity, List<String> permissions, PermissionListener listener);

    void onGranted(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, PermissionListener listener);

    void onDenied(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionListener listener);

    void onFinish(Activity activity, List<String> allPermissions, boolean skipped, PermissionListener listener);
}
