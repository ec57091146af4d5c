// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos), which no registry
// serves: one picked file.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** The file name. */
    public String name;
    /** The absolute file path. */
    public String path;
    /** Bytes. */
    public long size;
    /** Milliseconds; 0 for a picture. */
    public long duration;

    public Photo(String name, String path, long size, long duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
