/*
 * Drives the montage, merge, video-to-audio and subtitle screens under Robolectric against real
 * clips made by ffmpeg in a temporary folder. Each test opens a screen with the same intent
 * extras, taps save, confirms the dialog and waits until the screen finishes or shows a toast. It
 * then checks the row saved through the database singleton and probes the output file with ffprobe
 * or compares raw first frames. save() needs a screen whose save button opens a confirm dialog,
 * and saved() reads only the first row the record DAO returns.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.viterbi.common.utils.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * stderr is merged into stdout and read fully before waitFor, so a failing tool's messages
     * become the assertion message and a full pipe cannot stall the process; the text comes back
     * trimmed.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /**
     * Makes a one-second 160x120, 10 fps test pattern with a sine audio track; -shortest stops at
     * the shorter input, and vf alters the picture, e.g. "null" keeps it and "negate" inverts
     * every colour.
     */
    private String clip(String name, String vf) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        run("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine", "-t", "1", "-shortest", "-vf", vf, "-pix_fmt", "yuv420p", path);
        return path;
    }

    /** The first frame of a video as RGB bytes. */
    private static byte[] frame(String path) throws Exception {
        // The output is 3 bytes per pixel, so a 160x120 clip gives 160*120*3 = 57600 bytes; the
        // exit code is not checked here.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-i", path, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        try (InputStream in = p.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Mean difference of two frames over the rows from..to. */
    private static long diff(byte[] x, byte[] y, int from, int to) {
        long sum = 0;
        // 480 is the byte length of one row, 160 pixels times 3 channels, so rows 0..20 cover
        // bytes 0 to 9599.
        for (int i = from * 480; i < to * 480; i++) sum += Math.abs((x[i] & 0xff) - (y[i] & 0xff));
        // Integer division floors the mean, e.g. a total of 9650 over 9600 bytes gives 1.
        return sum / ((to - from) * 480L);
    }

    private static String probe(String path, String entries) throws Exception {
        return run("/usr/bin/ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    /**
     * Polls up to 300 times, 100 ms apart (about 30 s), idling the main looper each round so
     * callbacks posted by background work run; the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Every screen gets the same extras: the key, the first path as videoPath and all paths as a
     * list; at least one path is required, or paths[0] throws.
     */
    private <T extends Activity> T open(Class<T> c, String key, String... paths) {
        Intent intent = new Intent(app, c).putExtra("key", key).putExtra("videoPath", paths[0])
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(paths)));
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void save(Activity a) throws InterruptedException {
        // The toast is reset first so a toast left by an earlier step is not taken as this save's
        // outcome.
        ShadowToast.reset();
        a.findViewById(R.id.save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Either outcome ends the wait; callers then assert which one happened.
        await(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private String saved(String key) {
        // The type must equal the key passed in the intent, which ties the row to the screen under
        // test.
        assertEquals(key, VbvDatabaseManager.getInstance(app).getRecordVideoDao().queryAll().get(0).getType());
        return VbvDatabaseManager.getInstance(app).getRecordVideoDao().queryAll().get(0).getPath();
    }

    private static void pick(View anchor, int index) {
        anchor.performClick();
        // The popup's content view is a group whose first child holds the choices, so index counts
        // rows in that list.
        ViewGroup list = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        list.getChildAt(index).performClick();
    }

    @Test
    public void montageJoinsBothClipsInTheShownOrder() throws Exception {
        // The second clip is negated, so its frames differ sharply from the first and the diff
        // below can tell which clip comes first.
        String first = clip("a.mp4", "null"), second = clip("b.mp4", "negate");
        VideoMontageActivity a = open(VideoMontageActivity.class, "montage", first, second);
        // Swaps the two clips, so the joined video must start with the negated clip.
        a.binding.ivExchange.performClick();
        save(a);
        assertTrue(a.isFinishing());
        assertEquals(app.getString(R.string.vbv_toast_warn_success_save), ShadowToast.getTextOfLatestToast());
        String out = saved("montage");
        // Two one-second clips should give about 2 s; 0.3 s tolerance allows for encoder rounding.
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.3);
        // A mean byte difference under 5 over all 120 rows means the first output frame is the
        // negated clip's.
        assertTrue(diff(frame(out), frame(second), 0, 120) < 5);
    }

    @Test
    public void mergeStacksTheClips() throws Exception {
        MergeActivity a = open(MergeActivity.class, "merge", clip("a.mp4", "null"), clip("b.mp4", "null"));
        a.findViewById(R.id.rb_ver).performClick();
        save(a);
        assertTrue(a.isFinishing());
        // Two 160x120 clips stacked vertically give 160 by 240; only the first line is compared
        // because ffprobe prints a line per stream.
        assertEquals("160,240", probe(saved("merge"), "stream=width,height").split("\n")[0]);
    }

    @Test
    public void toAudioWritesTheChosenFormatAndRate() throws Exception {
        String src = clip("a.mp4", "null");
        // Each case holds the two popup indices, the format label tv04 must then show, and the
        // expected ffprobe output: codec and sample rate, then the container name.
        String[][] cases = {{"0", "5", "mp3", "mp3,44100\nmp3"}, {"2", "2", "wav", "pcm_s16le,16000\nwav"}};
        for (String[] c : cases) {
            VideoToAudioActivity a = open(VideoToAudioActivity.class, "to_audio", src);
            pick(a.binding.con04, Integer.parseInt(c[0]));
            pick(a.binding.con02, Integer.parseInt(c[1]));
            assertEquals(c[2], a.binding.tv04.getText().toString());
            save(a);
            assertTrue(a.isFinishing());
            // Filtering by extension lets each iteration find only its own file, since the mp3 and
            // wav runs write to the same folder.
            File[] out = new File(FileUtil.getFolderPath(app, app.getString(R.string.file_name))).listFiles((d, n) -> n.endsWith("." + c[2]));
            assertEquals(1, out.length);
            assertEquals(c[3], probe(out[0].getPath(), "stream=codec_name,sample_rate:format=format_name"));
        }
    }

    @Test
    public void subtitleLaysTheTextOverTheVideo() throws Exception {
        String src = clip("a.mp4", "null");
        // The shadow player is given a 1000 ms duration for this path, and the create listener
        // sets a 160x120 video size on each shadow player, matching the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> {
            ReflectionHelpers.setField(s, "videoWidth", 160);
            ReflectionHelpers.setField(s, "videoHeight", 120);
        });
        SubtitleActivity a = open(SubtitleActivity.class, "subtitle", src);
        // Runs the callbacks posted during setup before the sticker is added.
        shadowOf(Looper.getMainLooper()).idle();
        a.binding.ivAdd.performClick();
        // Touching the sticker selects it for editing; the text and a colour swatch then apply to it.
        View sv = a.binding.stickerView;
        long t = SystemClock.uptimeMillis();
        // A tap at the view's horizontal centre, 12 px from the top, lands on the new sticker.
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sv.getWidth() / 2f, 12, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, sv.getWidth() / 2f, 12, 0));
        assertEquals(View.VISIBLE, a.binding.etText.getVisibility());
        a.binding.etText.setText("WWWWWW");
        shadowOf(Looper.getMainLooper()).idle();
        // The third colour swatch is applied to the selected text.
        a.binding.rvColor.getChildAt(2).performClick();
        save(a);
        assertTrue(a.isFinishing());
        File[] out = new File(FileUtil.getFolderPath(app, app.getString(R.string.file_name))).listFiles((d, n) -> n.endsWith(".mp4"));
        // The recorded path must be the mp4 written to the app folder.
        assertEquals(out[0].getPath(), saved("subtitle"));
        byte[] in = frame(src), res = frame(out[0].getPath());
        // The sticker sits in the top band; the lower half stays as it was.
        long top = diff(in, res, 0, 20), rest = diff(in, res, 60, 120);
        // Text drawn in rows 0 to 19 raises their mean difference above 10, while rows 60 to 119
        // must stay under 5.
        assertTrue("top " + top + " rest " + rest, top > 10 && rest < 5);
    }

    @Test
    public void aFailedRunShowsTheErrorAndKeepsTheScreen() throws Exception {
        File bad = tmp.newFile("bad.mp4");
        // A file holding plain text, so every tool that opens it as media fails.
        Files.writeString(bad.toPath(), "not a video");
        String b = bad.getPath(), ok = clip("a.mp4", "null"), mpeg4 = new File(tmp.getRoot(), "m.mp4").getPath();
        // The montage copies H.264 streams: one clip in another codec fails its part.
        run("/usr/bin/ffmpeg", "-v", "error", "-i", ok, "-c:v", "mpeg4", mpeg4);
        // All four screens are opened before any save: three get the broken file, the montage gets
        // the good clip and the re-encoded one.
        Activity[] screens = {open(VideoToAudioActivity.class, "to_audio", b), open(MergeActivity.class, "merge", b, ok),
                open(VideoMontageActivity.class, "montage", ok, mpeg4), open(SubtitleActivity.class, "subtitle", b)};
        // Zero marks the montage, whose failure toast is a fixed string rather than the error
        // message formatted with a screen title.
        int[] titles = {R.string.vbv_title_to_audio, R.string.vbv_title_merge, 0, R.string.vbv_title_subtitle};
        for (int i = 0; i < screens.length; i++) {
            save(screens[i]);
            // A failed run must leave the screen open for another try.
            assertFalse(screens[i].isFinishing());
            String want = titles[i] == 0 ? app.getString(R.string.vbv_toast_09) : app.getString(R.string.vbv_toast_warn_error_04, app.getString(titles[i]));
            assertEquals(want, ShadowToast.getTextOfLatestToast());
        }
    }
}
