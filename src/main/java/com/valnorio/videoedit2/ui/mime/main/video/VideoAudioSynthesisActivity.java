/*
 * Lays a span of a picked audio file under a video, either mixed with the video's own sound or on
 * its own. The user picks audio through the GetContent launcher. The file is copied to the cache,
 * decoded to peaks on an io thread and drawn as a waveform with one marker at each end. Moving a
 * marker recomputes start and end in milliseconds and the range text. Saving checks that audio
 * exists and that the range is positive, then builds an FFmpeg command that copies the video
 * stream and cuts the audio to the range.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.videoedit.VideoEditActivity;
import com.example.videoedit.utils.FileNameUtil;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityVideoAudioSynthesisBinding;
import com.valnorio.videoedit2.utils.TimeUtils;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VideoPlayer;
import com.valnorio.videoedit2.widget.view.wave.MarkerCropView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import wseemann.media.FFmpegMediaMetadataRetriever;

// 音视频合成
public class VideoAudioSynthesisActivity extends BaseActivity<ActivityVideoAudioSynthesisBinding, BasePresenter> {

    private VideoPlayer mVideoPlayer;
    private String videoPath;
    private String mKey;
    /**
     * Set only after the audio is copied and decoded, so saving is refused until then.
     */
    private String audioPath;
    /**
     * The selected range in milliseconds, refreshed by showRange from the marker positions.
     */
    private long start;
    private long end;
    /**
     * Registered in a field initializer because the result API must be registered before the
     * activity starts.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onAudioPicked);

    public static void startActivity(Context context, String videoPath, String key) {
        context.startActivity(new Intent(context, VideoAudioSynthesisActivity.class).putExtra("videoPath", videoPath).putExtra("key", key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_audio_synthesis);
    }

    @Override
    public void initView() {
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        // Keeping the video's own sound starts switched on.
        binding.ivSwitch.setSelected(true);
        // Both markers share this listener; any move re-reads both positions, and a release does
        // nothing.
        MarkerCropView.OnMarkerMoveListener markerListener = new MarkerCropView.OnMarkerMoveListener() {
            @Override
            public void onMarkerMove(MarkerCropView marker, float position) {
                showRange();
            }

            @Override
            public void onMarkerRelease(MarkerCropView marker, float position) {

            }
        };
        binding.startmarker.setOnMarkerMoveListener(markerListener);
        binding.endmarker.setOnMarkerMoveListener(markerListener);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    // Copies the picked audio to the cache and draws it: decoded to 8 kHz mono PCM, one peak per 10 ms (80 samples).
    private void onAudioPicked(Uri uri) {
        // GetContent gives a null Uri when the user backs out without picking.
        if (uri == null) {
            return;
        }
        File audio = new File(getCacheDir(), "audio");
        File pcm = new File(getCacheDir(), "audio.pcm");
        // The old PCM is removed first, so a failed decode makes readAllBytes throw and show the
        // toast instead of drawing stale data.
        pcm.delete();
        Observable.fromCallable(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Files.copy(in, audio.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The output is raw signed 16-bit little-endian samples, 2 bytes each, 8000 per
            // second.
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -f s16le -ac 1 -ar 8000 %s", audio.getPath(), pcm.getPath()), null);
            byte[] samples = Files.readAllBytes(pcm.toPath());
            // 160 bytes is 80 samples, or 10 ms, per peak, and a shorter tail is dropped; 3 s of
            // audio gives 48000 bytes and 300 peaks.
            int[] peaks = new int[samples.length / 160];
            for (int i = 0; i < peaks.length * 80; i++) {
                // Rebuilds each sample from the low byte masked to 0..255 and the high byte
                // shifted with its sign. The bytes 0x00 and 0x80 give the short -32768, whose int
                // abs is 32768.
                peaks[i / 80] = Math.max(peaks[i / 80], Math.abs((short) (samples[2 * i] & 255 | samples[2 * i + 1] << 8)));
            }
            return peaks;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(peaks -> {
            audioPath = audio.getPath();
            // The peaks span peaks.length times 10 ms, so 300 peaks give a 3000 ms waveform.
            binding.waveform.setWaveform(peaks, peaks.length * 10L);
            float waveStart = binding.waveform.millsToPx(0);
            float waveEnd = binding.waveform.millsToPx(peaks.length * 10L);
            // Both markers are held inside the drawn wave and start at its two ends, selecting the
            // whole audio.
            binding.startmarker.setLimits(waveStart, waveEnd);
            binding.endmarker.setLimits(waveStart, waveEnd);
            binding.startmarker.setPosition(waveStart);
            binding.endmarker.setPosition(waveEnd);
            showRange();
        }, error -> ToastUtil.show(getString(R.string.vbv_toast_no_audio)));
    }

    /**
     * Converts marker pixels to milliseconds, marks that span on the waveform and shows it as
     * text.
     */
    private void showRange() {
        start = binding.waveform.pxToMills(binding.startmarker.getPosition());
        end = binding.waveform.pxToMills(binding.endmarker.getPosition());
        binding.waveform.setSelection(start, end);
        binding.textView7.setText(TimeUtils.formatTimeIntervalHourMinSec2(start) + " - " + TimeUtils.formatTimeIntervalHourMinSec2(end));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(mVideoPlayer.isPlaying() ? R.mipmap.vbv_icon_play_pause : R.mipmap.vbv_icon_play_play);
        } else if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_add) {
            picker.launch("audio/*");
        } else if (id == R.id.iv_switch) {
            binding.ivSwitch.setSelected(!binding.ivSwitch.isSelected());
        } else if (id == R.id.save) {
            if (audioPath == null) {
                ToastUtil.show(getString(R.string.vbv_toast_no_audio));
            } else if (start >= end) {
                ToastUtil.show(getString(R.string.vbv_toast_range_error));
            } else {
                mVideoPlayer.play(false);
                String title = getString(R.string.vbv_title_video_audio_synthesis);
                String out = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName(title) + FileNameUtil.getSuffix() + ".mp4";
                // The switch is read here on the main thread, and the command lambda uses this
                // copy.
                boolean keepSound = binding.ivSwitch.isSelected();
                VideoEditActivity.save(this, title, () -> {
                    // The audio part goes under the whole picture, mixed with the video's own sound when that is kept
                    // and there is one; else it is padded with silence and ends with the picture.
                    FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
                    boolean mix;
                    try {
                        mmr.setDataSource(videoPath);
                        // Mixing needs an audio stream in the video; a null audio_codec is taken
                        // to mean there is none.
                        mix = keepSound && mmr.extractMetadata("audio_codec") != null;
                    } finally {
                        mmr.release();
                    }
                    // The seconds come from start/1000.0 and (end - start)/1000.0, so 1500 to 4000
                    // ms gives 1.5 and 2.5. Placed before the second -i, they cut only the audio
                    // input, and -c:v copy keeps the picture without re-encoding.
                    return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -ss %.3f -t %.3f -i %s " + (mix
                                    ? "-filter_complex [0:a][1:a]amix=inputs=2:duration=first[a] -map 0:v -map [a]" : "-filter_complex [1:a]apad[a] -map 0:v -map [a] -shortest") + " -c:v copy %s",
                            videoPath, start / 1000.0, (end - start) / 1000.0, audioPath, out);
                }, out, outPath -> VTBStringUtils.insert(mContext, mKey, outPath));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player built in initView.
        mVideoPlayer.release();
        super.onDestroy();
    }
}
