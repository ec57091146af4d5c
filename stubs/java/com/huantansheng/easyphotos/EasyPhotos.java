// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos), which no registry
// serves: createAlbum(...) returns the builder that opens the picker (ui.EasyPhotosActivity).
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /**
     * @param isShowCamera a camera tile first in the list (this picker has none)
     * @param useWidth     whether thumbnails are sized by width (this picker's are square)
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, imageEngine);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.requireActivity(), fragment, imageEngine);
    }
}
