/*
 * Receives the videos chosen in the picker opened by PhotoPickPermissionCallback and starts the
 * editor matching its action string, passing the action along. Single-video tools receive the
 * first path. Montage and merge collect every path but continue only when exactly two were picked.
 * The fragment's context starts each activity, and an unknown action or a cancel does nothing.
 */
package com.valnorio.videoedit2.ui.mime.main.fra;

import com.hengxing.lvttkxmnf.R;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valnorio.videoedit2.ui.mime.main.video.CropDurationActivity;
import com.valnorio.videoedit2.ui.mime.main.video.EmojiActivity;
import com.valnorio.videoedit2.ui.mime.main.video.FilterActivity;
import com.valnorio.videoedit2.ui.mime.main.video.MergeActivity;
import com.valnorio.videoedit2.ui.mime.main.video.SubtitleActivity;
import com.valnorio.videoedit2.ui.mime.main.video.VideoAudioSynthesisActivity;
import com.valnorio.videoedit2.ui.mime.main.video.VideoMontageActivity;
import com.valnorio.videoedit2.ui.mime.main.video.VideoToAudioActivity;
import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;

class PhotoPickResultListener extends SelectCallback {

    final PhotoPickPermissionCallback callback;

    PhotoPickResultListener(PhotoPickPermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Cancelling leaves the user on the home screen with nothing started.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {

        // The first path is read before the switch for the single-video actions; the montage and
        // merge branches ignore it and build their own list.
        String videoPath = resultPhotos.get(0).path;
        // Java compares string case labels with equals, so an action that differs in spelling or
        // letter case matches nothing and no screen opens.
        switch (callback.action) {
            case "sticker":
                EmojiActivity.startActivity(callback.fragment.mContext, videoPath, callback.action);
                break;
            case "montage":
                // Exactly two paths are required. With a single pick, for example, toast_01 is
                // shown and the montage screen is not started.
                if (resultPhotos.size() == 2) {
                    ArrayList<String> list = new ArrayList<>();
                    for (Photo photo : resultPhotos) {
                        list.add(photo.path);
                    }
                    VideoMontageActivity.startActivity(callback.fragment.mContext, list, callback.action);
                } else {
                    ToastUtil.show(callback.fragment.getString(R.string.toast_01));
                }
                break;
            case "filter":
                FilterActivity.startActivity(callback.fragment.mContext, videoPath, callback.action);
                break;
            case "videoAudioSynthesis":
                VideoAudioSynthesisActivity.startActivity(callback.fragment.mContext, videoPath, callback.action);
                break;
            case "merge":
                // Same two-video rule as montage, with the paths kept in the order the picker
                // returned them.
                if (resultPhotos.size() == 2) {
                    ArrayList<String> list = new ArrayList<>();
                    for (Photo photo : resultPhotos) {
                        list.add(photo.path);
                    }
                    MergeActivity.startActivity(callback.fragment.mContext, list, callback.action);
                } else {
                    ToastUtil.show(callback.fragment.getString(R.string.toast_01));
                }
                break;
            case "subtitle":
                SubtitleActivity.startActivity(callback.fragment.mContext, videoPath, callback.action);
                break;
            case "to_audio":
                VideoToAudioActivity.startActivity(callback.fragment.mContext, videoPath, callback.action);
                break;
            case "cropping_time":
                CropDurationActivity.startActivity(callback.fragment.mContext, videoPath, callback.action);
                break;
        }
    }
}
