package com.valnorio.videoedit2.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo or video taken with the camera screen; type is "photo" or "video".
 */
@Entity(tableName = "album")
public class VbvAlbumEntity {

    /**
     * Left at 0 on insert, the id is assigned by Room.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String path;
    private String type;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
