// Stand-in for the maker's base library (com.viterbi.common.utils): asks for permissions through
// permission.request.PermissionRequest and answers Callback.onResult(allGranted) once. Its call forms:
// - request(fragment, toastOnDeny, explain, title, message, showDeniedPrompt, deniedPrompt, callback, permissions...)
// - requestPermissions(activity, toastOnDeny, title, message, callback, permissions...): explains with the message
// - requestPermissions(activity, toastOnDeny, explain, callback, permissions...)
// "explain" first shows a ConfirmDialog (cancel answers false); on a refusal the denied prompt, if wanted
// and given, offers the app's settings screen, otherwise "toastOnDeny" shows a short toast.
package com.viterbi.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.List;

import permission.request.PermissionListener;
import permission.request.PermissionRequest;

public class PermissionUtil {
    public interface Callback {
        void onResult(boolean allGranted);
    }

    public static void request(Fragment fragment, boolean toastOnDeny, boolean explain, String title, String message,
                               boolean showDeniedPrompt, String deniedPrompt, Callback callback, String... permissions) {
        ask(fragment.requireActivity(), toastOnDeny, explain, title, message,
                showDeniedPrompt ? deniedPrompt : null, callback, permissions);
    }

    public static void requestPermissions(Activity activity, boolean toastOnDeny, String title, String message,
                                          Callback callback, String... permissions) {
        ask(activity, toastOnDeny, !TextUtils.isEmpty(message), title, message, null, callback, permissions);
    }

    public static void requestPermissions(Activity activity, boolean toastOnDeny, boolean explain,
                                          Callback callback, String... permissions) {
        ask(activity, toastOnDeny, explain, "", null, null, callback, permissions);
    }

    private static void ask(Activity activity, boolean toastOnDeny, boolean explain, String title, String message,
                            String deniedPrompt, Callback callback, String... permissions) {
        if (PermissionRequest.hasAllPermissionsArray(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                if (allGranted) callback.onResult(true);
            }

            @Override
            public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                callback.onResult(false);
                if (!TextUtils.isEmpty(deniedPrompt)) {
                    DialogUtil.showConfirmDialog(activity, "", deniedPrompt, new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionRequest.startPermissionRequest(activity, denied);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else if (toastOnDeny) {
                    Toast.makeText(activity, "权限未授予，无法使用该功能", Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (!explain) {
            PermissionRequest.with(activity).addPermissionsArray(permissions).start(listener);
            return;
        }
        DialogUtil.showConfirmDialog(activity, title,
                TextUtils.isEmpty(message) ? "当前功能需要申请权限，点击确定获取" : message,
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PermissionRequest.with(activity).addPermissionsArray(permissions).start(listener);
                    }

                    @Override
                    public void cancel() {
                        callback.onResult(false);
                    }
                });
    }
}
