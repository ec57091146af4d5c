package com.valnorio.videoedit2.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application: the channel id and privacy address handed to the ad manager and the privacy page.
 */
public class App extends VTBApplication {
    public static String channelId = "official";
    public static String privacyUrl = "";
}
