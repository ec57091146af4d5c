/*
 * Plays one video and lets the user pick a start and an end with two seek bars, then trims that
 * span into a new mp4. The video path and a key arrive as intent extras through startActivity.
 * initView reads them, sets up the player and hands the duration to VideoEditActivity.range
 * together with the bars and labels. Saving pauses playback, builds a new output path and passes
 * the same bars to VideoEditActivity.trim, whose result path goes to VTBStringUtils.insert with
 * the key.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.videoedit.VideoEditActivity;
import com.example.videoedit.utils.FileNameUtil;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityCropDurationBinding;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VideoPlayer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 视频剪切
 */
public class CropDurationActivity extends BaseActivity<ActivityCropDurationBinding, BasePresenter> {

    private VideoPlayer mVideoPlayer;
    private String videoPath;
    private String mKey;

    public static void startActivity(Context context, String videoPath, String key) {
        context.startActivity(new Intent(context, CropDurationActivity.class).putExtra("videoPath", videoPath).putExtra("key", key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
    }

    @Override
    public void initView() {
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        // The retriever gives the duration as a string of milliseconds; Long.parseLong throws if
        // that metadata is missing.
        VideoEditActivity.range(binding.sbStart, binding.sbEnd, binding.tvStart, binding.tvEnd, binding.tvDuration, Long.parseLong(mmr.extractMetadata("duration")));
        mmr.release();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            // The icon is chosen from the state read back after the toggle.
            binding.ivPlay.setImageResource(mVideoPlayer.isPlaying() ? R.mipmap.vbv_icon_play_pause : R.mipmap.vbv_icon_play_play);
        } else if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.save) {
            // Stops the preview before the export starts.
            mVideoPlayer.play(false);
            // The name is the save folder, a title-based file name, a suffix, then .mp4.
            String out = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator
                    + VTBStringUtils.getSaveFileName(getString(R.string.vbv_title_crop_duration)) + FileNameUtil.getSuffix() + ".mp4";
            VideoEditActivity.trim(this, videoPath, binding.sbStart, binding.sbEnd, out, outPath -> VTBStringUtils.insert(mContext, mKey, outPath));
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player built in initView.
        mVideoPlayer.release();
        super.onDestroy();
    }
}
