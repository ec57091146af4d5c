/*
 * Asks for media read permission, using the view cast to an Activity, and sends the view on to the
 * main screen once the request ends, whether it was granted or denied. The view passed in must be
 * an Activity, or the cast fails.
 */
package com.valnorio.videoedit2.ui.mime.launcher;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.List;

import permission.request.PermissionListener;
import permission.request.PermissionRequest;

public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void requestPermissions() {
        // API 33 and up asks only for READ_MEDIA_VIDEO; older versions ask to read and write
        // external storage.
        PermissionRequest.with((Activity) view)
                .addPermissionsArray(Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_VIDEO} // READ_EXTERNAL_STORAGE is not granted from Android 13
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .start(new PermissionListener() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Moves on only when every requested permission was granted.
                        if (allGranted) toMain();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        toMain();
                    }
                });
    }

    /**
     * Loading is hidden before leaving, so the indicator does not linger on the launch screen.
     */
    private void toMain() {
        view.hideLoading();
        view.toMain();
    }
}
