// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos): one picked file (size in bytes, duration in ms).
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String name, path;
    public long size, duration;

    public Photo(String name, String path, long size, long duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
