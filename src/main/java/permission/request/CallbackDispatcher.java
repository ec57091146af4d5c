package permission.request;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the default RequestCallback does. A request first opens the settings screen of each
 * special permission that is not granted (one after the other, each checked again on return),
 * then asks every remaining runtime permission in one system dialog, then reports to the
 * listener through the callback it was started with.
 */
public final class CallbackDispatcher {
    //region Internal static properties
    private static final AtomicInteger next_key = new AtomicInteger();  // Makes the result-registry keys unique.
    //endregion

    //region Constructors
    private CallbackDispatcher() {}
    //endregion

    /**
     * The answers come back through the activity's ActivityResultRegistry, so the activity must
     * be a ComponentActivity (RequestValidator.checkActivityStatus makes sure of it).
     */
    public static void launchPermissionRequest(@NonNull final RequestCallback callback, @NonNull final Activity activity, @NonNull final List<String> permissions, @Nullable final PermissionListener listener) {
        new Request(callback, (ComponentActivity) activity, permissions, listener).next();
    }
    public static void onGranted(@NonNull final RequestCallback callback, @NonNull final Activity activity, @NonNull final List<String> allPermissions, @NonNull final List<String> grantedPermissions, final boolean allGranted, @NonNull final PermissionListener listener) { listener.onGranted(grantedPermissions, allGranted); }
    public static void onDenied(@NonNull final RequestCallback callback, @NonNull final Activity activity, @NonNull final List<String> allPermissions, @NonNull final List<String> deniedPermissions, final boolean doNotAskAgain, @NonNull final PermissionListener listener) { listener.onDenied(deniedPermissions, doNotAskAgain); }
    /** The listener has already heard the outcome in onGranted/onDenied; nothing is left to tell it. */
    public static void onFinish(@NonNull final RequestCallback callback, @NonNull final Activity activity, @NonNull final List<String> allPermissions, final boolean skipped, @NonNull final PermissionListener listener) {}

    /** One running request: its two result launchers and how far it got. */
    private static final class Request {
        //region Internal properties
        private @NonNull  final RequestCallback callback;
        private @NonNull  final ComponentActivity activity;
        private @NonNull  final List<String> permissions;
        private @Nullable final PermissionListener listener;
        private @NonNull  final List<String> shown_settings = new ArrayList<>();  // Special permissions whose screen was opened.
        private                 boolean runtime_asked;
        private @NonNull  final ActivityResultLauncher<Intent> settings_launcher;
        private @NonNull  final ActivityResultLauncher<String[]> runtime_launcher;
        //endregion

        //region Constructors
        Request(@NonNull final RequestCallback callbackParameter, @NonNull final ComponentActivity activityParameter, @NonNull final List<String> permissionsParameter, @Nullable final PermissionListener listenerParameter) {
            callback = callbackParameter;
            activity = activityParameter;
            permissions = permissionsParameter;
            listener = listenerParameter;
            final String key = "permission.request#" + CallbackDispatcher.next_key.incrementAndGet();
            // Registered by key rather than by lifecycle, so it works at any point of the activity's life.
            settings_launcher = activity.getActivityResultRegistry().register(key + "/settings", new ActivityResultContracts.StartActivityForResult(), r -> next());
            runtime_launcher = activity.getActivityResultRegistry().register(key + "/runtime", new ActivityResultContracts.RequestMultiplePermissions(), r -> next());
        }
        //endregion

        /** Starts the next step, or reports once nothing is left to ask. */
        void next() {
            if (activity.isFinishing() || activity.isDestroyed()) { release(); return; }
            for (final String p_ : permissions) {
                if (shown_settings.contains(p_) || !PermissionChecker.getRuntimePermissions(p_).isEmpty() || PermissionChecker.isGranted(activity, p_)) continue;
                shown_settings.add(p_);
                final List<String> one = new ArrayList<>();
                one.add(p_);
                if (IntentLauncher.start(activity, PermissionUtils.getPermissionSettingsIntent(activity, one), settings_launcher::launch)) return;
            }
            if (!runtime_asked) {
                runtime_asked = true;
                final List<String> runtime = new ArrayList<>();
                for (final String p_ : permissions) {
                    if (PermissionChecker.isGranted(activity, p_)) continue;
                    for (final String r_ : PermissionChecker.getRuntimePermissions(p_)) if (!runtime.contains(r_)) runtime.add(r_);
                }
                if (!runtime.isEmpty()) { runtime_launcher.launch(runtime.toArray(new String[0])); return; }
            }
            report();
        }

        /** Reads every permission again (the dialog's answer and the settings screens both count) and tells the listener. */
        private void report() {
            release();
            if (listener == null) return;
            final List<String> granted = new ArrayList<>();
            final List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (final String p_ : permissions) {
                if (PermissionChecker.isGranted(activity, p_)) { granted.add(p_); continue; }
                denied.add(p_);
                // A denied runtime permission that the system no longer explains can only be
                // granted in settings; a special one always is.
                for (final String r_ : PermissionChecker.getRuntimePermissions(p_)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, r_)) doNotAskAgain = true;
                }
                if (PermissionChecker.getRuntimePermissions(p_).isEmpty()) doNotAskAgain = true;
            }
            if (!granted.isEmpty()) callback.onGranted(activity, permissions, granted, denied.isEmpty(), listener);
            if (!denied.isEmpty()) callback.onDenied(activity, permissions, denied, doNotAskAgain, listener);
            callback.onFinish(activity, permissions, false, listener);
        }

        private void release() {
            settings_launcher.unregister();
            runtime_launcher.unregister();
        }
    }
}
