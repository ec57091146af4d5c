/*
 * Takes photos or records videos through a CameraView, with a picture/video tab switch, flash and
 * lens toggles, an aspect-ratio cycle and a strip of preview filters. initView reads the screen
 * size, builds the tabs, configures the camera and fills the filter strip. bindEvent sends clicks
 * to onClickCallback and camera results to CaptureListener. The take button asks for a permission
 * and, once it is granted, calls take. The camera later reports to CaptureListener, which saves
 * the file, shows a thumbnail and records an album row through insert. onResume opens the camera
 * and onPause closes it.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hengxing.lvttkxmnf.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.internal.CropHelper;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.valnorio.videoedit2.common.FilterFactory;
import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.valnorio.videoedit2.databinding.ActivityCameraBinding;
import com.valnorio.videoedit2.entitys.FilterEntity;
import com.valnorio.videoedit2.entitys.VbvAlbumEntity;
import com.valnorio.videoedit2.utils.DimenUtil;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VTBTimeUtils;
import com.valnorio.videoedit2.widget.view.CameraIndicator;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseActivity<ActivityCameraBinding, BasePresenter> {
    /**
     * Screen size in pixels, set in initView; setSize uses it as the full-frame size and as the
     * box that each ratio is cropped from.
     */
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Screen diagonal in inches, the pixel diagonal divided by dots per inch; e.g. 1080x1920 at
     * 480 dpi gives sqrt(1080² + 1920²) ≈ 2203 px, and 2203 / 480 ≈ 4.59.
     */
    public static double screenInches;
    /**
     * A single params object shared by every setSize call, which changes its size and sets it on
     * the camera view again.
     */
    private RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    private Facing facing;
    private Flash flash;
    /**
     * Current step of the ratio cycle that setSize walks: "full" → 4:3 → 9:16 → 1:1 → "full".
     */
    private String nowSize = "full";
    public static final String SIZE1_1 = "1:1";
    public static final String SIZE4_3 = "4:3";
    public static final String SIZE9_16 = "9:16";
    /**
     * Created in initView and registered on the camera in bindEvent.
     */
    private CaptureListener listener;
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * 滤镜特效的高度属性动画
     */
    private ValueAnimator mEffectAnimator;
    private long firstTime = 0;

    @Override
    public void initView() {
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenInches = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2)) / metrics.densityDpi;
        listener = new CaptureListener();
        initIndicator();
        setCamera();
        addEffectView();
        CoreManager.getInstance().register(this);
    }

    private void initIndicator() {
        // Tab order matters: the listener below treats position 0 as picture mode and position 1
        // as video mode.
        CameraIndicator.Tab[] mTabs = new CameraIndicator.Tab[]{
                new CameraIndicator.Tab() {
                    @Override
                    public String getText() {
                        return getString(R.string.vbv_title_03);
                    }
                },
                new CameraIndicator.Tab() {
                    @Override
                    public String getText() {
                        return getString(R.string.vbv_title_04);
                    }
                }
        };
        binding.indicator.setTabs(mTabs);
        binding.indicator.setOnSelectedChangedListener(new CameraIndicator.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(int position, CameraIndicator.Tab tab) {
                // Leaving video mode stops the recording timer and hides it.
                if(position == 0){
                    binding.camera.setMode(Mode.PICTURE);
                    binding.time.stopTimer();
                    binding.time.setVisibility(View.INVISIBLE);
                }
                // Video mode only shows the timer view; take starts it when recording begins.
                if(position == 1){
                    binding.camera.setMode(Mode.VIDEO);
                    binding.time.setTag("00:00");
                    binding.time.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        // One handler serves every clickable view in the binding and picks the action by view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.camera.addCameraListener(listener);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.light) {
            setFlash();
        } else if (id == R.id.reversal) {
            setFacing();
        } else if (id == R.id.proportion) {
            setSize();
        } else if (id == R.id.take) {
            // take runs only when the callback reports the permission as granted; otherwise the
            // click does nothing.
            PermissionUtil.requestPermissions(this, true, true, new PermissionUtil.Callback() {
                @Override
                public void onResult(boolean really) {
                    if (really) {
                        take();
                    }
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
        } else if (id == R.id.filter) {
            // This button only opens the filter panel; choosing a filter in addEffectView closes
            // it again.
            binding.layout.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * 设置相机相关属性
     */
    private void setCamera() {
        binding.camera.setFrameProcessingExecutors(3);
        binding.camera.setFrameProcessingPoolSize(3);
        // 设置缩放与点击
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        // A long press takes a full picture directly through the camera and skips take, so the
        // flash and snapshot choice made there does not apply.
        binding.camera.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE);
        binding.camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION);
        binding.camera.setMode(Mode.PICTURE);
        binding.camera.setFilter(Filters.NONE.newInstance());
        // CameraView applies filters such as the ones picked in addEffectView only on a GL_SURFACE
        // preview.
        binding.camera.setPreview(Preview.GL_SURFACE);
        binding.camera.setEngine(Engine.CAMERA2);
        binding.camera.setPreviewFrameRate(60f);
    }
    private void addEffectView() {

        // Child view i of the container is built from entry i of this list, and the click handler
        // depends on that to pair child j with entity j.
        final List<FilterEntity> filterEntities = FilterFactory.buildFilterEntries(mContext);
        binding.llEffectContainer.removeAllViews();
        for (int i = 0; i < filterEntities.size(); i++) {
            View view = LayoutInflater.from(CameraActivity.this).inflate(R.layout.ve_item_video_effect, binding.llEffectContainer, false);
            final TextView textView = view.findViewById(R.id.tv);
            ImageView imageView = view.findViewById(R.id.iv);
            final FilterEntity filterEntity = filterEntities.get(i);
            imageView.setImageResource(filterEntity.getImg());
            textView.setText(filterEntity.getName());
            final int position = i;
            view.setOnClickListener(v -> {
                // Each click visits every child: the clicked one expands its label if it was not
                // checked and applies its filter, while any other checked one collapses.
                for (int j = 0; j < binding.llEffectContainer.getChildCount(); j++) {
                    View childAt = binding.llEffectContainer.getChildAt(j);
                    TextView textView1 = childAt.findViewById(R.id.tv);
                    FilterEntity filterEntity1 = filterEntities.get(j);
                    if (j == position) {
                        if (!filterEntity1.isChecked()) {
                            openEffectAnimation(textView1, filterEntity1, true);
                        }
                        Filter filter = FilterFactory.createFilterByName(filterEntity1.getKey());
                        // The flash button is visible only while the first entry is chosen; with
                        // any other filter, take forces a flash-off snapshot anyway.
                        if(j != 0){
                            binding.light.setVisibility(View.INVISIBLE);
                        }else{
                            binding.light.setVisibility(View.VISIBLE);
                        }
                        binding.camera.setFilter(filter);
                        binding.layout.setVisibility(View.INVISIBLE);
                    } else {
                        if (filterEntity1.isChecked()) {
                            openEffectAnimation(textView1, filterEntity1, false);
                        }
                    }
                }

            });
            binding.llEffectContainer.addView(view);
        }
    }
    /**
     * 打开关闭效果的动画
     */
    private void openEffectAnimation(final TextView textView, final FilterEntity filterEntity, boolean open) {
        // The checked flag changes at once, before the animation runs, so a quick second click
        // already sees the new state.
        filterEntity.setChecked(open);
        // Opening grows the label from 30dp to 100dp and closing shrinks it from 100dp to 30dp,
        // both over 300 ms.
        int start = DimenUtil.dp2px(mContext, 30);
        int end = DimenUtil.dp2px(mContext, 100);
        if (!open) {
            start = DimenUtil.dp2px(mContext, 100);
            end = DimenUtil.dp2px(mContext, 30);
        }
        mEffectAnimator = ValueAnimator.ofInt(start, end);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Each frame gets new params with the animated height and bottom gravity, so the
                // label stays pinned to the bottom while its height changes.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value);
                layoutParams.gravity = Gravity.BOTTOM;
                textView.setLayoutParams(layoutParams);
                textView.requestLayout();
            }
        });
        mEffectAnimator.start();
    }
    /**
     * 设置切换摄像头属性
     */
    private void setFacing() {
        facing = binding.camera.getFacing();
        // Back switches to front; any facing other than BACK switches to back.
        if (facing.equals(Facing.BACK)) {
            binding.camera.setFacing(Facing.FRONT);
        } else {
            binding.camera.setFacing(Facing.BACK);
        }
    }

    /**
     * Hides the controls while a video is recording so they cannot be changed mid-recording; show
     * brings them back afterwards.
     */
    private void hide() {
        binding.reversal.setVisibility(View.INVISIBLE);
        binding.proportion.setVisibility(View.INVISIBLE);
        binding.light.setVisibility(View.INVISIBLE);
        binding.filter.setVisibility(View.INVISIBLE);
        binding.pic.setVisibility(View.INVISIBLE);
        binding.indicator.setVisibility(View.INVISIBLE);
        binding.layout.setVisibility(View.INVISIBLE);
    }
    /**
     * The filter panel is not restored here, so it stays closed after a recording.
     */
    private void show() {
        binding.reversal.setVisibility(View.VISIBLE);
        binding.proportion.setVisibility(View.VISIBLE);
        binding.light.setVisibility(View.VISIBLE);
        binding.filter.setVisibility(View.VISIBLE);
        binding.pic.setVisibility(View.VISIBLE);
        binding.indicator.setVisibility(View.VISIBLE);
    }

    /**
     * 设置照片或视频的尺寸属性
     */
    private void setSize() {
        Rect bounds = null;
        AspectRatio ratio = null;
        // From 1:1 the cycle returns to the full screen size, and the method returns before any
        // crop is computed.
        if (nowSize.equals(SIZE1_1)) {
            params.width = screenWidth;
            params.height = screenHeight;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.proportion.setText("Full");
            nowSize = "full";
            binding.camera.setLayoutParams(params);
            return;
        }
        // An unknown nowSize matches none of these branches and leaves ratio null.
        if (nowSize.equals("full")) {
            ratio = AspectRatio.parse(SIZE4_3);
            binding.proportion.setText(SIZE4_3);
            nowSize = SIZE4_3;
        } else if (nowSize.equals(SIZE4_3)) {
            ratio = AspectRatio.parse(SIZE9_16);
            binding.proportion.setText(SIZE9_16);
            nowSize = SIZE9_16;
        } else if (nowSize.equals(SIZE9_16)) {
            ratio = AspectRatio.parse(SIZE1_1);
            binding.proportion.setText(SIZE1_1);
            nowSize = SIZE1_1;
        }
        // The crop is the largest box of the chosen ratio that fits inside the screen; e.g. on
        // 1080x1920, the 4:3 box is 1080 wide and 1080 × 3 / 4 = 810 high.
        Size size = new Size(screenWidth, screenHeight);
        bounds = CropHelper.computeCrop(size, ratio);
        params.width = bounds.width();
        params.height = bounds.height();
        // Centering keeps the cropped preview in the middle of the parent.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.camera.setLayoutParams(params);
    }

    /**
     * 设置闪光灯属性
     */
    private void setFlash() {
        // Clicks are ignored until the camera is open.
        if (binding.camera.isOpened()) {
            flash = binding.camera.getFlash();
            // Cycles OFF → AUTO → ON → OFF and updates the icon to match; a toast appears on the
            // moves to ON and OFF, and any other flash value is left unchanged.
            if (flash.equals(Flash.OFF)) {
                binding.camera.setFlash(Flash.AUTO);
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_auto);
            } else if (flash.equals(Flash.ON)) {
                binding.camera.setFlash(Flash.OFF);
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_off);
                ToastUtil.show(getString(R.string.vbv_toast_07));
            } else if (flash.equals(Flash.AUTO)) {
                binding.camera.setFlash(Flash.ON);
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_on);
                ToastUtil.show(getString(R.string.vbv_toast_07));
            }
        }
    }

    /**
     * 拍摄照片或视频
     */
    private void take() {
        if (binding.camera.getMode().equals(Mode.PICTURE)) {
            Flash flash = binding.camera.getFlash();
            //图片模式
            // A chosen filter is only in the preview, so with one the snapshot is taken, without flash.
            if (flash.equals(Flash.OFF) || mViews.size() > 0 || !(binding.camera.getFilter() instanceof NoFilter)) {
//            切换闪光灯
                binding.light.setImageResource(R.mipmap.vbv_ic_camera_light_off);
                binding.camera.setFlash(Flash.OFF);
                binding.camera.takePictureSnapshot();
            } else {
                binding.camera.takePicture();
            }
        } else if (binding.camera.getMode().equals(Mode.VIDEO)) {
            //录像模式
            if (binding.camera.isTakingVideo()) {
                // Stopping only ends the capture; the finished file arrives later in onVideoTaken.
                binding.camera.stopVideo();
                binding.time.stopTimer();
                binding.time.setText("00:00");
                 show();
            } else {
                //开始录像
                binding.time.startTimer();
                // The file name is the current date from VTBTimeUtils with ".mp4", inside the app
                // folder from FileUtil.
                binding.camera.takeVideoSnapshot(new File(FileUtil.getFolderPath(mContext, getString(R.string.file_name)), VTBTimeUtils.getNowDate() + ".mp4"));
                // Controls are hidden only after recording has started, and show restores them
                // when the same button stops it.
                hide();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound after super.onCreate; on Lollipop and later the flags and
        // transparent color let the preview draw under the status bar.
        setDataBindingLayout(R.layout.activity_camera);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera for good; onPause has already closed it.
        binding.camera.destroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released when the activity leaves the foreground and reopened in onResume. A
        // running video is stopped first as the take button stops it, so the timer and controls reset.
        if (binding.camera.isTakingVideo()) take();
        binding.camera.close();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Opened again every time the screen returns to the front, pairing with close in onPause.
        binding.camera.open();
    }
    /**
     * Only the picture and video callbacks do work; the close and error callbacks just pass
     * through to the base class.
     */
    class CaptureListener extends CameraListener {

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onCameraError(@NonNull CameraException result) {
            super.onCameraError(result);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // The picture bytes are written to a ".jpg" named by the current date, and the rest of
            // the work waits for onFileReady.
            result.toFile(new File(FileUtil.getFolderPath(mContext, getString(R.string.file_name)), VTBTimeUtils.getNowDate() + ".jpg"), new FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    // A null file means the write failed, so nothing is shown, saved to the
                    // gallery or recorded.
                    if (file == null) {
                        return;
                    }
                    Glide.with(mContext).load(file.getAbsoluteFile()).into(binding.pic);
                    try {
                        // Copies the image into the system gallery; a failure is only printed, and
                        // the album row below is still added.
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Plays the shutter sound only after the photo is saved and recorded.
                    insert("photo", file.getPath());
                    VTBStringUtils.playShutterSound(mContext);
                }
            });
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            // This is the file that take passed to takeVideoSnapshot.
            String path = result.getFile().getAbsolutePath();
            LogUtil.log("--------------", path);
            // The thumbnail button shows the new video, then the file is copied to the system
            // album and recorded as type "video".
            Glide.with(mContext).load(path).into(binding.pic);
            FileUtil.saveToAlbum(mContext, path);
            insert("video", path);
        }
    }
    /**
     * The displayed name comes from the file name in the path.
     */
    private void insert(String type, String path) {

        VbvAlbumEntity entity = new VbvAlbumEntity();

        // The creation time comes from VTBTimeUtils, and type is "photo" or "video" depending on
        // the calling callback.
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        entity.setPath(path);
        entity.setName(new File(path).getName());
        entity.setType(type);
        // The row is inserted through the shared album DAO on the calling thread.
        VbvDatabaseManager.getInstance(mContext).getAlbumDao().insert(entity);
    }
}
