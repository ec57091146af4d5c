/*
 * Checks two camera-related screens with real media. The filter screen must write an inverted copy
 * of an ffmpeg clip and record it in the database. The camera screen must cycle its preview
 * ratios, switch between picture and video modes and turn off flash when a filter is active. It
 * must also save a picture passed to its listener and add it to the album table. Both tests grant
 * all-files access through the app-ops shadow and add an external directory before saving. They
 * poll the main looper until background work posts its result.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FilterCameraTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Prepends the binary, error-only logging and -y (overwrite without asking); inheritIO passes
     * ffmpeg's messages to the test output, and the exit code must be zero.
     */
    private static void ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = "/usr/bin/ffmpeg";
        cmd[1] = "-v";
        cmd[2] = "error";
        cmd[3] = "-y";
        System.arraycopy(args, 0, cmd, 4, args.length);
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** The first frame of a video as 32x24 RGB bytes. */
    private static byte[] firstFrame(String path) throws Exception {
        // Scaling every frame to 32x24 makes clips of any size comparable byte for byte: 32*24*3 =
        // 2304 bytes.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-i", path, "-frames:v", "1",
                "-s", "32x24", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        try (InputStream in = p.getInputStream()) {
            byte[] rgb = in.readAllBytes();
            // The exit code is checked only after the output has been read, so a full pipe cannot
            // block the process.
            assertEquals(0, p.waitFor());
            assertEquals(32 * 24 * 3, rgb.length);
            return rgb;
        }
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void savingWithInvertWritesTheInvertedVideoAndRecordsTheWork() throws Exception {
        String clip = new File(tmp.getRoot(), "clip.mp4").getPath();
        // A one-second 160x120 pattern at 25 fps, with no audio track.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=1", "-pix_fmt", "yuv420p", clip);
        // Registers a 1000 ms duration for this path with the shadow media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // All-files access is allowed and an external directory is added, so the save has storage
        // available.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("sdcard");
        Intent intent = new Intent(app, FilterActivity.class).putExtra("videoPath", clip).putExtra("key", "filter");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();

        ViewGroup effects = activity.binding.llEffectContainer;
        // The effect row must hold 14 tiles; the test relies on index 1 being the invert effect.
        assertEquals(14, effects.getChildCount());
        effects.getChildAt(1).performClick(); // INVERT
        activity.binding.save.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        VbvDatabaseManager db = VbvDatabaseManager.getInstance(app);
        // Saving runs off the main thread; the first record row marks its end.
        await(() -> !db.getRecordVideoDao().queryAll().isEmpty());
        List<VbvRecordVideoEntity> works = db.getRecordVideoDao().queryAll();
        assertEquals("filter", works.get(0).getType());
        // The screen closes once the work is recorded.
        assertTrue(activity.isFinishing());

        byte[] in = firstFrame(clip);
        byte[] out = firstFrame(works.get(0).getPath());
        long deviation = 0;
        for (int i = 0; i < in.length; i++) {
            // For an exact complement each channel pair sums to 255, e.g. 200 and 55 add 0 while
            // 200 and 60 add 5.
            deviation += Math.abs((in[i] & 0xff) + (out[i] & 0xff) - 255);
        }
        // Each channel of the saved frame is the source's complement (up to compression).
        assertTrue("mean deviation " + deviation / in.length, deviation / in.length < 20);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery copy decodes the picture
    public void cameraCyclesRatiosSwitchesModesAndRecordsATakenPicture() throws Exception {
        // Camera and audio permissions are granted before setup, so the screen starts with them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // The ratio button: 4:3, 9:16, 1:1, then the full screen again.
        String[] labels = {"4:3", "9:16", "1:1"};
        // Expected width/height ratios for each label; the 0.02 tolerance absorbs integer rounding
        // of the layout size.
        float[] ratios = {4f / 3, 9f / 16, 1f};
        for (int i = 0; i < 3; i++) {
            activity.binding.proportion.performClick();
            ViewGroup.LayoutParams params = activity.binding.camera.getLayoutParams();
            assertEquals(labels[i], activity.binding.proportion.getText().toString());
            assertEquals(ratios[i], (float) params.width / params.height, 0.02f);
        }
        // The fourth click wraps round to full screen, where the preview takes
        // CameraActivity.screenHeight as its height.
        activity.binding.proportion.performClick();
        assertEquals("Full", activity.binding.proportion.getText().toString());
        assertEquals(CameraActivity.screenHeight, activity.binding.camera.getLayoutParams().height);

        // The mode tabs.
        activity.binding.indicator.getChildAt(1).performClick();
        assertEquals(Mode.VIDEO, activity.binding.camera.getMode());
        assertEquals(View.VISIBLE, activity.binding.time.getVisibility());
        activity.binding.indicator.getChildAt(0).performClick();
        assertEquals(Mode.PICTURE, activity.binding.camera.getMode());
        assertEquals(View.INVISIBLE, activity.binding.time.getVisibility());

        // With a filter chosen, the picture is the filtered preview's snapshot, taken without flash.
        activity.binding.camera.setFlash(Flash.AUTO);
        // Selects the effect tile at index 1 before taking the picture.
        activity.binding.llEffectContainer.getChildAt(1).performClick();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("sdcard");
        activity.binding.take.performClick();
        assertEquals(Flash.OFF, activity.binding.camera.getFlash());

        // A picture the camera hands over is saved and recorded in the album as a photo.
        File jpg = new File(tmp.getRoot(), "shot.jpg");
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1", jpg.getPath());
        // The stub and the PictureResult constructor are reached by reflection with setAccessible;
        // the stub carries the JPEG bytes as the picture data.
        Constructor<PictureResult.Stub> stubMaker = PictureResult.Stub.class.getDeclaredConstructor();
        stubMaker.setAccessible(true);
        PictureResult.Stub stub = stubMaker.newInstance();
        stub.data = Files.readAllBytes(jpg.toPath());
        Constructor<PictureResult> resultMaker = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
        resultMaker.setAccessible(true);
        // The screen's private listener is read by reflection and called directly, delivering the
        // result as the camera would.
        Field listener = CameraActivity.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((CameraListener) listener.get(activity)).onPictureTaken(resultMaker.newInstance(stub));

        VbvDatabaseManager db = VbvDatabaseManager.getInstance(app);
        String[] row = new String[2];
        await(() -> {
            // The album table is read with raw SQL; the array lets the lambda hand the row's type
            // and path out of the poll.
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT type, path FROM album")) {
                if (!c.moveToFirst()) return false;
                row[0] = c.getString(0);
                row[1] = c.getString(1);
                return true;
            }
        });
        assertEquals("photo", row[0]);
        // The stored file must hold exactly the bytes that were handed over.
        assertTrue(java.util.Arrays.equals(stub.data, Files.readAllBytes(new File(row[1]).toPath())));
    }
}
