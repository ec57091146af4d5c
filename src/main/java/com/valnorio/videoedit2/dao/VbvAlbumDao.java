/*
 * Room access to album rows; insert returns the new row's id.
 */
package com.valnorio.videoedit2.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.valnorio.videoedit2.entitys.VbvAlbumEntity;

@Dao
public interface VbvAlbumDao {

    @Insert
    long insert(VbvAlbumEntity entity);
}
