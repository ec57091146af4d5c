package permission.request;

import java.util.List;

// How a request ended: onGranted (allGranted false if some are not) comes before onDenied.
public interface PermissionListener {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
