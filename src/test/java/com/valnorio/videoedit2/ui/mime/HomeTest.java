/*
 * Drives the app's screens through Robolectric on API 35: the first-run agreement dialog and
 * permission request in LauncherActivity, then MainActivity's tiles, the all-files settings round
 * trip, the video picker, back handling and a persisted switch. Helpers share the main looper and
 * the latest AlertDialog. Each click is followed by idle so posted work runs before assertions,
 * and press acts on whichever dialog showed last. The sdcard directory from @Before and the app-op
 * mode set by allFiles give the storage state. video writes real clips through an external ffmpeg
 * process.
 */
package com.valnorio.videoedit2.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.hengxing.lvttkxmnf.R;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.valnorio.videoedit2.ui.mime.launcher.LauncherActivity;
import com.valnorio.videoedit2.ui.mime.main.MainActivity;
import com.valnorio.videoedit2.ui.mime.main.video.FilterActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts on the latest dialog and throws NullPointerException if none has shown. idle then runs
     * whatever the click posted.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Consumes the next started Intent, so two calls read two different launches.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Calling idle after setup lets MainActivity finish the work its startup posted before a test
     * touches it.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Before
    public void sharedStorage() {
        // Gives Environment.getExternalStorageDirectory a directory, which video writes clips
        // into.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private void allFiles(int mode) {
        // Sets the all-files app-op for this app's uid and package, which
        // Environment.isExternalStorageManager reads. It reports true under MODE_ALLOWED and false
        // under MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** The picker the tile opened: picks the first {@code picks} videos it lists. */
    private static void pick(MainActivity main, int picks) {
        // Builds the picker from the Intent MainActivity started. onItemTapped takes list
        // positions, so the first picks entries from position 0 are chosen.
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (int i = 0; i < picks; i++) picker.onItemTapped(i);
        // onDone hands the selection back, and idle lets MainActivity act on it before the caller
        // reads the next Intent.
        picker.onDone();
        idle();
    }

    private String video(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        f.getParentFile().mkdirs();
        // Needs ffmpeg on the PATH. It renders a 4 second 160x120 test pattern at 10 frames per
        // second, and any nonzero exit code fails the test.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=10", f.getPath()).inheritIO().start().waitFor());
        return f.getPath();
    }

    @Test
    public void firstRunAgreesThroughToMainThenSkipsTheDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first launch must show the agreement dialog, and the second launch below checks that
        // it does not come back.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof PermissionsDialog);
        press(AlertDialog.BUTTON_POSITIVE);
        Intent ask = shadowOf(launcher).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // On API 35 the launcher asks only for READ_MEDIA_VIDEO.
        assertEquals("[" + Manifest.permission.READ_MEDIA_VIDEO + "]", Arrays.toString(names));
        shadowOf(app).grantPermissions(names);
        // The single zero in the result array reports the one name as granted.
        shadowOf(launcher).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[1]));
        idle();
        assertEquals(MainActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());

        // Clears the recorded dialog so the null check below sees only what the second launch
        // shows.
        ShadowAlertDialog.reset();
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), next(launcher));
    }

    @Test
    public void disagreeClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing());
        // Disagreeing finishes the launcher without starting MainActivity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void filterGoesThroughPermissionAndPickerToFilterActivity() throws Exception {
        // All-files access starts denied, so the tile goes through the dialog and the settings
        // screen first.
        allFiles(AppOpsManager.MODE_ERRORED);
        String path = video("clip.mp4");
        MainActivity main = main();
        main.findViewById(R.id.con1).performClick();
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Grants access before delivering the result, since the settings screen returns
        // RESULT_CANCELED. The flow carries on to the picker only if the permission now reads as
        // granted.
        allFiles(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        pick(main, 1);
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        // The extra must be the clip written above, which shows the picker listed the file from
        // the sdcard Movies folder.
        assertEquals(path, filter.getStringExtra("videoPath"));
        assertEquals("filter", filter.getStringExtra("key"));
    }

    @Test
    public void mergeRefusesOnePick() throws Exception {
        // Access is already allowed, so the tile opens the picker straight away.
        allFiles(AppOpsManager.MODE_ALLOWED);
        video("a.mp4");
        video("b.mp4");
        MainActivity main = main();
        main.findViewById(R.id.con4).performClick();
        pick(main, 1);
        // Picking one of the two clips shows toast_01 and starts no screen.
        assertEquals(app.getString(R.string.toast_01), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backTwiceClosesMain() {
        MainActivity main = main();
        main.onBackPressed();
        // The first press leaves the activity open, and only the second finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineSwitchIsKeptAcrossARestart() {
        // The first instance is kept in a controller so it can be destroyed before a second
        // MainActivity reads the setting.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().findViewById(R.id.rb_my).performClick();
        idle();
        CompoundButton gxh = first.get().findViewById(R.id.st_gxh);
        // On a fresh install the switch starts checked, and the click below turns it off.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        first.pause().stop().destroy();
        // A new MainActivity shows the switch off, so the change outlived the destroyed instance.
        assertFalse(((CompoundButton) main().findViewById(R.id.st_gxh)).isChecked());
    }
}
