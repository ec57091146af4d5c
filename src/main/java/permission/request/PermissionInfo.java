/*
 * Answers membership questions against the manifest's requested names by exact string match. An
 * empty list declares nothing, so every isDeclared call on it is false.
 */
package permission.request;

import java.util.List;

// The permissions the app's manifest declares.
public final class PermissionInfo {
    private final List<String> declared;

    PermissionInfo(List<String> declared) { this.declared = declared; }

    public boolean isDeclared(String permission) { return declared.contains(permission); }
}
