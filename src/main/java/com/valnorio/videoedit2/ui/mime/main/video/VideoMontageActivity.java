/*
 * Lets the user preview two video clips, swap their order and join them into one MP4.
 * startActivity packs a path list and a key into Intent extras, and initView reads them back. The
 * isInOrder flag is shared by the thumbnails, the thumbnail taps and mergeVideo, so each place
 * that picks clip 0 or clip 1 swaps them the same way. mergeVideo runs three FFmpeg commands on an
 * io thread: it converts each clip to an MPEG-TS part, then concatenates the parts. It then hands
 * the output path, or an empty string on failure, back to the main thread for saving and
 * recording.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityVideoMontageBinding;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VTBTimeUtils;
import com.valnorio.videoedit2.utils.VideoPlayer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 视频拼接
 * </pre>
 */
public class VideoMontageActivity extends BaseActivity<ActivityVideoMontageBinding, BasePresenter>
        implements VideoPlayer.OnProgressUpdateListener {

    /**
     * Read from the "paths" extra. initView, setImage and mergeVideo read indices 0 and 1, so the
     * list must hold at least two entries or get throws IndexOutOfBoundsException; any further
     * entries are ignored.
     */
    private List<String> mVideoPath;
    /**
     * True keeps the received order, with index 0 first; false swaps the two clips. Only the
     * iv_exchange tap toggles it.
     */
    private boolean isInOrder = true;

    /**
     * Passed to VTBStringUtils.insert together with the saved path after a successful merge.
     */
    private String mKey;

    /**
     * The extra names "paths" and "key" must match the names initView reads.
     */
    public static void startActivity(Context context, ArrayList<String> path, String key) {
        Intent intent = new Intent(context, VideoMontageActivity.class);
        intent.putStringArrayListExtra("paths", path);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    private VideoPlayer mVideoPlayer;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringArrayListExtra("paths");
        mKey = getIntent().getStringExtra("key");
        setImage();
        // The player starts on the first received clip, which matches ivOne because isInOrder is
        // still true at this point.
        initVideo(mVideoPath.get(0));
    }

    private void initVideo(String videoPath) {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        mVideoPlayer.setUpdateListener(this);
        // Hides the built-in controls, so playback is driven only by iv_play through playPause.
        binding.playerView.setUseController(false);
    }

    private void playPause() {
        if (mVideoPlayer.isPlaying()) {
            // In this branch isPlaying() is true, so this passes false and pauses.
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            // Seeks to the current position before resuming; play then receives true because the
            // player is not playing.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }


    private void setImage() {
        // ivOne always shows the clip that mergeVideo puts first and ivTwo the second, so the
        // thumbnails preview the joined order.
        if (isInOrder) {
            Glide.with(mContext).load(mVideoPath.get(0)).into(binding.ivOne);
            Glide.with(mContext).load(mVideoPath.get(1)).into(binding.ivTwo);
        } else {
            Glide.with(mContext).load(mVideoPath.get(1)).into(binding.ivOne);
            Glide.with(mContext).load(mVideoPath.get(0)).into(binding.ivTwo);
        }
    }

    /**
     * Joins the two clips in the order set by isInOrder on an io thread. The result is saved as
     * an MP4 named from the montage title plus a timestamp.
     */
    public void mergeVideo() {
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {

                // The two intermediate .ts files are written to this same folder under the fixed
                // names input1.ts and input2.ts.
                String path = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + "/";

                // Built from the montage title plus the timestamp from currentDateParserLong, then
                // ".mp4".
                String outputPath = path + VTBStringUtils.getSaveFileName(getString(R.string.vbv_title_montage)) + VTBTimeUtils.currentDateParserLong() + ".mp4";

                String input1,input2;

                if (isInOrder) {
                    input1 = mVideoPath.get(0);
                    input2 = mVideoPath.get(1);
                } else {
                    input1 = mVideoPath.get(1);
                    input2 = mVideoPath.get(0);
                }
                // One handler runs all three commands in sequence. The join reads both parts, and
                // the deletes after it expect all three calls to have returned.
                FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                // Remuxes the first clip into MPEG-TS without re-encoding (-c copy). The
                // h264_mp4toannexb filter rewrites the H.264 stream into start-code form, which TS
                // needs and which lets the files be concatenated byte by byte.
                fFmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -bsf:v h264_mp4toannexb -f mpegts %s", input1, path + "input1.ts"), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onMsg(@NonNull String message) {

                    }

                    @Override
                    public void onEnd(int result, @NonNull String message) {
                        LogUtil.log("--------------------", "onEnd");
                        // A failed conversion leaves no part, so the join below fails too.
                        if (result != 0) new File(path + "input1.ts").delete();
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        LogUtil.log("--------------------", progress + "onProgress" + total);
                    }
                });
                // Same conversion for the clip that goes second, written to input2.ts.
                fFmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -bsf:v h264_mp4toannexb -f mpegts %s", input2, path + "input2.ts"), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onMsg(@NonNull String message) {

                    }

                    @Override
                    public void onEnd(int result, @NonNull String message) {
                        LogUtil.log("--------------------", "onEnd");
                        if (result != 0) new File(path + "input2.ts").delete();
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        LogUtil.log("--------------------", progress + "onProgress" + total);
                    }
                });
                // The concat: protocol reads the two TS parts as one stream. aac_adtstoasc
                // converts the ADTS audio headers for the MP4 container, and +faststart moves the
                // index to the front of the file.
                fFmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i concat:%s|%s -c copy -bsf:a aac_adtstoasc -movflags +faststart %s", path + "input1.ts", path + "input2.ts", outputPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onMsg(@NonNull String message) {

                    }

                    @Override
                    public void onEnd(int result, @NonNull String message) {
                        LogUtil.log("--------------------", "onEnd");
                        // Removes a partial output so that the exists check below reports failure.
                        if (result != 0) new File(outputPath).delete();
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        LogUtil.log("--------------------", progress + "onProgress" + total);
                    }
                });
                // The parts are removed whether or not the join succeeded.
                new File(path + "input1.ts").delete();
                new File(path + "input2.ts").delete();

                // Success is decided only by whether outputPath exists. The empty string is the
                // failure value that the subscriber checks.
                emitter.onNext(new File(outputPath).exists() ? outputPath : "");
            } catch (Exception e) {
                e.printStackTrace();
                // An exception also yields the failure value, so the subscriber still runs and
                // hides the loading dialog.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            hideLoadingDialog();
            // On a non-empty path this shows a toast, saves the file to the album, records it
            // under mKey and closes the screen.
            if (!StringUtils.isEmpty(s)) {
                ToastUtil.show(getString(R.string.vbv_toast_warn_success_save));
                LogUtil.log("--------------------------", s);
                FileUtil.saveToAlbum(mContext, s);
                VTBStringUtils.insert(mContext, mKey, s);
                finish();
            } else {
                ToastUtil.show(getString(R.string.vbv_toast_09));
            }
        });

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_exchange) {
            // Only the order flag and thumbnails change; the clip already loaded in the player is
            // not reloaded.
            isInOrder = !isInOrder;
            setImage();
            return;
        }

        if (v.getId() == R.id.iv_play) {
            playPause();
            return;
        }

        if (v.getId() == R.id.save) {
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    mergeVideo();
                }

                @Override
                public void cancel() {

                }
            });
            return;
        }

        if (v.getId() == R.id.iv_one) {
            // Loads whichever clip ivOne currently shows, so a tap matches the thumbnail even
            // after a swap.
            if (isInOrder)
                mVideoPlayer.initMediaSource(VideoMontageActivity.this, mVideoPath.get(0));
            else
                mVideoPlayer.initMediaSource(VideoMontageActivity.this, mVideoPath.get(1));
            return;
        }

        if (v.getId() == R.id.iv_two) {
            if (isInOrder)
                mVideoPlayer.initMediaSource(VideoMontageActivity.this, mVideoPath.get(1));
            else
                mVideoPlayer.initMediaSource(VideoMontageActivity.this, mVideoPath.get(0));
            return;
        }

        if (v.getId() == R.id.ic_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_montage);
        // On API 21 and above, lays the content out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            //内容延伸到透明状态栏下方
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only if initView has run.
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the screen closes only through ic_back or after a successful
        // save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFirstTimeUpdate(long mDuration, long mCurrentPosition) {

    }

    @Override
    public void onProgressUpdate(long mDuration, long mTime, long mFormatBufferedTime) {

    }
}
