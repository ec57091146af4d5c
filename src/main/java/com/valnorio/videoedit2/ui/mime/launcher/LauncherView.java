package com.valnorio.videoedit2.ui.mime.launcher;

/**
 * What the launch presenter drives on its screen.
 */
public interface LauncherView {
    void toMain();

    void hideLoading();
}
