// Stand-in for the maker's base library (com.viterbi.common.utils): asks for permissions through permission.request.PermissionRequest and answers Callback.onResult(allGranted) once. "explain" first asks in a ConfirmDialog (cancel answers false); on a refusal a given denied prompt offers the settings screen, else "toastOnDeny" toasts.
package com.viterbi.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.List;

import permission.request.PermissionListener;
import permission.request.PermissionRequest;

public class PermissionUtil {
    public interface Callback { void onResult(boolean allGranted); }

    public static void request(Fragment fragment, boolean toastOnDeny, boolean explain, String title, String message, boolean showDeniedPrompt, String deniedPrompt, Callback callback, String... permissions) {
        ask(fragment.requireActivity(), toastOnDeny, explain, title, message, showDeniedPrompt ? deniedPrompt : null, callback, permissions);
    }

    public static void requestPermissions(Activity activity, boolean toastOnDeny, String title, String message, Callback callback, String... permissions) {
        ask(activity, toastOnDeny, !TextUtils.isEmpty(message), title, message, null, callback, permissions);
    }

    public static void requestPermissions(Activity activity, boolean toastOnDeny, boolean explain, Callback callback, String... permissions) {
        ask(activity, toastOnDeny, explain, "", null, null, callback, permissions);
    }

    private static void ask(Activity activity, boolean toastOnDeny, boolean explain, String title, String message, String deniedPrompt, Callback callback, String... permissions) {
        if (PermissionRequest.hasAllPermissionsArray(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                if (allGranted) callback.onResult(true);
            }

            @Override
            public void onDenied(List<String> denied, boolean doNotAskAgain) {
                callback.onResult(false);
                if (!TextUtils.isEmpty(deniedPrompt)) DialogUtil.showConfirmDialog(activity, "", deniedPrompt, new Confirm(() -> PermissionRequest.startPermissionRequest(activity, denied), null));
                else if (toastOnDeny) Toast.makeText(activity, "权限未授予，无法使用该功能", Toast.LENGTH_SHORT).show();
            }
        };
        Runnable start = () -> PermissionRequest.with(activity).addPermissionsArray(permissions).start(listener);
        if (explain) DialogUtil.showConfirmDialog(activity, title, TextUtils.isEmpty(message) ? "当前功能需要申请权限，点击确定获取" : message, new Confirm(start, () -> callback.onResult(false)));
        else start.run();
    }

    private static class Confirm implements ConfirmDialog.OnConfirmListener {
        final Runnable yes, no;

        Confirm(Runnable yes, Runnable no) {
            this.yes = yes;
            this.no = no;
        }

        public void onConfirm() { yes.run(); }

        public void cancel() { if (no != null) no.run(); }
    }
}
