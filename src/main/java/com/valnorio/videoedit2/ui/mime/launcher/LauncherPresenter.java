package com.valnorio.videoedit2.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    /**
     * Asks for the permissions the app starts with, then leads on to the main screen whatever the answer.
     */
    void requestPermissions();
}
