/*
 * Records audio from the microphone into an .m4a file and shows a live waveform and elapsed time
 * while it runs. After the permissions are granted, the record button's first press creates the
 * file and starts the recorder; later presses toggle between pause and resume. Confirming save
 * stops the recorder and turns the live waveform into a static one, while confirming delete stops
 * it and removes the output file. The isStart and isRecording flags shadow the recorder's own
 * state, and the bitrate, sampling rate and channel choices made in the parameter popup are read
 * when the next recording starts. initView must run before any click, since the handlers use the
 * views and helpers it assigns.
 */
package com.valnorio.videoedit2.ui.mime.main.audio;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityRecorderBinding;
import com.valnorio.videoedit2.recorder.popup.RecorderParameterPopup;
import com.valnorio.videoedit2.utils.AppException;
import com.valnorio.videoedit2.utils.AudioRecorder;
import com.valnorio.videoedit2.utils.MediaPlayerUtil;
import com.valnorio.videoedit2.utils.RecorderContract;
import com.valnorio.videoedit2.utils.TimeUtils;
import com.valnorio.videoedit2.widget.view.recorderWave.RecordingWaveformView;
import com.valnorio.videoedit2.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 录音
 */
public class RecorderActivity extends BaseActivity<ActivityRecorderBinding, BasePresenter> {

    /**
     * Player for a second audio track; its volume follows seekBar01, and every recording state
     * change pauses it if it is playing.
     */
    private MediaPlayerUtil playerUtil;
    private RecorderParameterPopup popWin;

    /**
     * Obtained from AudioRecorder.getInstance() in initView; its isRecording/isPaused queries
     * drive the record, save and delete branches.
     */
    private AudioRecorder audioRecorder;
    private WaveformRecorderView waveformView;
    private RecordingWaveformView recordingWaveformView;

    private TextView txtProgress, txtName;
    private ImageButton btnRecord;
    private ImageButton btnDelete;

    /**
     * isStart is set once a file has been created and recording requested, so the record button
     * will not start a second one; isRecording lets later presses pause or resume. Both go back to
     * false on save, delete or a recorder error.
     */
    boolean isStart = false;
    boolean isRecording = false;

    /**
     * Cleared when a recording starts and set to the output file's path by onStopRecord.
     */
    private String savePath;
    private Disposable observableScl;

    private String banzouPath;
    private boolean isAudition;
    /**
     * Kept as strings because the parameter popup hands them back that way; startRecording parses
     * them with Integer.valueOf.
     */
    private String mBitRate = String.valueOf(256000);
    private String mSamplingRate = String.valueOf(44100);
    /**
     * true records 2 channels, false records 1.
     */
    private boolean isBinaural = true;
    /**
     * Within this class it is only passed to the popup and shown in the tvNoise label;
     * startRecording does not use it.
     */
    private boolean isNoiseReduction;

    /**
     * Returns dir when it already exists or mkdirs succeeds; returns null for a null dir, a failed
     * mkdirs, or an exception, which is logged.
     */
    public static File createDir(File dir) {
        if (dir != null) {
            if (dir.exists()) {
                return dir;
            } else {
                try {
                    if (dir.mkdirs()) {
                        return dir;
                    }
                } catch (Exception e) {
                    log.core.ErrorLogger.log(e);
                }
            }
        }
        return null;
    }

    /**
     * Creates an empty file named fileName in dir, creating dir first if needed, and returns null
     * if dir is null or createNewFile throws.
     */
    public static File createFile(File dir, String fileName) {
        if (dir != null) {
            createDir(dir);
            File file = new File(dir, fileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return null;
                }
                //noinspection ResultOfMethodCallIgnored
                file.canWrite();
                return file;
            } else {
                // A name that is taken gets "1" prefixed and is tried again, so with Record-5.m4a
                // present it tries 1Record-5.m4a, then 11Record-5.m4a, until one is free.
                return createFile(dir, "1" + fileName);
            }
        }
        return null;
    }

    /**
     * Starts at most one 100 ms ticker, since it only subscribes while observableScl is null;
     * onDestroy disposes it.
     */
    private void setObservableScl() {
        if (observableScl == null) {
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // 更新进度
                            if (isAudition && playerUtil.isPlaying()) {
                                try {
                                    waveformView.setPlayPosition((int) waveformView.millsToPx(playerUtil.getCurrentPosition()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 开始录音
     */
    private void startRecording(String savePath) {
        try {
            // An already running recorder is left alone, so a second call cannot restart it over
            // the same file.
            if (!audioRecorder.isRecording()) {
                // 开始录音
                audioRecorder.startRecording(savePath, isBinaural ? 2 : 1, Integer.valueOf(mBitRate), Integer.valueOf(mSamplingRate));

                audioRecorder.setRecorderCallback(new RecorderContract.RecorderCallback() {
                    @Override
                    public void onStartRecord(File outputFile) {
                        LogUtil.log("-------------------", "onStartRecord" + outputFile.getPath());
                    }

                    @Override
                    public void onPauseRecord() {
                    }

                    @Override
                    public void onResumeRecord() {
                    }

                    @Override
                    public void onStopRecord(File outputFile) {
                        LogUtil.log("-------------------", "onStopRecord" + outputFile.getPath());
                        RecorderActivity.this.savePath = outputFile.getPath();
                    }

                    @Override
                    public void onError(AppException e) {
                        LogUtil.log("-------------------", "onError");
                        // A recording that could not start or finish leaves nothing to pause or
                        // save, so the screen goes back to its start.
                        isStart = false;
                        isRecording = false;
                        showRecordingDelete();
                        ToastUtil.show(getString(R.string.vbv_toast_warn_error_04, getString(R.string.vba_title_recorder)));
                    }

                    @Override
                    public void onRecordProgress(long mills, int amp) {
                        // runOnUiThread makes the label and waveform updates run on the main
                        // thread, whichever thread the recorder reports progress from.
                        runOnUiThread(() -> showProgress(mills, amp));
                    }

                    private void showProgress(long mills, int amp) {
                        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(mills));
                        recordingWaveformView.addRecordingData(amp, mills);
                    }
                });
            }
        } catch (IllegalArgumentException e) {
            ToastUtil.showResToast(R.string.vba_error_failed_access_to_storage);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (playerUtil.isPlaying()) {
                    // Progress 0–100 maps to volume 0.0–1.0, e.g. 50 gives 0.5f; the new volume is
                    // applied only while the player is playing, but the label below always
                    // updates.
                    playerUtil.setVolume(binding.seekBar01.getProgress() / 100.0f);
                }
                binding.tvBanzouVolume.setText(getString(R.string.vba_menu_30) + " " + binding.seekBar01.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        popWin = new RecorderParameterPopup(mContext);
        audioRecorder = AudioRecorder.getInstance();
        this.waveformView = findViewById(R.id.record);
        this.recordingWaveformView = findViewById(R.id.recording_view);
        this.txtProgress = findViewById(R.id.txt_progress);
        this.txtName = findViewById(R.id.txt_name);
        this.btnRecord = findViewById(R.id.btn_record);
        this.btnDelete = findViewById(R.id.btn_record_delete);
        this.txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        // The delete button stays hidden and disabled until a recording starts.
        this.btnDelete.setVisibility(View.INVISIBLE);
        this.btnDelete.setEnabled(false);
        this.btnRecord.setOnClickListener(this);
        this.btnDelete.setOnClickListener(this);

    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_record) {
            // Both the storage and audio permissions are requested on every record press; the
            // pause, resume and start logic runs only in the granted callback.
            PermissionUtil.requestPermissions(RecorderActivity.this, false, "", "录音权限与存储说明--\n" +
                    "  用于在录制音频和写入文件内容\n\n\n点击确定获取权限", new PermissionUtil.Callback() {
                @Override
                public void onResult(boolean isGranted) {
                    if (isGranted) {
                        // Once recording, a press pauses a running recorder or resumes a paused
                        // one. This branch is checked before the start branch, so the press that
                        // starts a recording does not immediately pause it.
                        if (isRecording) {
                            if (audioRecorder.isPaused()) {
                                audioRecorder.resumeRecording();
                                showRecordingResume();
                            } else if (audioRecorder.isRecording()) {
                                audioRecorder.pauseRecording();
                                showRecordingPause();
                            }
                        }

                        // The folder is created if missing, a timestamped name is chosen, the file
                        // is created, and then the recorder is started on that path.
                        if (!isStart) {
                            isStart = true;
                            String sdCard = FileUtil.getFolderPath(mContext, "dearxy");
                            File fl = new File(sdCard + "/record");
                            if (!fl.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                fl.mkdirs();
                            }
                            // For example, a press at millisecond 1700000000000 produces
                            // Record-1700000000000.m4a.
                            String name = "Record-" + System.currentTimeMillis() + ".m4a";
                            createFile(fl, name);
                            startRecording(fl + "/" + name);
                            showRecordingStart();
                            isRecording = true;
                        }

                    } else {
                        Toast.makeText(mContext, getString(R.string.fraone34), Toast.LENGTH_SHORT).show();
                    }
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        } else if (id == R.id.tv_save) {
            // Saving before any recording has started only shows a toast.
            if (!isRecording) {
                ToastUtil.show(getString(R.string.vba_toast_32));
                return;
            }
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_hint_30), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The stop runs only if the recorder still reports recording when the dialog
                    // is confirmed.
                    if (audioRecorder.isRecording()) {
                        isStart = false;
                        isRecording = false;
                        audioRecorder.stopRecording();
                        showRecordingStop();
                    }
                }

                @Override
                public void cancel() {
                }
            });
        } else if (id == R.id.btn_record_delete) {
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_hint_31), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The recording is stopped, paused or not, and its file deleted. The flags are
                    // reset, so the next record press starts a new file.
                    audioRecorder.stopRecording();
                    //noinspection ResultOfMethodCallIgnored
                    audioRecorder.getOutputFile().delete();
                    isStart = false;
                    isRecording = false;
                    showRecordingDelete();
                }

                @Override
                public void cancel() {
                }
            });
        } else if (id == R.id.iv_warn) {
            popWin.showWarnPopup();
        } else if (id == R.id.ll_parameter) {
            // The popup starts from the current values and, on confirm, stores the new ones and
            // refreshes the four parameter labels.
            popWin.showParameterPopup(mBitRate, mSamplingRate, isBinaural, isNoiseReduction, new RecorderParameterPopup.ParameterCallback() {
                @Override
                public void onConfirm(String bitrate, String samplingRate, boolean isBinaural, boolean isNoiseReduction) {
                    mBitRate = bitrate;
                    mSamplingRate = samplingRate;
                    RecorderActivity.this.isBinaural = isBinaural;
                    RecorderActivity.this.isNoiseReduction = isNoiseReduction;
                    binding.tvHz.setText(samplingRate + "Hz");
                    // Every "0" is stripped from the bitrate string to build the label, e.g.
                    // "256000" becomes "256kbs".
                    binding.tvKbs.setText(bitrate.replaceAll("0", "") + "kbs");
                    binding.tvVocalTract.setText(isBinaural ? getString(R.string.vba_menu_33) : getString(R.string.vba_menu_34));
                    binding.tvNoise.setText(isNoiseReduction ? getString(R.string.vba_menu_35) : getString(R.string.vba_menu_36));
                }
            });
        } else if (id == R.id.iv_banzou_delete) {
            // Hides the accompaniment panel, clears banzouPath and pauses the player if it is
            // playing.
            binding.conBanzou.setVisibility(View.INVISIBLE);
            banzouPath = "";
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
            }
        } else if (id == R.id.btn_audition) {
            // Resets the audition button to its play icon and clears isAudition, which also stops
            // the ticker from moving the play marker.
            binding.btnAudition.setImageResource(R.mipmap.vba_ic_play);
            isAudition = false;
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_recorder);
        // The layout draws behind a transparent status bar on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder whatever its state, so a recording in progress does not go on after
        // the screen is destroyed.
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
        if (playerUtil != null) {
            playerUtil.stopMusic();
            playerUtil.release();
        }
        if (observableScl != null) {
            observableScl.dispose();
        }
    }


    /**
     * Returns the screen to its idle state: record icon, hidden delete button, empty live waveform
     * and a 0 time label. It is used after delete and after a recorder error.
     */
    public void showRecordingDelete() {
        btnRecord.setImageResource(R.drawable.vba_icon_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText(getString(R.string.vba_hint_32));
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.clearRecording();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));

        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
    }


    /**
     * Shows the paused label and the record icon so the next press resumes; delete stays
     * available.
     */
    public void showRecordingPause() {
        txtName.setText(R.string.vba_recording_paused);
        txtName.setVisibility(View.VISIBLE);
        btnRecord.setImageResource(R.drawable.vba_ic_record_rec);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        recordingWaveformView.setVisibility(View.VISIBLE);

        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
    }


    public void showRecordingResume() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.vba_recording_progress);
        btnRecord.setImageResource(R.drawable.vba_icon_pause_record);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
    }


    public void showRecordingStart() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.vba_recording_progress);
        btnRecord.setImageResource(R.drawable.vba_icon_pause_record);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        recordingWaveformView.setVisibility(View.VISIBLE);
        // A new recording hides the audition button and clears savePath until onStopRecord fills
        // it in.
        binding.btnAudition.setVisibility(View.INVISIBLE);
        savePath = "";

    }


    public void showRecordingStop() {
        btnRecord.setImageResource(R.drawable.vba_icon_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText(getText(R.string.vba_hint_32));
        waveformView.setVisibility(View.VISIBLE);

        // Copies the live waveform's amplitudes into an int array for setWaveform, along with the
        // recorded duration in milliseconds.
        int j = 0;
        List<Integer> amps = recordingWaveformView.getRecordingData();
        int[] ret = new int[amps.size()];
        for (Integer i : amps) {
            ret[j++] = i;
        }
        waveformView.setWaveform(ret, recordingWaveformView.getDurationMills(), 0);

        // The live view is cleared only after its data has been copied, since clearRecording would
        // otherwise leave nothing for the static waveform.
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.clearRecording();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));

        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }

        binding.btnAudition.setVisibility(View.INVISIBLE);
    }
}
