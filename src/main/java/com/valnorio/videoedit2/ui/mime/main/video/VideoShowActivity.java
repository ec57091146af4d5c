/*
 * Plays one video whose file path comes from the "path" extra, showing the player view and hiding
 * the image view. initView creates the player and starts playback at once, and onDestroy releases
 * it.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.os.Bundle;
import android.view.View;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityVideoShowBinding;
import com.valnorio.videoedit2.utils.VideoPlayer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class VideoShowActivity extends BaseActivity<ActivityVideoShowBinding, BasePresenter> {

    private String path;
    private String type;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        binding.playerView.setVisibility(View.VISIBLE);
        binding.iv.setVisibility(View.GONE);
        initVideo();
    }


    private VideoPlayer mVideoPlayer;


    private void initVideo() {
        // A previous player is stopped and released before a new one replaces it, but only if it
        // is still playing.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, path);
        // Playback starts right away, with no tap needed.
        mVideoPlayer.play(true);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long mDuration, long mCurrentPosition) {

            }

            @Override
            public void onProgressUpdate(long mDuration, long mTime, long mFormatBufferedTime) {

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never created a player.
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }
}
