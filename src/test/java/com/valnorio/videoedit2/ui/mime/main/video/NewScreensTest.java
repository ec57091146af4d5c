/*
 * Covers four editing screens: duration crop, the video edit screen, the sticker overlay and the
 * audio-over-video screen, each fed 3 s ffmpeg clips with key "k" and a duration of 3000. Tests
 * set ranges through seek bars or drag waveform markers, then save. They inspect the recorded
 * output with ffprobe stream durations or a decoded centre pixel. The refusal test saves without
 * confirming and expects a toast and an open screen.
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
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.example.videoedit.VideoEditActivity;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;
import com.valnorio.videoedit2.widget.view.wave.MarkerCropView;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // ISO-8859-1 maps each byte to a char of the same value 0 to 255, so raw pixel bytes can
        // be read back with charAt; the text is not trimmed.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** A 160x120 clip of 3 s with a 440 Hz tone. */
    private String media(String name) throws Exception {
        return make(name, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "3", "-pix_fmt", "yuv420p");
    }

    /** Runs ffmpeg with these arguments into a new file of that name. */
    private String make(String name, String... args) throws Exception {
        // The output path is appended after all arguments, where ffmpeg expects the output file.
        String path = new File(tmp.getRoot(), name).getPath();
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(path);
        run(cmd.toArray(new String[0]));
        return path;
    }

    private static double length(String path, String stream) throws Exception {
        // Selects the video ("v") or audio ("a") streams and reads their duration in seconds.
        return Double.parseDouble(run("/usr/bin/ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", "stream=duration", "-of", "csv=p=0", path));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> c, String video) {
        // Every screen gets the same 3000 duration, matching the 3 s clips made by media().
        return Robolectric.buildActivity(c, new Intent(app, c).putExtra("videoPath", video).putExtra("key", "k").putExtra("duration", 3000L)).setup().get();
    }

    /** Taps save, confirms, and waits (bounded) for the screen to close or toast. */
    private static void save(Activity a, boolean confirm) throws InterruptedException {
        ShadowToast.reset();
        a.findViewById(R.id.save).performClick();
        // Without confirm no dialog is pressed, for saves the screen refuses before asking.
        if (confirm) ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Same bounded wait of about 30 s as elsewhere, but a timeout is not asserted here;
        // callers check the outcome.
        for (int i = 0; i < 300 && !a.isFinishing() && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private String saved() {
        VbvRecordVideoEntity last = VbvDatabaseManager.getInstance(app).getRecordVideoDao().queryAll().get(0);
        assertEquals("k", last.getType());
        return last.getPath();
    }

    private static void range(Activity a, int start, int end) {
        ((SeekBar) a.findViewById(R.id.sb_start)).setProgress(start);
        ((SeekBar) a.findViewById(R.id.sb_end)).setProgress(end);
    }

    @Test
    public void cropSavesTheChosenSpan() throws Exception {
        CropDurationActivity c = open(CropDurationActivity.class, media("a.mp4"));
        range(c, 500, 2000);
        save(c, true);
        assertTrue(c.isFinishing());
        // 2000 minus 500 gives a 1.5 s video stream, within 0.15 s.
        assertEquals(1.5, length(saved(), "v"), 0.15);
    }

    @Test
    public void aStartAfterTheEndOrNoAudioIsRefused() throws Exception {
        String src = media("a.mp4"), range = app.getString(R.string.vbv_toast_range_error);
        Activity[] screens = {open(CropDurationActivity.class, src), open(VideoEditActivity.class, src), open(VideoAudioSynthesisActivity.class, src)};
        String[] want = {range, range, app.getString(R.string.vbv_toast_no_audio)};
        for (int i = 0; i < 3; i++) {
            // The first two screens get a start of 2500 after an end of 2000; the synthesis screen
            // gets no audio chosen at all.
            if (i < 2) range(screens[i], 2500, 2000);
            save(screens[i], false);
            assertFalse(screens[i].isFinishing());
            assertEquals(want[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void emojiLaysTheStickerOverTheVideo() throws Exception {
        String src = media("a.mp4");
        // Registers the 3000 ms duration for this path with the shadow media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(3000, 0));
        EmojiActivity a = open(EmojiActivity.class, src);
        idle();
        // Picks the first sticker in the list.
        a.binding.rvSticker.getChildAt(0).performClick();
        save(a, true);
        assertTrue(a.isFinishing());
        // The sticker sits in the middle: the blue centre pixel of the clip turns the sticker's yellow.
        String rgb = run("/usr/bin/ffmpeg", "-v", "error", "-i", saved(), "-vf", "crop=2:2:79:59,scale=1:1", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // Red above 200, green above 160 and blue below 150 reads as the sticker's yellow rather
        // than the clip's blue.
        assertTrue(rgb.charAt(0) > 200 && rgb.charAt(1) > 160 && rgb.charAt(2) < 150);
    }

    @Test
    public void synthesisPutsTheChosenAudioPartUnderTheWholeVideo() throws Exception {
        // A 3 s, 880 Hz tone written as a wav file.
        String audio = make("b.wav", "-f", "lavfi", "-i", "sine=f=880:d=3");
        // Sound dropped on a 4 s clip with a tone of its own; kept on a 3.5 s clip with no sound at all.
        String[] clips = {make("a.mp4", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=25", "-f", "lavfi", "-i", "sine", "-t", "4", "-pix_fmt", "yuv420p"),
                make("m.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "3.5", "-pix_fmt", "yuv420p")};
        for (int i = 0; i < 2; i++) {
            VideoAudioSynthesisActivity a = open(VideoAudioSynthesisActivity.class, clips[i]);
            a.binding.ivAdd.performClick();
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Returns the wav as the picker's result, as a file Uri.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(audio))));
            // Waits up to about 10 s for the waveform to finish loading, marked by a non-zero
            // duration.
            for (int j = 0; j < 100 && a.binding.waveform.getDurationMills() == 0; j++) {
                Thread.sleep(100);
                idle();
            }
            idle();
            // The 880 Hz tone shows its level (sine's amplitude 1/8, about 4096).
            assertTrue(ReflectionHelpers.<Integer>getField(a.binding.waveform, "maxAmplitude") > 3000);
            // Markers at 500 and 2500 ms show as whole seconds, 00:00 and 00:02.
            drag(a.binding.startmarker, a.binding.waveform.millsToPx(500));
            drag(a.binding.endmarker, a.binding.waveform.millsToPx(2500));
            assertEquals("00:00 - 00:02", a.binding.textView7.getText().toString());
            // Only the first clip toggles the switch before saving.
            if (i == 0) a.binding.ivSwitch.performClick();
            save(a, true);
            assertTrue(a.isFinishing());
            // The picture keeps its length, and the sound runs with it to its end.
            String out = saved();
            // The video keeps the source length: 4 s for the first clip, 3.5 s for the second.
            assertEquals(i == 0 ? 4.0 : 3.5, length(out, "v"), 0.05);
            // The audio stream must end with the video, within 0.06 s.
            assertEquals(length(out, "v"), length(out, "a"), 0.06);
        }
    }

    private static void drag(MarkerCropView m, float x) {
        // Events carry x relative to the touch start, so moving by dx takes the marker from its
        // position to x.
        float dx = x - m.getPosition();
        m.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, dx, 5, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dx, 5, 0));
    }
}
