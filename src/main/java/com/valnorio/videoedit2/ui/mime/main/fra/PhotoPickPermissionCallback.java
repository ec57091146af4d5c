/*
 * Permission callback built by OneMainFragment.start. When storage access is granted, it opens the
 * video picker with count and fixed settings, and hands the picked videos to a
 * PhotoPickResultListener built around this object, which later reads fragment and action from its
 * fields. A denied result does nothing.
 */
package com.valnorio.videoedit2.ui.mime.main.fra;

import com.huantansheng.easyphotos.EasyPhotos;
import com.valnorio.videoedit2.utils.GlideEngine;
import com.viterbi.common.utils.PermissionUtil;

class PhotoPickPermissionCallback implements PermissionUtil.Callback {

    final OneMainFragment fragment;
    final int count;
    final String action;

    PhotoPickPermissionCallback(OneMainFragment fragment, int count, String action) {
        this.fragment = fragment;
        this.count = count;
        this.action = action;
    }

    @Override
    public void onResult(boolean aBoolean) {
        if (aBoolean) {

            EasyPhotos.createAlbum(fragment.mContext, false, false, GlideEngine.getInstance())
                    .g(count)
                    .j(true)
                    .e()
                    .k(3600)
                    .l(3)
                    .start(new PhotoPickResultListener(this));
        }
    }
}
