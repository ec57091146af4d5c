/*
 * Lets the user place a text sticker over a looping video preview, recolour and resize it, then
 * burn it into the video. The start-up order is fixed: startActivity puts the path and key extras,
 * onCreate sets the layout, and initView reads the extras and waits for the preview surface before
 * initMediaPlayer builds the player. Once the player is prepared it sets widthRatio and
 * heightRatio, which link the on-screen preview size to the file's real pixel size. The sticker
 * listener keeps mSticker pointing at the current sticker, and the text, size and colour controls
 * all act on it. Export snapshots the overlay layout into a PNG, scales it with those ratios,
 * overlays it on the video with ffmpeg on an io thread, then saves the result to the album and
 * records it under the key.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.utils.FileNameUtil;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivitySubtitleBinding;
import com.valnorio.videoedit2.ui.mime.adapter.ColorAdapter;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xw.repo.BubbleSeekBar;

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

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 字幕
 */
public class SubtitleActivity extends BaseActivity<ActivitySubtitleBinding, BasePresenter> {

    /**
     * Created only once the preview surface exists, so it stays null until then; playback methods
     * check for null and do nothing before that.
     */
    private MediaPlayer mMediaPlayer;
    //本地地址
    private String mVideoPath;
    private float widthRatio; // 视频宽/控件宽
    private float heightRatio; // 视频高/控件高
    private TextSticker mSticker;
    /**
     * Comes from the "key" extra and is used only when the exported file is recorded through
     * VTBStringUtils.insert.
     */
    private String mKey;
    /**
     * The builder and dialog are made once in initView; every export reuses them to set the title
     * and progress, then shows and dismisses the same dialog.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /** The running export, disposed with the screen. */
    private Disposable exportTask;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Of the sticker callbacks, only b and d do anything here: d stores the sticker it gets as
        // the current one, and b opens the text field on the stored sticker's text.
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void a(@NonNull Sticker sticker) {
            }

            @Override
            public void b(@NonNull Sticker sticker) {
                // Reads mSticker, not the callback's sticker argument, so it shows whatever d
                // stored last.
                binding.etText.setVisibility(View.VISIBLE);
                binding.etText.setText(mSticker.w());

            }

            @Override
            public void c(@NonNull Sticker sticker) {

            }

            @Override
            public void d(@NonNull Sticker sticker) {
                mSticker = (TextSticker) sticker;
            }

            @Override
            public void e(@NonNull Sticker sticker) {

            }

            @Override
            public void f(@NonNull Sticker sticker) {

            }

            @Override
            public void g(@NonNull Sticker sticker) {

            }

            @Override
            public void h(@NonNull Sticker sticker) {

            }
        });
        binding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the field after any editor action; returning false leaves the action
                // unconsumed, so the default handling still runs.
                binding.etText.setVisibility(View.INVISIBLE);

                return false;
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits only affect the sticker once one has been stored; typing before that
                // changes just the field.
                if (mSticker != null) {
                    mSticker.z(binding.etText.getText().toString());
                    mSticker.y();
                    binding.stickerView.x(mSticker);
                }

            }
        });
        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // The integer progress of the seek bar is passed straight to the sticker; the
                // float value is ignored.
                if (mSticker != null) {
                    mSticker.B(progress);
                    binding.stickerView.x(mSticker);
                }
            }

            @Override
            public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {

            }
        });
    }

    @Override
    public void initView() {
        // Both extras come from startActivity; with no "videoPath", initMediaPlayer's
        // setDataSource fails and the play-error toast is shown.
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // Player set-up is deferred to this callback because the MediaPlayer needs a Surface built
        // from the view's SurfaceTexture.
        binding.glsurfaceview.setOnSurfaceCreatedListener(this::initMediaPlayer);
        binding.stickerView.A(false);
        binding.stickerView.z(true);
        initColorAdapter();
        // Registers this activity with CoreManager, which the save button later uses through
        // runWithCheck.
        CoreManager.getInstance().register(this);
    }

    private void initColorAdapter() {
        // Twelve preset ARGB colours, all fully opaque (alpha ff); list order is the order shown
        // in the row.
        List<Integer> colors = new ArrayList<>();
        colors.add(0xffffffff);//白
        colors.add(0xff555555);//灰
        colors.add(0xffed3646);
        colors.add(0xff0e67a7);
        colors.add(0xff0eaa75);
        colors.add(0xffffca46);
        colors.add(0xfff6aa4d);
        colors.add(0xff9d82d8);

        colors.add(0xff6ad8cd);
        colors.add(0xfff28787);
        colors.add(0xfff2ec9b);
        colors.add(0xfff26d90);

        binding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 12dp gap to the right of every swatch, including the last one.
                outRect.right = SizeUtils.dp2px(12);
            }
        });
        ColorAdapter colorAdapter = new ColorAdapter(this, colors, R.layout.layout_color_item);
        colorAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object value) {
                // The full notifyDataSetChanged redraws all rows so the old selection loses its
                // highlight.
                colorAdapter.setSelectedIndex(position);
                colorAdapter.notifyDataSetChanged();
                if (mSticker != null) {
                    mSticker.A(colorAdapter.getItem(position));
                    binding.stickerView.x(mSticker);
                }
                // The preview swatch takes the colour even when no sticker is selected, so swatch
                // and sticker can differ until one is chosen.
                binding.view.setBackgroundColor(colorAdapter.getItem(position));
            }
        });
        binding.rvColor.setAdapter(colorAdapter);
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // Export runs only after both the confirm dialog and CoreManager's check pass;
            // cancelling either skips startFfmpeg.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    CoreManager.getInstance().runWithCheck(SubtitleActivity.this, new CoreManager.Callback() {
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

        } else if (id == R.id.iv_add) {
            // The chained calls return the sticker itself, since their result is what addSticker
            // receives; new stickers start white with the hint text.
            binding.stickerView.addSticker(new TextSticker(getApplicationContext()).z(getString(R.string.vbv_hint_54)).A(Color.WHITE).y(), 2);
        } else if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.cl_color) {
            // The positive button does the same as a swatch click, but with the picked colour,
            // alpha included.
            new ColorPickerDialog.Builder(this, R.style.MyDialog)
                    .setTitle(getString(R.string.vbv_title_10))
                    .setPreferenceName("MyColorPickerDialog")
                    .setPositiveButton(getString(R.string.alert_ok_button),
                            new ColorEnvelopeListener() {
                                @Override
                                public void onColorSelected(ColorEnvelope envelope, boolean formUser) {
                                    if (mSticker != null) {
                                        mSticker.A(envelope.getColor());
                                        binding.stickerView.x(mSticker);
                                    }
                                    binding.view.setBackgroundColor(envelope.getColor());
                                }
                            })
                    .setNegativeButton(getString(R.string.alert_cancel_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .attachAlphaSlideBar(true)
                    .attachBrightnessSlideBar(true)
                    .setBottomSpace(12)
                    .show();
        } else if (id == R.id.ic_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_subtitle);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // 两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 播放暂停
     */
    private void playPause() {
        // Before the surface callback has created the player, the play button does nothing.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    private void videoPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            // The button icon is set to match the new state; videoStart sets the other icon, so
            // each method keeps icon and player in step.
            binding.ivPlay.setImageResource(R.mipmap.aa_sy_jj_ic);
            mMediaPlayer.pause();
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.aa_sy_jj_zt);
        }
    }

    private void initMediaPlayer(SurfaceTexture surface) {
        mMediaPlayer = new MediaPlayer();
        // Any failure in this block, from the data source, metadata parsing or prepare, lands in
        // the single catch and shows the play-error toast.
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface2 = new Surface(surface);
            mMediaPlayer.setSurface(surface2);
            surface2.release();

            FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
            File videoFile = new File(mVideoPath);
            mmr.setDataSource(videoFile.getAbsolutePath());
            // A missing width or height tag makes Integer.valueOf throw, which goes to the catch;
            // these file values, not the player's, feed the export ratios.
            final int metaWidth = Integer.valueOf(mmr.extractMetadata("video_width"));
            final int metaHeight = Integer.valueOf(mmr.extractMetadata("video_height"));
            mmr.release();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
                    mp.setLooping(true);
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / (float) videoHeight;
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;
                    // Fits the video inside the container, keeping its aspect ratio. Example: a
                    // 1920x1080 video in a 1080x1500 container has proportion 1.78 > 0.72, so lp
                    // becomes 1080 wide and (int)(1080/1.78)=607 high; a 1080x1920 video has
                    // 0.5625 < 0.72, so lp becomes (int)(0.5625*1500)=843 wide and 1500 high.
                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth;
                        lp.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * (float) screenHeight);
                        lp.height = screenHeight;
                    }
                    // For the 1920x1080 case above, widthRatio = 1920/1080 ≈ 1.78 and heightRatio
                    // = 1080/607 ≈ 1.78. Until this runs both stay 0, the float default.
                    widthRatio = metaWidth / (lp.width * 1.0f);
                    heightRatio = metaHeight / (lp.height * 1.0f);
                    binding.glsurfaceview.setLayoutParams(lp);

                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // After any seek completes, playback resumes through videoStart, which also
                    // resets the button icon.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            videoStart();
                        }
                    });
                }
            });
            // prepare is the blocking variant, so videoStart on the next line runs on a player
            // that is already prepared.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(getString(R.string.vbv_toast_play_error));
        }
    }

    /**
     * Entry point for callers; the two extras it puts are the ones initView reads back.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, SubtitleActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Disposing stops the result reaching the subscriber after the screen is gone, so it will
        // not dismiss the dialog or call finish on a destroyed activity.
        if (exportTask != null) {
            exportTask.dispose();
        }
        super.onDestroy();

    }

    private void startFfmpeg() {
        // These sticker-view changes are made on the main thread before the export starts, so they
        // apply before the overlay layout is captured in subscribe.
        binding.stickerView.C(false);
        binding.stickerView.setShowBorder(false);

        builder.setTitle(getString(R.string.vbv_title_subtitle));
        dialog.show();

        // 发送一个被观察者
        exportTask = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            String fileName = FileUtil.getFolderPath(mContext, getString(R.string.file_name));
                            // The millisecond timestamp gives each export's overlay PNG its own
                            // name inside the app folder.
                            final String tempImgPath = fileName + File.separator + System.currentTimeMillis() + ".png";

                            // Captures rlTuya, scales it with the two ratios from onPrepared
                            // (passed height first, then width) and writes it as PNG; PNG keeps
                            // the alpha channel, so the areas without stickers stay transparent
                            // over the video.
                            ImageUtils.save(VTBStringUtils.scale(ConvertUtils.view2Bitmap(binding.rlTuya), heightRatio, widthRatio), tempImgPath, Bitmap.CompressFormat.PNG);
                            String videoOutPath = fileName + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vbv_title_subtitle)) + FileNameUtil.getSuffix() + ".mp4";
                            // Video is the first input and the PNG the second; overlay=0:0 puts
                            // the image's top-left corner on the frame's top-left corner, and -y
                            // overwrites an existing output file.
                            String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s",
                                    mVideoPath, tempImgPath, videoOutPath);

                            FFmpegHandler handler = new FFmpegHandler(null);
                            // executeSync blocks this io thread until ffmpeg finishes, so the
                            // output path is emitted only after the command returns; a nonzero
                            // result makes onEnd throw with ffmpeg's message.
                            handler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    LogUtil.log("--------------------", "onEnd");
                                    if (result != 0) throw new IllegalStateException(message);
                                }

                                @Override
                                public void onProgress(final int progress, final int max) {
                                    LogUtil.log("--------------------", progress + "onProgress" + max);
                                    // Progress updates go to the dialog builder on the UI thread
                                    // through runOnUiThread.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }
                            });

                            emitter.onNext(videoOutPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An empty string is the failure signal; the subscriber checks for it
                            // instead of using onError.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        // The dialog closes in both outcomes; on success the file is added to the
                        // album, recorded under mKey, and the screen closes.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(outputPath)) {
                            ToastUtil.show(getString(R.string.vbv_toast_warn_success_save));
                            LogUtil.log("------------------", outputPath);
                            FileUtil.saveToAlbum(mContext, outputPath);
                            VTBStringUtils.insert(mContext, mKey, outputPath);
                            finish();
                        } else {
                            // The failure toast's format string is filled with the subtitle title,
                            // the same string used for the dialog title and the output file name.
                            ToastUtil.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_subtitle)));
                        }
                    }
                });
    }
}
