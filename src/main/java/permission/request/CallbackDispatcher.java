/*
 * Each launchPermissionRequest makes a Request that registers two result launchers under fresh
 * keys and calls next. Every result returns to next, which re-checks the activity and permission
 * state and runs again until nothing is left to show. report then unregisters the launchers and
 * splits the permissions into granted and denied. The static onGranted and onDenied pass results
 * straight to the PermissionListener; onFinish does nothing.
 */
package permission.request;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The default RequestCallback's work: each special permission's settings screen (re-checked on return), then one runtime dialog for the rest, then the report.
public final class CallbackDispatcher {
    /**
     * Incremented per Request so each one's registry keys differ from those of the others.
     */
    private static int nextKey;

    private CallbackDispatcher() {}

    public static void launchPermissionRequest(RequestCallback callback, Activity activity, List<String> permissions, PermissionListener listener) {
        // The cast needs a ComponentActivity; any other Activity throws ClassCastException here.
        new Request(callback, (ComponentActivity) activity, permissions, listener).next();
    }
    public static void onGranted(RequestCallback callback, Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, PermissionListener listener) { listener.onGranted(grantedPermissions, allGranted); }
    public static void onDenied(RequestCallback callback, Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionListener listener) { listener.onDenied(deniedPermissions, doNotAskAgain); }
    public static void onFinish(RequestCallback callback, Activity activity, List<String> allPermissions, boolean skipped, PermissionListener listener) {}

    private static final class Request {
        final RequestCallback callback;
        final ComponentActivity activity;
        final List<String> permissions;
        final PermissionListener listener;
        /**
         * Special permissions whose settings screen was already opened, so each is opened at most
         * once per request.
         */
        final List<String> shown = new ArrayList<>();
        /**
         * Makes the runtime dialog appear at most once per request.
         */
        boolean runtimeAsked;
        final ActivityResultLauncher<Intent> settings;
        final ActivityResultLauncher<String[]> runtime;

        Request(RequestCallback callback, ComponentActivity activity, List<String> permissions, PermissionListener listener) {
            this.callback = callback;
            this.activity = activity;
            this.permissions = permissions;
            this.listener = listener;
            // Registered by key, not lifecycle, so it works at any point of the activity's life.
            String key = "permission.request#" + ++nextKey;
            // Both callbacks ignore the result and re-run next, which checks the grant state
            // itself.
            settings = activity.getActivityResultRegistry().register(key + "/s", new ActivityResultContracts.StartActivityForResult(), r -> next());
            runtime = activity.getActivityResultRegistry().register(key + "/r", new ActivityResultContracts.RequestMultiplePermissions(), r -> next());
        }

        void next() {
            // When the activity is going away the launchers are released and nothing is reported.
            if (activity.isFinishing() || activity.isDestroyed()) { release(); return; }
            for (String p : permissions) {
                // Skips permissions already shown, those backed by runtime permissions, and those
                // already granted.
                if (shown.contains(p) || !PermissionChecker.getRuntimePermissions(p).isEmpty() || PermissionChecker.isGranted(activity, p)) continue;
                shown.add(p);
                // On true, next stops here and waits for the settings result; on false it tries
                // the next permission.
                if (IntentLauncher.start(activity, PermissionUtils.getPermissionSettingsIntent(activity, Collections.singletonList(p)), settings::launch)) return;
            }
            if (!runtimeAsked) {
                runtimeAsked = true;
                List<String> ask = new ArrayList<>();
                for (String p : permissions) {
                    if (PermissionChecker.isGranted(activity, p)) continue;
                    // Several permissions may map to the same runtime name; each name is asked for
                    // only once.
                    for (String r : PermissionChecker.getRuntimePermissions(p)) if (!ask.contains(r)) ask.add(r);
                }
                // With nothing left to ask, control falls through to report.
                if (!ask.isEmpty()) { runtime.launch(ask.toArray(new String[0])); return; }
            }
            report();
        }

        private void report() {
            // Released before the listener check, so the launchers are freed even without a
            // listener.
            release();
            if (listener == null) return;
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String p : permissions) {
                if (PermissionChecker.isGranted(activity, p)) { granted.add(p); continue; }
                denied.add(p);
                // Special ones, and runtime ones the system no longer explains, are only granted in settings.
                List<String> r = PermissionChecker.getRuntimePermissions(p);
                // One flag for the whole request: a single denied special permission sets it.
                if (r.isEmpty()) doNotAskAgain = true;
                // A denied runtime name whose rationale the system no longer shows also sets it,
                // e.g. after a permanent refusal.
                for (String n : r) if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, n)) doNotAskAgain = true;
            }
            // allGranted is true only when no permission was denied; onFinish follows every time,
            // with skipped false.
            if (!granted.isEmpty()) callback.onGranted(activity, permissions, granted, denied.isEmpty(), listener);
            if (!denied.isEmpty()) callback.onDenied(activity, permissions, denied, doNotAskAgain, listener);
            callback.onFinish(activity, permissions, false, listener);
        }

        private void release() {
            settings.unregister();
            runtime.unregister();
        }
    }
}
