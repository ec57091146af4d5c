package permission.request;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the app's manifest declares, read once per checked request by
 * PermissionUtils.getPermissionInfo and shared by the RequestValidator checks.
 */
public final class PermissionInfo {
    //region Internal properties
    private @NonNull final List<String> requestedPermissions;  // The <uses-permission> names.
    //endregion

    //region Constructors
    PermissionInfo(@NonNull final List<String> requestedPermissionsParameter) {
        requestedPermissions = Collections.unmodifiableList(new ArrayList<>(requestedPermissionsParameter));
    }
    //endregion

    public boolean isDeclared(@NonNull final String permission) { return requestedPermissions.contains(permission); }
}
