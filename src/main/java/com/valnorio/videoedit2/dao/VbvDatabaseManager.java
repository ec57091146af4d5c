package com.valnorio.videoedit2.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valnorio.videoedit2.entitys.VbvAlbumEntity;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;

/**
 * The app's database on the device: saved works and camera shots. The screens read and write it
 * on the main thread.
 */
@Database(entities = {VbvRecordVideoEntity.class, VbvAlbumEntity.class}, version = 1, exportSchema = false)
public abstract class VbvDatabaseManager extends RoomDatabase {

    private static final String DB_NAME = "vbv_video.db";

    private static VbvDatabaseManager instance;
    private static Context instanceContext;

    public abstract VbvRecordVideoDao getRecordVideoDao();

    public abstract VbvAlbumDao getAlbumDao();

    public static synchronized VbvDatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (a new process) opens the database anew.
        if (instance == null || instanceContext != app) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(app, VbvDatabaseManager.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = app;
        }
        return instance;
    }
}
