/*
 * Checks PermissionRequest on a plain ComponentActivity at SDK 35, recording each listener
 * callback as a string in order. Permissions already held are reported at once without asking.
 * Runtime permissions go through a result dialog, and all-files access goes through its settings
 * screen, with the outcome read from the app-op mode on return. A release build drops
 * WRITE_EXTERNAL_STORAGE, and a permission that check mode rejects throws. The static cached check
 * mode is cleared after every test.
 */
package permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PermissionRequestTest {
    private Application app;
    private ComponentActivity activity;
    /** What the listener heard, in order. */
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback appends one line, so a test compares the whole list to see both content and
     * count.
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override public void onGranted(List<String> permissions, boolean allGranted) { heard.add("granted " + permissions + " all=" + allGranted); }
        @Override public void onDenied(List<String> permissions, boolean doNotAskAgain) { heard.add("denied " + permissions); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The manifest is debuggable, so requests run in check mode.
        assertTrue((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionsAnswerAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        PermissionRequest.with(activity).addPermissionsArray(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).start(listener);

        // The callback fires during start, with no request and no screen opened.
        assertEquals(Collections.singletonList("granted [android.permission.CAMERA, android.permission.RECORD_AUDIO] all=true"), heard);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void runtimeRequestDeniedThenGranted() {
        PermissionRequest.with(activity).addPermissionsArray(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).start(listener);
        // Both permissions go into one request.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue("nothing is reported while the dialog is open", heard.isEmpty());
        answer(PackageManager.PERMISSION_DENIED);
        // A denial reports every permission in the request together.
        assertEquals(Collections.singletonList("denied [android.permission.CAMERA, android.permission.RECORD_AUDIO]"), heard);

        heard.clear();
        PermissionRequest.with(activity).addPermissionsArray(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).start(listener);
        // The shadow grants both before the answer, so the recheck after the dialog sees them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Collections.singletonList("granted [android.permission.CAMERA, android.permission.RECORD_AUDIO] all=true"), heard);
    }

    @Test
    public void allFilesAccessGoesThroughItsSettingsScreen() {
        ShadowEnvironment.addExternalDir("sdcard");
        // MODE_ERRORED means access is off, so the request opens the settings screen.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        PermissionRequest.with(activity).addPermissionsArray(Manifest.permission.MANAGE_EXTERNAL_STORAGE).start(listener);

        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, screen.intent.getAction());
        // The screen is opened for this app's package.
        assertEquals("package:" + app.getPackageName(), screen.intent.getDataString());
        assertTrue("nothing is reported while the screen is open", heard.isEmpty());

        // The user switches the access on, then comes back.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The result code is CANCELED, yet the grant is reported: the outcome follows the app-op
        // mode, not the code.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);

        assertEquals(Collections.singletonList("granted [android.permission.MANAGE_EXTERNAL_STORAGE] all=true"), heard);
    }

    @After
    public void tearDown() {
        // The check mode is read once a process; the next test reads it anew.
        ReflectionHelpers.setStaticField(PermissionRequest.class, "cached_check", null);
    }

    @Test
    public void releaseBuildDropsStoragePermissionTheSystemNoLongerGrants() {
        // The cached mode is cleared before the flag change so the request reads the release
        // setting.
        ReflectionHelpers.setStaticField(PermissionRequest.class, "cached_check", null);
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        PermissionRequest.with(activity).addPermissionsArray(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).start(listener);

        // WRITE_EXTERNAL_STORAGE is left out and only CAMERA is reported; since it is held, no
        // dialog opens.
        assertEquals(Collections.singletonList("granted [android.permission.CAMERA] all=true"), heard);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionMissingFromManifestIsRefusedInCheckMode() {
        PermissionRequest request = PermissionRequest.with(activity).addPermissionsArray(Manifest.permission.READ_CONTACTS);

        // start must throw, and the message names the refused permission.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> request.start(listener));

        assertTrue(e.getMessage(), e.getMessage().contains(Manifest.permission.READ_CONTACTS));
        // Nothing is requested and the listener hears nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(heard.isEmpty());
    }

    /** The switch on the all-files access screen. */
    private void setAllFilesAccess(int mode) {
        // Sets the all-files access app-op for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** The user answers the system's permission dialog (started for a result, as on a device) for every permission it shows. */
    private void answer(int result) {
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        // The names come from the intent the request started, so the answer covers exactly the
        // permissions that were asked for.
        String[] names = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // The extras mirror the system dialog's reply: the names, plus one result code for each
        // name.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
}
