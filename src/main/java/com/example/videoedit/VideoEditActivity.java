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
        String path = getIntent().getStringExtra("videoPath");
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.prepare();
        SeekBar s = findViewById(R.id.sb_start), e = findViewById(R.id.sb_end);
        range(s, e, findViewById(R.id.tv_start), findViewById(R.id.tv_end), findViewById(R.id.tv_duration), getIntent().getLongExtra("duration", 0));
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_play).setOnClickListener(v -> {
            player.setPlayWhenReady(!player.getPlayWhenReady());
            ((ImageView) v).setImageResource(player.getPlayWhenReady() ? R.mipmap.vbv_icon_play_pause : R.mipmap.vbv_icon_play_play);
        });
        findViewById(R.id.save).setOnClickListener(v -> trim(this, path, s, e, FileUtil.getFolderPath(this, getString(R.string.file_name)) + File.separator
                + getString(R.string.vbv_title_crop_duration) + "_" + FileNameUtil.getSuffix() + ".mp4", o -> setResult(RESULT_OK, new Intent().putExtra("videoPath", o))));
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    // The start and end bars span a clip of durationMs, the end at its end; the labels follow them.
    public static void range(SeekBar s, SeekBar e, TextView ts, TextView te, TextView td, long durationMs) {
        SeekBar.OnSeekBarChangeListener l = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar b, int p, boolean fromUser) {
                ts.setText(DateUtils.formatElapsedTime(s.getProgress() / 1000));
                te.setText(DateUtils.formatElapsedTime(e.getProgress() / 1000));
                td.setText(DateUtils.formatElapsedTime(Math.max(0, e.getProgress() - s.getProgress()) / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar b) {}

            @Override
            public void onStopTrackingTouch(SeekBar b) {}
        };
        s.setMax((int) durationMs);
        e.setMax((int) durationMs);
        s.setOnSeekBarChangeListener(l);
        e.setOnSeekBarChangeListener(l);
        e.setProgress((int) durationMs);
    }

    // Saves the span between the bars of the clip in to out; a start not before the end is refused.
    public static void trim(AppCompatActivity a, String in, SeekBar s, SeekBar e, String out, Consumer<String> done) {
        if (s.getProgress() >= e.getProgress()) {
            ToastUtil.show(a.getString(R.string.vbv_toast_range_error));
            return;
        }
        String[] cmd = {"ffmpeg", "-y", "-ss", s.getProgress() / 1000f + "", "-to", e.getProgress() / 1000f + "", "-i", in, "-preset", "superfast", out};
        save(a, a.getString(R.string.vbv_title_crop_duration), () -> cmd, out, done);
    }

    // Asks first, then runs the command off the main thread behind a progress dialog: on success a
    // toast, done(out) and finish; on failure the error toast.
    public static void save(AppCompatActivity a, String title, Callable<String[]> cmd, String out, Consumer<String> done) {
        DialogUtil.showConfirmDialog(a, "", a.getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CoreManager.getInstance().runWithCheck(a, () -> run(a, title, cmd, out, done));
            }

            @Override
            public void cancel() {}
        });
    }

    private static void run(AppCompatActivity a, String title, Callable<String[]> cmd, String out, Consumer<String> done) {
        FFmepgProgressDialog.Builder builder = new FFmepgProgressDialog.Builder(a).setTitle(title);
        FFmepgProgressDialog dialog = builder.create();
        dialog.show();
        Observable.fromCallable(() -> {
            new FFmpegHandler(null).executeSync(cmd.call(), new OnHandleListener() {
                @Override
                public void onBegin() {}

                @Override
                public void onProgress(int time, int max) {
                    a.runOnUiThread(() -> builder.setProgress(time));
                }

                @Override
                public void onMsg(String message) {}

                @Override
                public void onEnd(int result, String message) {
                    if (result != 0) throw new IllegalStateException(message);
                }
            });
            return true;
        }).onErrorReturnItem(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> {
            dialog.dismiss();
            if (ok) {
                ToastUtil.show(a.getString(R.string.vbv_toast_warn_success_save));
                FileUtil.saveToAlbum(a, out);
                done.accept(out);
                a.finish();
            } else {
                ToastUtil.show(a.getString(R.string.vbv_toast_warn_error_04, title));
            }
        });
    }
}
