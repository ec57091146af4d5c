// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos), which no registry
// serves: what the picker calls to show an item's thumbnail.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /**
     * Shows the picture (or a video's frame) at {@code path} in {@code imageView}.
     */
    void loadPhoto(Context context, String path, ImageView imageView);
}
