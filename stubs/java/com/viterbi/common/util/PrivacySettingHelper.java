// Stand-in for the maker's base library (com.viterbi.common.util): opens the system's settings page for this app.
package com.viterbi.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PrivacySettingHelper {
    private final Activity activity;

    public PrivacySettingHelper(Activity activity) { this.activity = activity; }

    public void open() { activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))); }
}
