// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos), which no registry
// serves: what the picker answers.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /**
     * The chosen files, in the order they were tapped.
     *
     * @param isOriginal always false: this picker hands over the files themselves
     */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /**
     * The picker was left without choosing.
     */
    public abstract void onCancel();
}
