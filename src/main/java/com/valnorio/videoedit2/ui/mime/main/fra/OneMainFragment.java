/*
 * Home screen that turns taps on feature tiles into video tools. Most tiles go through start,
 * which asks for storage permission and, once it is granted, lets PhotoPickPermissionCallback open
 * a video picker. PhotoPickResultListener then routes the picked videos by action string to the
 * matching editor. The camera tile asks for audio and camera permission before opening
 * CameraActivity. The banner and the edit tile pick one video and open VideoEditActivity through
 * launcher, whose result is only logged. initView places CoreManager content into container5, and
 * onResume reports the HOME page.
 */
package com.valnorio.videoedit2.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.VideoEditActivity;
import com.hengxing.lvttkxmnf.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valnorio.videoedit2.databinding.FraMainOneBinding;
import com.valnorio.videoedit2.ui.mime.main.audio.RecorderActivity;
import com.valnorio.videoedit2.ui.mime.main.video.CameraActivity;
import com.valnorio.videoedit2.ui.mime.main.video.SckShowActivity;
import com.valnorio.videoedit2.utils.GlideEngine;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * constructed. The Activity Result API requires registration before the fragment is created,
     * and calling registerForActivityResult later, for example inside a click handler, throws.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result that carries a non-empty videoPath extra is acted on, and then it
            // is only logged; cancelled, data-less or empty results are ignored.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String videoPath = result.getData().getStringExtra("videoPath");
                    if (!StringUtils.isEmpty(videoPath)) {
                        LogUtil.log("----------------------", "存储路径" + videoPath);
                    }
                }
            }
        }
    });

    /**
     * actionType is the key PhotoPickResultListener switches on, and maxCount goes to the picker.
     * Both are stored in the callback, whose constructor takes them in the order count, then
     * action, the reverse of this method's parameters.
     */
    private void start(String actionType, int maxCount) {

        // Only MANAGE_EXTERNAL_STORAGE is requested here, and the picker opens only if the
        // callback receives true.
        PermissionUtil.request(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext),
                new PhotoPickPermissionCallback(this, maxCount, actionType), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Only fills container5 through CoreManager; all click handling is wired in bindEvent.
     */
    @Override
    public void initView() {
        //显示
        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View view) {

        // The id is read once and compared with if/else. Each action string passed to start must
        // match a case label in PhotoPickResultListener, because a string that matches none of
        // them opens nothing after the pick.
        int viewId = view.getId();
        if (viewId == R.id.ic_zpk) {
            skipAct(SckShowActivity.class);
        }
        //视频编辑相关功能
        else if (viewId == R.id.con1) {
            start("filter", 1);//滤镜
        } else if (viewId == R.id.con2) {
            // montage and merge ask for up to two videos, and the listener shows toast_01 unless
            // exactly two come back.
            start("montage", 2);//剪辑
        } else if (viewId == R.id.con3) {
            start("subtitle", 1);//字幕
        } else if (viewId == R.id.con4) {
            start("merge", 2);//合并
        } else if (viewId == R.id.con5) {
            skipAct(RecorderActivity.class);
        } else if (viewId == R.id.con6) {
            start("sticker", 1);//动态贴图
        } else if (viewId == R.id.con7) {
            start("videoAudioSynthesis", 1);//音视频合成
        } else if (viewId == R.id.con8) {
            start("to_audio", 1);//视频转音乐
        } else if (viewId == R.id.ic_spps) {
            // Recording needs both microphone and camera, so both permissions are requested
            // together, and CameraActivity opens only when the result is true.
            PermissionUtil.request(this, true, true, "",
                    "当前功能需要使用相机和录音权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext),
                    new PermissionUtil.Callback() {
                        @Override
                        public void onResult(boolean aBoolean) {
                            if (aBoolean) {
                                skipAct(CameraActivity.class);
                            }

                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        } else if (viewId == R.id.ic_sptj) {
            start("cropping_time", 1);//视频剪切
        } else if (viewId == R.id.aa_banner || viewId == R.id.ic_spjj) {

            // The banner and the edit tile share this path: after storage permission, a single
            // video is picked and passed straight to VideoEditActivity instead of going through
            // start and the action listeners.
            PermissionUtil.request(this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext),
                    new PermissionUtil.Callback() {
                        @Override
                        public void onResult(boolean aBoolean) {
                            if (aBoolean) {
                                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                        .e()
                                        .l(3)
                                        .g(1)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                // 50 << 20 is 52,428,800. A pick whose size field is
                                                // larger, for example 60,000,000, shows toast_02 and
                                                // the editor is not opened.
                                                if (resultPhotos.get(0).size > (50 << 20)) {
                                                    ToastUtil.show(getString(R.string.toast_02));
                                                } else {
                                                    Intent intent = new Intent(mContext, VideoEditActivity.class);
                                                    // The editor receives the extras keyed videoPath and
                                                    // duration, and its result comes back to launcher,
                                                    // which reads the same videoPath key.
                                                    intent.putExtra("videoPath", resultPhotos.get(0).path);
                                                    intent.putExtra("duration", resultPhotos.get(0).duration);
                                                    launcher.launch(intent);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }

    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reported on each resume, so CoreManager learns the HOME page is in front again after the
        // user returns from an editor or the camera.
        CoreManager.getInstance().onPageResume(getActivity(), PageType.HOME);

    }

}
