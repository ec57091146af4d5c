// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos), which no registry
// serves: the picker's options and start(callback), which opens ui.EasyPhotosActivity for a
// result; the picker answers the callback itself.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    public static final int REQUEST_CODE = 0x3E5;

    /** The options one picker opening works with. */
    public static class Setting {
        public boolean videosOnly;
        public int count = 1;
        /** Seconds. */
        public int maxSeconds = Integer.MAX_VALUE;
        /** Seconds. */
        public int minSeconds;
        public boolean flag;
        public ImageEngine imageEngine;
        public SelectCallback callback;
    }

    private final Activity activity;
    private final Fragment fragment;
    private final Setting setting = new Setting();

    AlbumBuilder(Activity activity, Fragment fragment, ImageEngine imageEngine) {
        this.activity = activity;
        this.fragment = fragment;
        setting.imageEngine = imageEngine;
    }

    /** Videos only (otherwise pictures too). */
    public AlbumBuilder e() {
        setting.videosOnly = true;
        return this;
    }

    /** How many files may be chosen. */
    public AlbumBuilder g(int count) {
        setting.count = Math.max(1, count);
        return this;
    }

    /** An option the callers set that this picker does not use; kept as given. */
    public AlbumBuilder j(boolean flag) {
        setting.flag = flag;
        return this;
    }

    /** Longest video listed, in seconds. */
    public AlbumBuilder k(int seconds) {
        setting.maxSeconds = seconds;
        return this;
    }

    /** Shortest video listed, in seconds. */
    public AlbumBuilder l(int seconds) {
        setting.minSeconds = seconds;
        return this;
    }

    /** Opens the picker; the callback gets the chosen files, or onCancel. */
    public void start(SelectCallback callback) {
        setting.callback = callback;
        EasyPhotosActivity.pending = setting;
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
