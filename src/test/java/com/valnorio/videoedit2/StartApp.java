// Starts the app as its launcher icon does, on a fresh install: mvn -q test -Dtest=StartApp
package com.valnorio.videoedit2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hengxing.lvttkxmnf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch Intent starts the walk, and the loop ends once the current screen starts
        // nothing further.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = null;
        while (next != null) {
            // The platform's permission-request Intent carries the asked names in this extra,
            // which a screen Intent lacks.
            String[] asked = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (asked != null) {
                System.out.println("  grants " + Arrays.toString(asked));
                shadowOf(app).grantPermissions(asked);
                // The zero-filled array reads as PERMISSION_GRANTED (0) for every name, matching
                // the grant just made.
                shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
            } else {
                // setup runs create, start, resume and visible, so the screen's startup work and
                // any dialog it opens happen here.
                a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("Screen: " + a.getClass().getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // A showing dialog is accepted through its positive button, so agreement prompts do
            // not stop the walk.
            if (d != null && d.isShowing()) {
                System.out.println("  dialog \"" + shadowOf(d).getTitle() + "\": " + d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
                d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // getNextStartedActivity consumes the Intent, so each one is handled once. It reads
            // from the last screen built.
            next = shadowOf(a).getNextStartedActivity();
        }
        // a is the last screen reached, and its tabs and fragments are printed as the run's
        // result.
        RadioGroup tabs = a.findViewById(R.id.rg_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            System.out.println("  tab " + tab.getText() + (tab.isChecked() ? " (shown)" : ""));
        }
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            System.out.println("  page " + f.getClass().getSimpleName());
        }
    }
}
