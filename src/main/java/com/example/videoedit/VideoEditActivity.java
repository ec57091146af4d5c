/*
 * Plays a video file and lets the user mark a start and an end on two seek bars, then cuts that
 * span into a new mp4 with an FFmpeg command. onCreate wires the player and the buttons. range
 * keeps three time labels in step with the bars, and trim checks the span and builds the command.
 * save asks for confirmation, and run then executes the command on an I/O thread. Back on the main
 * thread, run saves the file to the album, hands its path to the caller's callback and finishes.
 * Bar progress is in milliseconds throughout.
 */
package com.example.videoedit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.videoedit.utils.FileNameUtil;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hengxing.lvttkxmnf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

// 视频剪辑: trims the clip and returns the saved path as the result "videoPath".
public class VideoEditActivity extends AppCompatActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_duration);
        // Path of the source video, later also the FFmpeg input; if the extra is missing this is
        // null and new File(null) throws NullPointerException.
        String path = getIntent().getStringExtra("videoPath");
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.prepare();
        SeekBar startBar = findViewById(R.id.sb_start);
        SeekBar endBar = findViewById(R.id.sb_end);
        // The duration extra, in milliseconds, sets the bar range; without it the default 0 leaves
        // both bars with a maximum of 0.
        range(startBar, endBar, findViewById(R.id.tv_start), findViewById(R.id.tv_end), findViewById(R.id.tv_duration), getIntent().getLongExtra("duration", 0));
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_play).setOnClickListener(v -> {
            // Playback is toggled first and the icon is then picked from the new state, so the
            // pause icon shows while playing.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            ((ImageView) v).setImageResource(player.getPlayWhenReady() ? R.mipmap.vbv_icon_play_pause : R.mipmap.vbv_icon_play_play);
        });
        // Output goes to the app's folder as title_timestamp.mp4; the callback sets RESULT_OK with
        // the new path under "videoPath", and run calls it before finishing so the caller receives
        // that result.
        findViewById(R.id.save).setOnClickListener(v -> trim(this, path, startBar, endBar, FileUtil.getFolderPath(this, getString(R.string.file_name)) + File.separator
                + getString(R.string.vbv_title_crop_duration) + "_" + FileNameUtil.getSuffix() + ".mp4", outPath -> setResult(RESULT_OK, new Intent().putExtra("videoPath", outPath))));
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    // The start and end bars span a clip of durationMs, the end at its end; the labels follow them.
    public static void range(SeekBar startBar, SeekBar endBar, TextView startText, TextView endText, TextView durationText, long durationMs) {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any change on either bar refreshes all three labels, since the duration depends
                // on both; integer division floors milliseconds to seconds, so start 5500 and end
                // 65000 give 00:05, 01:05 and 00:59.
                startText.setText(DateUtils.formatElapsedTime(startBar.getProgress() / 1000));
                endText.setText(DateUtils.formatElapsedTime(endBar.getProgress() / 1000));
                // Clamped at 0, so an end before the start shows 00:00 rather than a negative
                // span.
                durationText.setText(DateUtils.formatElapsedTime(Math.max(0, endBar.getProgress() - startBar.getProgress()) / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        // Both bars cover the whole clip, so either can be dragged past the other; trim rejects
        // that case.
        startBar.setMax((int) durationMs);
        endBar.setMax((int) durationMs);
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        // Set after the listener is attached so that, for a nonzero duration, the change fires it
        // and the labels fill at once; the start bar stays at 0.
        endBar.setProgress((int) durationMs);
    }

    // Saves the span between the bars of the clip in to out; a start not before the end is refused.
    public static void trim(AppCompatActivity activity, String in, SeekBar startBar, SeekBar endBar, String out, Consumer<String> done) {
        if (startBar.getProgress() >= endBar.getProgress()) {
            ToastUtil.show(activity.getString(R.string.vbv_toast_range_error));
            return;
        }
        // Milliseconds become seconds as float strings, so 1500 and 4000 give "1.5" and "4.0"; -ss
        // and -to placed before -i apply to reading the input, and -y overwrites an existing
        // output file.
        String[] cmd = {"ffmpeg", "-y", "-ss", startBar.getProgress() / 1000f + "", "-to", endBar.getProgress() / 1000f + "", "-i", in, "-preset", "superfast", out};
        save(activity, activity.getString(R.string.vbv_title_crop_duration), () -> cmd, out, done);
    }

    // Asks first, then runs the command off the main thread behind a progress dialog: on success a
    // toast, done(out) and finish; on failure the error toast.
    public static void save(AppCompatActivity activity, String title, Callable<String[]> cmd, String out, Consumer<String> done) {
        DialogUtil.showConfirmDialog(activity, "", activity.getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CoreManager.getInstance().runWithCheck(activity, () -> run(activity, title, cmd, out, done));
            }

            @Override
            public void cancel() {

            }
        });
    }

    private static void run(AppCompatActivity activity, String title, Callable<String[]> cmd, String out, Consumer<String> done) {
        FFmepgProgressDialog.Builder builder = new FFmepgProgressDialog.Builder(activity).setTitle(title);
        FFmepgProgressDialog dialog = builder.create();
        dialog.show();
        Observable.fromCallable(() -> {
            new FFmpegHandler(null).executeSync(cmd.call(), new OnHandleListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int time, int max) {
                    // Progress arrives on the worker thread and is posted to the UI thread; only
                    // time is passed on, not max.
                    activity.runOnUiThread(() -> builder.setProgress(time));
                }

                @Override
                public void onMsg(String message) {

                }

                @Override
                public void onEnd(int result, String message) {
                    if (result != 0) {
                        // A nonzero result is thrown so that, when executeSync calls onEnd on this
                        // thread, the callable fails and onErrorReturnItem turns the failure into
                        // false.
                        throw new IllegalStateException(message);
                    }
                }
            });
            // Reached only if the command ran without an error; any exception, including one from
            // cmd.call(), becomes false through onErrorReturnItem.
            return true;
        }).onErrorReturnItem(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> {
            dialog.dismiss();
            if (ok) {
                ToastUtil.show(activity.getString(R.string.vbv_toast_warn_success_save));
                FileUtil.saveToAlbum(activity, out);
                // done runs before finish, so a result it sets reaches the calling screen.
                done.accept(out);
                activity.finish();
            } else {
                ToastUtil.show(activity.getString(R.string.vbv_toast_warn_error_04, title));
            }
        });
    }
}
