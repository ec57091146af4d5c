/*
 * Pulls the audio track out of a chosen video with FFmpeg, using a sample rate, bit rate and
 * container format picked from three option lists. initView reads the video path from the
 * launching Intent, fills the defaults and option lists, and builds the preview player. Clicks on
 * the option rows replace the matching selection field, and picking a video rebuilds the player.
 * Save asks for confirmation, then startFfmpeg builds the command from the current selections and
 * runs it on an io thread while a progress dialog is shown. The saved path, or an empty string on
 * failure, comes back to the main thread.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.hengxing.lvttkxmnf.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valnorio.videoedit2.databinding.ActivityVideoToAudioBinding;
import com.valnorio.videoedit2.utils.GlideEngine;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VTBTimeUtils;
import com.valnorio.videoedit2.utils.VideoPlayer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.KeyNameEntity;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoToAudioActivity extends BaseActivity<ActivityVideoToAudioBinding, BasePresenter> {

    /**
     * Not read by any code in this class.
     */
    private int mode = 1;

    //音频采样率
    private KeyNameEntity rateEn;
    /**
     * Option lists are filled once in initView and handed to the popup for their matching row;
     * each entry uses the same string as key and name, and the key is what reaches the FFmpeg
     * command.
     */
    private List<KeyNameEntity> rateL = new ArrayList<>();
    //音频比特率
    private KeyNameEntity bitEn;
    private List<KeyNameEntity> bitL = new ArrayList<>();
    //音频文件格式
    private KeyNameEntity formatEn;
    private List<KeyNameEntity> formatL = new ArrayList<>();

    private String videoPath;
    /**
     * The dialog is created from this builder once in initView; title and progress are later set
     * through the builder while the dialog is showing.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /** The running conversion, disposed with the screen. */
    private Disposable convertTask;

    private VideoPlayer mVideoPlayer;//视频组件

    private boolean isVideoPlaying;//视频是否播放中状态

    private com.viterbi.common.g.a.b_2 pop;

    /**
     * Any earlier player is stopped and released before a new one is built, so picking another
     * video does not leave the old one holding resources. The built-in controller is hidden, so
     * playback is driven only by iv_play through playPause.
     */
    private void initVideo(){
        if(mVideoPlayer != null){
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer=null;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this,videoPath);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long progressMs, long totalMs, long bufferedPosition) {
            }

            @Override
            public void onFirstTimeUpdate(long itemDuration, long durationMs) {
            }
        });
        binding.playerView.setUseController(false);
    }


    /**
     * The player's state is read before toggling, so the stored flag ends up holding the state
     * after this click. Resuming seeks to the current position first, then starts playback and
     * shows the pause icon.
     */
    private void playPause(){
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {

            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }

    /**
     * The two extras are read back under the same keys in initView.
     */
    public static void startActivity(Context mContext, String videoPath, String key) {
        Intent intent = new Intent(mContext, VideoToAudioActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    private String mKey = null;

    /**
     * Playback is paused first so the preview does not run during the conversion. The result
     * reaches the subscriber as a single string: the output path on success, or "" when anything
     * in subscribe throws.
     */
    private void startFfmpeg() {
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.vbv_title_to_audio));
        dialog.show();
        convertTask = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output file is the app's folder plus a save name, a timestamp and the
                    // selected format key as extension; with the default format the name ends in
                    // ".wav".
                    String outPath = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vbv_title_to_audio)) + VTBTimeUtils.currentDateParserLong() + "." + formatEn.getKey();
                    String videoToAudio = "";
                    // With the defaults (wav, 16000, 256) this gives "ffmpeg -i %s -ac 1 -ar 16000
                    // -b:a 256k -f wav %s", a mono WAV. Each branch adds the rate as -ar and the
                    // bit rate with a "k" suffix as -b:a; only the aac branch passes -y.
                    if (formatEn.getKey().equals("wav")) {
                        videoToAudio = "ffmpeg -i %s -ac 1 -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k -f wav %s";
                    } else if (formatEn.getKey().equals("mp3")) {
                        videoToAudio = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s";
                    } else if (formatEn.getKey().equals("aac")) {
                        videoToAudio = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k -y %s";
                    } else if (formatEn.getKey().equals("m4a")) {
                        videoToAudio = "ffmpeg -i %s -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s";
                    }
                    // The template has two %s slots; videoPath and outPath are passed to
                    // getFFmpegCmd in that order.
                    String[] cmd = VTBStringUtils.getFFmpegCmd(videoToAudio, videoPath, outPath);
                    FFmpegHandler handler = new FFmpegHandler(null);
                    handler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, String message) {
                            LogUtil.log("--------------------", "onEnd");
                            // A nonzero result becomes an exception; when it reaches the catch
                            // below, the empty string emitted there makes the subscriber show the
                            // failure toast instead of finishing.
                            if (result != 0) throw new IllegalStateException(message);
                        }

                        @Override
                        public void onProgress(int progress, int maxLength) {
                            LogUtil.log("--------------------", progress + "onProgress" + maxLength);
                            // Progress arrives off the main thread, so the dialog update is posted
                            // to the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(String message) {

                        }
                    });
                    emitter.onNext(outPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String outputPath) throws Exception {
                dialog.dismiss();
                // On success the screen closes after the toast; on failure it stays open so the
                // user can change settings and try again.
                if (!StringUtils.isEmpty(outputPath)) {
                    ToastUtil.show(getString(R.string.vbv_toast_warn_success_save));
                    LogUtil.log("------------------", outputPath);
                    finish();
                } else {
                    ToastUtil.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_to_audio)));
                }
            }
        });


    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The dialog must be created before initVideo and before any save, because startFfmpeg
        // calls show on it without a null check.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
        binding.tv01.setText(videoPath);
        pop = new com.viterbi.common.g.a.b_2(mContext);
        // The selection fields start null, so on first run each gets its default and its label is
        // written; the defaults (16000, 256, wav) are also entries of the lists built below.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getKey())) {
            rateEn = new KeyNameEntity("16000", "16000");
            binding.tv02.setText(rateEn.getKey());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new KeyNameEntity("256", "256");
            binding.tv03.setText(bitEn.getKey());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new KeyNameEntity("wav", "wav");
            binding.tv04.setText(formatEn.getKey());
        }

        rateL.add(new KeyNameEntity("8000", "8000"));
        rateL.add(new KeyNameEntity("11025", "11025"));

        rateL.add(new KeyNameEntity("16000", "16000"));

        rateL.add(new KeyNameEntity("22050", "22050"));
        rateL.add(new KeyNameEntity("24000", "24000"));

        rateL.add(new KeyNameEntity("44100", "44100"));

        rateL.add(new KeyNameEntity("48000", "48000"));

        bitL.add(new KeyNameEntity("32", "32"));
        bitL.add(new KeyNameEntity("128", "128"));

        bitL.add(new KeyNameEntity("192", "192"));
        bitL.add(new KeyNameEntity("256", "256"));
        bitL.add(new KeyNameEntity("320", "320"));

        formatL.add(new KeyNameEntity("mp3", "mp3"));
        formatL.add(new KeyNameEntity("aac", "aac"));

        formatL.add(new KeyNameEntity("wav", "wav"));
        formatL.add(new KeyNameEntity("m4a", "m4a"));


    }

    /**
     * Clicks are routed by view id; the three option rows share the popup and differ only in which
     * list, current selection and label they use.
     */
    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.iv_play) {
            playPause();

        } else if (i == R.id.ic_back) {
            finish();

        } else if (i == R.id.save) {//保存
            // Conversion starts only from onConfirm; cancel leaves the screen unchanged.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });

        } else if (i == R.id.con_01) {
            // The album picker opens only if every requested permission is granted; otherwise
            // nothing happens.
            PermissionUtil.requestPermissions(VideoToAudioActivity.this, true, false, new PermissionUtil.Callback() {
                @Override
                public void onResult(boolean isAllGranted) {
                    if (isAllGranted) {
                        EasyPhotos.createAlbum(mContext, false, false, GlideEngine.getInstance())
                                .g(1)
                                .j(true)
                                .e()
                                .k(3600)
                                .l(3)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        //选择视频返回
                                        String realPath = resultPhotos.get(0).path;
                                        //拿到视频地址
                                        LogUtil.log("---------------", realPath);
                                        videoPath = realPath;
                                        binding.tv01.setText(videoPath);
                                        initVideo();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE");

        } else if (i == R.id.con_04) {
            pop.d(v, formatL, formatEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View views, int position, Object item) {
                    // The clicked item becomes the new selection and its key is shown in the row
                    // label; the next conversion reads it from this field.
                    formatEn = (KeyNameEntity) item;
                    binding.tv04.setText(formatEn.getKey());

                }
            });

        } else if (i == R.id.con_03) {
            pop.d(v, bitL, bitEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View views, int position, Object item) {
                    bitEn = (KeyNameEntity) item;
                    binding.tv03.setText(bitEn.getKey());

                }
            });

        } else if (i == R.id.con_02) {
            pop.d(v, rateL, rateEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View views, int position, Object item) {
                    rateEn = (KeyNameEntity) item;
                    binding.tv02.setText(rateEn.getKey());

                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_to_audio);
        // setStatusBarColor needs API 21, hence the version check; the layout flags let content
        // draw behind the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does nothing, so the screen closes only through ic_back or
        // after a successful save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releasing the player frees its resources. Disposing the task keeps its result from
        // reaching the subscriber, which would otherwise dismiss a dialog and finish a screen that
        // is already gone.
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (convertTask != null) {
            convertTask.dispose();
        }
    }
}
