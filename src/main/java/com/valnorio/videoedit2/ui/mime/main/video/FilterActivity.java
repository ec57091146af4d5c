/*
 * Previews a video on a GlVideoView with a row of selectable filter tiles, and exports a filtered
 * copy of the file. initView reads the path and key from the intent, builds the filter list and
 * its tiles, and waits for the view's surface before it creates a looping MediaPlayer. A tile
 * click animates the tiles, passes the chosen type to com.marvhong.videoeffect.j.a_2.a().c and
 * sets the view's filter from com.marvhong.videoeffect.g.a_2.c(). Save asks for confirmation and a
 * storage permission, then startMediaCodec runs g on the same filter call, shows progress and on
 * completion saves to the album and finishes.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videoedit.utils.ExtractVideoInfoUtil;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.hengxing.lvttkxmnf.R;
import com.marvhong.videoeffect.GlVideoView;
import com.marvhong.videoeffect.e.g;
import com.marvhong.videoeffect.h.a_2;
import com.bumptech.glide.Glide;
import com.valnorio.videoedit2.databinding.ActivityFilterBinding;
import com.valnorio.videoedit2.utils.DimenUtil;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity<ActivityFilterBinding, BasePresenter> {
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;
    private GlVideoView mSurfaceView;
    private SurfaceTexture mSurfaceTexture;
    private MediaPlayer mMediaPlayer;
    /**
     * Kept parallel to mMagicFilterTypes and to the children of mLlEffectContainer: index i names
     * the same filter in all three, and the click handler relies on this.
     */
    private List<a_2> mVideoEffects = new ArrayList<>();
    /**
     * Filled in initView; the array order fixes the tile order, with NONE at index 0.
     */
    private com.marvhong.videoeffect.g.b_2[] mMagicFilterTypes; // 滤镜效果
    private RelativeLayout mRlVideo;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    /**
     * Holds only the most recently started animator, so onDestroy can cancel only that one.
     */
    private ValueAnimator mEffectAnimator;
    /**
     * Set only when an export starts; onDestroy calls y() on it if it is non-null.
     */
    private g mMp4Composer;
    private String mVideoPath;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private String mKey;
    /**
     * Read by the seek-complete listener; videoPause writes false to it.
     */
    private boolean isSeeking;
    /**
     * Built during construction, so its callbacks run on the thread that created the activity.
     */
    private Handler handler = new Handler();

    /**
     * Clears the container first, so a second call rebuilds the row rather than adding duplicate
     * tiles; mMagicFilterTypes must be at least as long as mVideoEffects.
     */
    private void addEffectView() {
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            // An effectively final copy of i, so each click lambda keeps its own tile index.
            int position = i;
            View view = LayoutInflater.from(this).inflate(R.layout.vbv_item_video_effect, mLlEffectContainer, false);
            TextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);
            a_2 videoEffect = mVideoEffects.get(i);
            int drawable = com.marvhong.videoeffect.g.a_2.b(mMagicFilterTypes[i]);
            Glide.with(mContext).load(drawable).into(iv);

            tv.setText(videoEffect.a());
            // Walks every tile on each click. Example: tile 3 is open and tile 5 is tapped, so
            // tile 3 animates closed, tile 5 opens and the filter for index 5 is applied. Tapping
            // the open tile again reapplies its filter without animating.
            view.setOnClickListener(v -> {
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    // getChildAt(j) matches mVideoEffects.get(j) because addEffectView adds the
                    // tiles in list order.
                    TextView innerTv = mLlEffectContainer.getChildAt(j).findViewById(R.id.tv);
                    a_2 effect = mVideoEffects.get(j);
                    if (j == position) { // 打开动画
                        if (!effect.b()) {
                            openEffectAnimation(innerTv, effect, true);
                        }
                        // The type is handed over before setFilter reads
                        // com.marvhong.videoeffect.g.a_2.c(), which startMediaCodec also reads for
                        // the export.
                        com.marvhong.videoeffect.j.a_2.a().c(mMagicFilterTypes[j]);
                        mSurfaceView.setFilter(com.marvhong.videoeffect.g.a_2.c());
                    } else { // 关闭动画
                        if (effect.b()) {
                            openEffectAnimation(innerTv, effect, false);
                        }
                    }
                }
            });
            mLlEffectContainer.addView(view);
        }
    }

    /**
     * Runs from the surface-created listener, which builds a new player on each call; looping
     * makes the preview replay with no further code.
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            // Wraps the GL view's SurfaceTexture so the decoded frames are drawn into its texture.
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Fits the view inside mRlVideo while keeping the video's aspect ratio.
                    ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    // Float division, so a zero height gives Infinity or NaN rather than throwing.
                    float videoProportion = (float) videoWidth / (float) videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;

                    // 比较宽高比
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * (float) screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(layoutParams);

                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // After any seek, playback restarts through videoStart unless isSeeking is
                    // true.
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mediaPlayer) {
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });
            // prepare() blocks until the source is ready, so videoStart can follow directly. Any
            // failure, such as a bad path, is caught and shown.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(getString(R.string.vbv_toast_play_error));
        }
    }

    /**
     * Grows the label from 30dp to 100dp when opening, or shrinks it back when closing, over 300
     * ms. Each frame builds new FrameLayout params with bottom gravity.
     */
    private void openEffectAnimation(TextView textView, a_2 effect, boolean open) {
        // The flag goes to effect.c before the animation starts; the click handler then decides
        // from effect.b() whether a tile needs to animate.
        effect.c(open);
        int start = DimenUtil.dp2px(mContext, 30);
        int end = DimenUtil.dp2px(mContext, 100);
        if (!open) {
            start = DimenUtil.dp2px(mContext, 100);
            end = DimenUtil.dp2px(mContext, 30);
        }

        // One click can start two animators, one closing and one opening; the field keeps only the
        // second, and the first still runs to its end.
        mEffectAnimator = ValueAnimator.ofInt(start, end);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
                textView.setLayoutParams(layoutParams);
                textView.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    // 启动当前Activity的静态方法
    public static void startActivity(Context mContext, String videoPath, String key) {
        Intent intent = new Intent(mContext, FilterActivity.class); //显式启动Activity
        // These extra keys must match the ones read back in initView.
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    /**
     * 导出带滤镜的视频
     */
    private void startMediaCodec() {
        // The output name is built from the app folder, a save name for the filter title, the
        // current date and ".mp4".
        String path = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + "/" + VTBStringUtils.getSaveFileName(getString(R.string.vbv_title_filter)) + VTBTimeUtils.getNowDate() + ".mp4";

        // Progress is reset to 0 before the dialog shows, so a new export does not start from the
        // last run's value.
        builder.setProgress(0).setTitle(getString(R.string.vbv_hint_10)).setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The guard stops the already-visible dialog from being shown a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Input and output paths go to g, the chained calls configure it, and I() last starts the
        // export with the callbacks below.
        mMp4Composer = new g(mVideoPath, path)
                .z(com.marvhong.videoeffect.a_2.PRESERVE_ASPECT_FIT) // 设置填充模式
                .A(com.marvhong.videoeffect.g.a_2.c()) // 滤镜效果
                .H(false)
                .B(false)
                .C(false)
                .G(new g.b_2() {
                    @Override
                    public void a(double progress) {
                        // 进度监听
                        runOnUiThread(() -> builder.setProgress((int) progress));
                    }

                    @Override
                    public void b(Exception e) {
                        // On failure the dialog closes and a toast built from the filter title is
                        // shown; no file is saved.
                        dialog.dismiss();
                        ToastUtil.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_filter)));
                    }

                    @Override
                    public void c() {
                        // 任务完成
                        dialog.dismiss();
                        // The dialog closes first, then the save steps run on the UI thread with
                        // the output path.
                        runOnUiThread(() -> saveVideoSuccess(path));
                    }
                })
                .I(); // 开始执行
    }

    /**
     * 保存视频成功
     */
    private void saveVideoSuccess(String path) {
        // The file is saved to the album and its path recorded under mKey before the toast;
        // finish() comes last so these steps run while the activity is still alive.
        FileUtil.saveToAlbum(mContext, path);
        VTBStringUtils.insert(mContext, mKey, path);
        ToastUtil.show(getString(R.string.vbv_toast_08)+ path);
        finish();
    }

    @Override
    public void bindEvent() {
        // All clicks from the binding go through onClickCallback, which chooses by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The builder is kept because startMediaCodec sets progress and title through it on the
        // dialog built here.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;
        // getStringExtra returns null when an extra is missing, and that value goes into both the
        // player and ExtractVideoInfoUtil.
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);
        // The player is not created until GlVideoView reports its SurfaceTexture, since it needs
        // that texture to draw into.
        mSurfaceView.setOnSurfaceCreatedListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(surfaceTexture);
        });

        // 滤镜初始化
        mMagicFilterTypes = new com.marvhong.videoeffect.g.b_2[]{
                com.marvhong.videoeffect.g.b_2.NONE,
                com.marvhong.videoeffect.g.b_2.INVERT,
                com.marvhong.videoeffect.g.b_2.SEPIA,
                com.marvhong.videoeffect.g.b_2.BLACKANDWHITE,
                com.marvhong.videoeffect.g.b_2.TEMPERATURE,
                com.marvhong.videoeffect.g.b_2.OVERLAY,
                com.marvhong.videoeffect.g.b_2.BARRELBLUR,
                com.marvhong.videoeffect.g.b_2.POSTERIZE,
                com.marvhong.videoeffect.g.b_2.CONTRAST,
                com.marvhong.videoeffect.g.b_2.GAMMA,
                com.marvhong.videoeffect.g.b_2.HUE,
                com.marvhong.videoeffect.g.b_2.CROSSPROCESS,
                com.marvhong.videoeffect.g.b_2.GRAYSCALE,
                com.marvhong.videoeffect.g.b_2.CGACOLORSPACE
        };
        // Builds one effect per filter type, named from the string resource that
        // com.marvhong.videoeffect.g.a_2.a returns for the type.
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            a_2 effect = new a_2();
            effect.d(mContext.getString(com.marvhong.videoeffect.g.a_2.a(mMagicFilterTypes[i])));
            mVideoEffects.add(effect);
        }

        // Runs only after both arrays are filled, since each tile reads from both by the same
        // index.
        addEffectView();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.save) {
            // Export needs three steps: confirmation, then the MANAGE_EXTERNAL_STORAGE permission,
            // then startMediaCodec only if it is granted; cancelling does nothing.
            DialogUtil.showConfirmDialog(mContext,"", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    PermissionUtil.requestPermissions(mContext, false, false, new PermissionUtil.Callback() {
                        @Override
                        public void onResult(boolean isOK) {
                            if(isOK){
                                startMediaCodec();
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                }
                @Override
                public void cancel() {
                }
            });
        } else if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_filter);

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        // 页面销毁
        com.marvhong.videoeffect.j.a_2.a().c(com.marvhong.videoeffect.g.b_2.NONE);

        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mMp4Composer != null) {
            mMp4Composer.y();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }

        // Drops every pending handler callback, including the self-posting run, so it stops
        // rescheduling after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //视频暂停
    private void videoPause() {
        // Only a playing player is paused, and the tick chain is removed only in that case.
        isSeeking = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
    }

    //视频开始
    private void videoStart() {
        // Requires a prepared, non-null player. Removing run before posting it keeps at most one
        // tick chain pending.
        mMediaPlayer.start();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    /**
     * Reposts itself every 1000 ms until it is removed by videoPause, videoStart or onDestroy.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(run, 1000);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and stops the tick chain.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
