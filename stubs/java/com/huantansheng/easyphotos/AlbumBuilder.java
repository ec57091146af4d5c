// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos): the picker's options; start opens ui.EasyPhotosActivity.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    public final ImageEngine imageEngine;
    public int count = 1, minSeconds, maxSeconds = Integer.MAX_VALUE;
    public SelectCallback callback;

    AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    // Videos only: the one listing this picker has.
    public AlbumBuilder e() { return this; }
    // How many files may be chosen.
    public AlbumBuilder g(int count) { this.count = Math.max(1, count); return this; }
    // An option this picker does not use.
    public AlbumBuilder j(boolean flag) { return this; }
    // Longest and shortest video listed, in seconds.
    public AlbumBuilder k(int seconds) { maxSeconds = seconds; return this; }
    public AlbumBuilder l(int seconds) { minSeconds = seconds; return this; }

    public void start(SelectCallback callback) {
        this.callback = callback;
        EasyPhotosActivity.pending = this;
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), 0x3E5);
    }
}
