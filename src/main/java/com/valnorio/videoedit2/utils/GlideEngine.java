/*
 * Loads the media picker's thumbnails with Glide through one shared lazily created instance.
 */
package com.valnorio.videoedit2.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Shows the media picker's thumbnails with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        // centerCrop fills the view and crops whatever overflows.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
