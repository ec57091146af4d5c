/*
 * Checks the recording screen and the AudioRecorder it drives: starting, pausing, resuming, saving
 * and deleting a recording, and how the parameter popup changes labels and the MediaRecorder
 * setup. A shadow MediaRecorder reports a louder amplitude at each reading, so waveform samples
 * differ from one another. idle advances the main looper's clock, so timed updates can be counted.
 * setUp grants RECORD_AUDIO and all-files access and builds a fresh activity, and tearDown
 * destroys it.
 */
package com.valnorio.videoedit2.ui.mime.main.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.utils.AudioRecorder;
import com.valnorio.videoedit2.widget.view.recorderWave.RecordingWaveformView;
import com.valnorio.videoedit2.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecorderActivityTest.RisingMicrophone.class)
public class RecorderActivityTest {

    /** Robolectric's microphone hears nothing; this one gets louder at each reading. */
    @Implements(MediaRecorder.class)
    public static class RisingMicrophone extends ShadowMediaRecorder {
        /**
         * Static, so the level keeps rising across recorders and tests. Assertions compare sample
         * counts and the saved array, never absolute levels.
         */
        static int level;

        @Implementation
        protected int getMaxAmplitude() { return level += 100; }
    }

    private ActivityController<RecorderActivity> controller;
    private RecorderActivity activity;
    /**
     * Read for isRecording and isPaused and for its private MediaRecorder field.
     */
    private final AudioRecorder recorder = AudioRecorder.getInstance();

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(RecorderActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() { controller.destroy(); }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * idleFor advances the clock by mills and runs what falls due, while 0 runs only work that is
     * already due.
     */
    private static void idle(long mills) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(mills)); }

    private void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private String text(int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    private String string(int id) { return activity.getString(id); }

    private static void pick(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Lists the record subfolder of the app's dearxy folder. listFiles returns null if that folder
     * does not exist.
     */
    private File[] recordings() { return new File(FileUtil.getFolderPath(activity, "dearxy"), "record").listFiles(); }

    @Test
    public void recordPauseResumeSave() {
        RecordingWaveformView live = activity.findViewById(R.id.recording_view);
        click(R.id.btn_record);
        assertTrue(recorder.isRecording());
        assertEquals(string(R.string.vba_recording_progress), text(R.id.txt_name));
        File[] files = recordings();
        // Starting creates the output file at once, named Record- plus digits with the .m4a
        // extension.
        assertTrue(files.length == 1 && files[0].getName().matches("Record-\\d+\\.m4a"));

        idle(1000);
        assertEquals("00:01", text(R.id.txt_progress));
        // One second gives 10 waveform samples, one amplitude reading per 100 ms.
        assertEquals(10, live.getRecordingData().size());

        click(R.id.btn_record);
        assertTrue(recorder.isPaused());
        assertEquals(string(R.string.vba_recording_paused), text(R.id.txt_name));
        idle(2000);
        // The clock moves 2 s while paused, but no samples are added.
        assertEquals(10, live.getRecordingData().size());

        click(R.id.btn_record);
        assertFalse(recorder.isPaused());
        idle(500);
        // Another 500 ms adds 5 samples, so 10 + 5 = 15. The duration counts only the 1000 + 500
        // ms recorded and leaves out the pause.
        assertEquals(15, live.getRecordingData().size());
        int[] expected = live.getRecordingData().stream().mapToInt(Integer::intValue).toArray();
        long duration = live.getDurationMills();
        assertEquals(1500, duration, 50); // a frame or so of slack

        click(R.id.tv_save);
        // Save asks for confirmation, and the recording stops only after the positive button.
        confirmDialog();
        assertFalse(recorder.isRecording());
        assertEquals(files[0].getPath(), ReflectionHelpers.getField(activity, "savePath"));
        assertTrue(files[0].isFile());
        WaveformRecorderView waveform = activity.findViewById(R.id.record);
        assertEquals(View.VISIBLE, waveform.getVisibility());
        // The saved waveform view receives the same samples and duration the live view held, read
        // from its private fields.
        assertArrayEquals(expected, ReflectionHelpers.getField(waveform, "waveform"));
        assertEquals(duration, (long) ReflectionHelpers.getField(waveform, "durationMills"));
        assertEquals(View.GONE, live.getVisibility());
    }

    @Test
    public void parametersChangeLabelsAndNextRecording() {
        click(R.id.ll_parameter);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Per the labels asserted below, bitrate position 2 is 128 kbps and sampling position 1 is
        // 22050 Hz.
        pick(popup.findViewById(R.id.rv_bitrate), 2);
        pick(popup.findViewById(R.id.rv_sampling_rate), 1);
        assertEquals("128kbs", ((TextView) popup.findViewById(R.id.tv_bitrate_value)).getText().toString());
        popup.findViewById(R.id.rb_mono).performClick();
        ((CompoundButton) popup.findViewById(R.id.sw_noise)).setChecked(true);
        // The screen labels show the choices only after confirm is clicked.
        popup.findViewById(R.id.tv_parameter_confirm).performClick();

        assertEquals("22050Hz", text(R.id.tv_hz));
        assertEquals("128kbs", text(R.id.tv_kbs));
        assertEquals(string(R.string.vba_menu_34), text(R.id.tv_vocal_tract));
        assertEquals(string(R.string.vba_menu_35), text(R.id.tv_noise));

        click(R.id.btn_record);
        // The recorder's private MediaRecorder is the one built for this recording, and its shadow
        // keeps the settings it was given.
        ShadowMediaRecorder mic = shadowOf((MediaRecorder) ReflectionHelpers.getField(recorder, "recorder"));
        // 128kbs becomes 128000 bit/s, mono becomes 1 channel, and the output path is the new file
        // in the record folder.
        assertEquals(128000, mic.getAudioEncodingBitRate());
        assertEquals(22050, mic.getAudioSamplingRate());
        assertEquals(1, mic.getAudioChannels());
        assertEquals(MediaRecorder.AudioEncoder.AAC, mic.getAudioEncoder());
        assertEquals(recordings()[0].getPath(), mic.getOutputPath());
    }

    @Test
    public void deleteWhileRecordingOrPausedRemovesTheFileAndResetsScreen() {
        click(R.id.btn_record);
        idle(500);
        // Deleting while recording stops it and removes the only file once confirmed.
        click(R.id.btn_record_delete);
        confirmDialog();
        assertFalse(recorder.isRecording());
        assertEquals(0, recordings().length);

        click(R.id.btn_record);
        idle(500);
        // The second click pauses, so this delete comes from the paused state.
        click(R.id.btn_record);
        click(R.id.btn_record_delete);
        confirmDialog();

        assertFalse(recorder.isRecording());
        assertEquals(0, recordings().length);
        // After the delete, the labels return to the idle hint and 00:00, and the delete button is
        // hidden.
        assertEquals(string(R.string.vba_hint_32), text(R.id.txt_name));
        assertEquals("00:00", text(R.id.txt_progress));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_record_delete).getVisibility());
        RecordingWaveformView live = activity.findViewById(R.id.recording_view);
        assertTrue(live.getVisibility() == View.GONE && live.getRecordingData().isEmpty());

        // A new recording can start right after the reset.
        click(R.id.btn_record);
        assertTrue(recorder.isRecording());
        assertEquals(string(R.string.vba_recording_progress), text(R.id.txt_name));
    }
}
