/*
 * Room access to saved works: insert returns the new row's id, and queryAll breaks createTime ties
 * with the higher id first.
 */
package com.valnorio.videoedit2.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;

import java.util.List;

@Dao
public interface VbvRecordVideoDao {

    @Insert
    long insert(VbvRecordVideoEntity entity);

    /**
     * All saved works, newest first.
     */
    @Query("SELECT * FROM record_video ORDER BY createTime DESC, id DESC")
    List<VbvRecordVideoEntity> queryAll();
}
