// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos): what the picker calls to show a thumbnail.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
