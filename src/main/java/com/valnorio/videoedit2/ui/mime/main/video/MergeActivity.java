/*
 * Previews two video clips side by side or stacked and merges them into one saved video with
 * FFmpeg. The launching screen passes a list of paths, of which the first two are used, and a key
 * through the intent. initView reads them and starts a background check that re-encodes the second
 * clip to the first clip's resolution when they differ, then builds the horizontal layout. setHor
 * inflates one of two layouts, rebinds both PlayerViews and reloads both players, so every change
 * to the paths or the orientation goes through it. Saving runs the merge off the main thread,
 * shows progress in a dialog, and on success stores the result and records it under the key.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.utils.FileNameUtil;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.frank.ffmpeg.util.FFmpegUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityMergeBinding;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VideoPlayer;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class MergeActivity extends BaseActivity<ActivityMergeBinding, BasePresenter> implements VideoPlayer.OnProgressUpdateListener {
    /**
     * Index 0 is the horizontal layout and index 1 the vertical one, as setHor picks them; each
     * must contain views with the ids playerView and playerView2.
     */
    private int[] layout = {R.layout.vbv_scale_one_hor, R.layout.vbv_scale_one_ver};
    /**
     * Clip paths from the intent; entry 1 may be replaced by the re-encoded copy made in
     * matchResolution.
     */
    private List<String> paths;
    private VideoPlayer mVideoPlayer, mVideoPlayer2;
    private PlayerView playerView, playerView2;
    /**
     * Current orientation; both the rebuilt layout and the merge mode follow it.
     */
    private Boolean isHorizontal = true;
    /**
     * Built from builder in initView; the title and progress are set through builder while this
     * dialog is shown.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Key under which the merged file path is recorded on success.
     */
    private String mKey;

    /**
     * Attaches each player to its view, then loads clip 0 into the first player and clip 1 into
     * the second. It must run after every layout change, because setHor creates new PlayerView
     * instances, and it needs paths to hold at least two entries.
     */
    private void initVideo() {
        playerView.setPlayer(mVideoPlayer.getPlayer());
        playerView2.setPlayer(mVideoPlayer2.getPlayer());
        mVideoPlayer.initMediaSource(this, paths.get(0));
        mVideoPlayer2.initMediaSource(this, paths.get(1));
    }

    private boolean isVideoPlaying;

    /**
     * 播放，暂停按钮控制视频播放暂停
     */
    private void playPause() {
        // The first player's state alone decides the branch, and both players are toggled
        // together.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            // play is passed the negation of isPlaying, so here both players receive false and
            // pause, and the icon switches back to play.
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            mVideoPlayer2.play(!mVideoPlayer2.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            // Before resuming, each player seeks to its own current position; play then receives
            // true and the icon switches to pause.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer2.seekTo(mVideoPlayer2.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            mVideoPlayer2.play(!mVideoPlayer2.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }

    @Override
    public void onFirstTimeUpdate(long sourceDuration, long derivedDuration) {
    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedDuration) {
    }

    /**
     * 主要是如果视频的分辨率不一致，就把视频转成和第一个视频一样的分辨率
     */
    private void matchResolution() {
        // One retriever reads both clips in turn and is released in the finally block, whether the
        // reads succeed or fail.
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        // The work runs on an io thread through subscribeOn below; the observer does nothing, so
        // all results come back through the FFmpeg listener.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                int w;
                int h;
                try {
                    retriever.setDataSource(paths.get(0));
                    // Integer.valueOf throws if a key is missing or not numeric; the catch then
                    // returns and no conversion happens.
                    w = Integer.valueOf(retriever.extractMetadata("video_width"));
                    h = Integer.valueOf(retriever.extractMetadata("video_height"));

                    retriever.setDataSource(paths.get(1));
                    int w2 = Integer.valueOf(retriever.extractMetadata("video_width"));
                    int h2 = Integer.valueOf(retriever.extractMetadata("video_height"));

                    // Equal sizes, for example 1920x1080 for both clips, need no conversion and
                    // end the method here.
                    if (w == w2 && h == h2)
                        return;
                } catch (Exception e) {
                    return;
                } finally {
                    retriever.release();
                }

                String srcPath = paths.get(1);
                // Re-encodes to H.264 video and AAC audio, with -s set to the first clip's size; a
                // first clip of 1920x1080 gives -s 1920x1080.
                String format = "ffmpeg -y -threads 5 -i %s -vcodec libx264 -acodec aac -s %dx%d -preset superfast %s";
                // The output goes into the app folder, named by FileNameUtil.getSuffix plus .mp4.
                String dstPath = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator + FileNameUtil.getSuffix() + ".mp4";
                String[] strings = VTBStringUtils.getFFmpegCmd(format, srcPath, w, h, dstPath);
                // executeSync blocks this io thread until FFmpeg finishes; the listener posts its
                // UI work back with ThreadUtils.runOnUiThread.
                FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                // If no command is built, nothing runs and the second clip stays as it is.
                if (strings != null) {
                    fFmpegHandler.executeSync(strings, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadingDialog();
                                }
                            });
                        }

                        @Override
                        public void onProgress(int time, int max) {
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            // Swaps the converted file in for the second clip, if the conversion
                            // succeeded, and rebuilds the chosen layout, so that both players reload.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingDialog();
                                    if (result == 0) paths.set(1, dstPath);
                                    setHor(isHorizontal);
                                }
                            });
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Integer value) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 设置横向和纵向
     */
    private void setHor(boolean hor) {
        // Stored first, so the rebuild from matchResolution and the mode in startFfmpeg use the
        // latest choice.
        isHorizontal = hor;
        if (hor) {
            View view = getLayoutInflater().inflate(layout[0], binding.layout, false);
            playerView = view.findViewById(R.id.playerView);
            playerView2 = view.findViewById(R.id.playerView2);
            // The old views are removed before the new one is added, so only one layout is shown;
            // the playerView fields already point at the new views when initVideo binds them.
            binding.layout.removeAllViews();
            binding.layout.addView(view);
        } else {
            View view = getLayoutInflater().inflate(layout[1], binding.layout, false);
            playerView = view.findViewById(R.id.playerView);
            playerView2 = view.findViewById(R.id.playerView2);
            binding.layout.removeAllViews();
            binding.layout.addView(view);
        }
        initVideo();
    }

    /**
     * Opens this screen for other screens; paths should hold at least two video paths, and key
     * names where the merged result is recorded.
     */
    public static void startActivity(Context context, ArrayList<String> paths, String key) {
        Intent intent = new Intent(context, MergeActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Each radio selection rebuilds the layout and reloads both players; any id other than
        // rb_hor or rb_ver is ignored.
        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_hor) {
                    setHor(true);
                } else if (checkedId == R.id.rb_ver) {
                    setHor(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Extras written by startActivity under the keys "paths" and "key".
        paths = getIntent().getStringArrayListExtra("paths");
        mKey = getIntent().getStringExtra("key");
        // Starts in the background before the players exist; if the sizes differ, its onEnd calls
        // setHor later to reload with the converted clip.
        matchResolution();

        // 进度提示窗体
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        // Both players must exist before setHor, which calls initVideo.
        mVideoPlayer = new VideoPlayer(this);
        mVideoPlayer2 = new VideoPlayer(this);
        setHor(true);

        CoreManager.getInstance().register(this);
    }

    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.save) {
            // Save first asks for confirmation and then merges only when CoreManager's
            // runWithCheck calls onContinue.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    CoreManager.getInstance().runWithCheck(MergeActivity.this, new CoreManager.Callback() {
                        @Override
                        public void onContinue() {
                            startFfmpeg();
                        }
                    });
                }

                @Override
                public void cancel() {
                }
            });
        } else if (i == R.id.iv_play) {
            // The play button toggles both players together.
            playPause();
        } else if (i == R.id.ic_back) {
            finish();
        }
    }

    /**
     * Merges the clips currently in paths into a new file in the app folder, using the mode that
     * matches isHorizontal.
     */
    private void startFfmpeg() {
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The file name is built from the merge title, a suffix from FileNameUtil and
                // .mp4.
                final String dstPath = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vbv_title_merge)) + FileNameUtil.getSuffix() + ".mp4";
                // Passes mode 1 when horizontal and 2 otherwise.
                String[] strings = FFmpegUtil.multiVideo(paths.get(0), paths.get(1), dstPath, isHorizontal ? 1 : 2);
                FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                if (strings != null) {
                    fFmpegHandler.executeSync(strings, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle(getString(R.string.vbv_title_merge));
                                }
                            });
                        }

                        @Override
                        public void onProgress(int time, final int max) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the elapsed time is passed to the builder; max is not
                                    // used here.
                                    builder.setProgress(time);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            // On the UI thread, this dismisses the progress dialog; on success it
                            // saves dstPath to the album, records it under mKey and closes the screen.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    if (result != 0) {
                                        ToastUtil.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_merge)));
                                        return;
                                    }
                                    FileUtil.saveToAlbum(mContext, dstPath);
                                    VTBStringUtils.insert(mContext, mKey, dstPath);
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Shows the progress dialog on subscribe, before the io work starts; onEnd
                // dismisses it.
                dialog.show();
            }

            @Override
            public void onNext(@NonNull Integer value) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_merge);
        // Lays the content under a transparent status bar on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a screen destroyed before initView created the players.
        if (mVideoPlayer != null)
            mVideoPlayer.release();
        if (mVideoPlayer2 != null)
            mVideoPlayer2.release();
    }
}
