// Stand-in for the GL video-effects library's preview view (com.marvhong.videoeffect), which no
// registry serves. A TextureView that, once attached, makes the SurfaceTexture it shows and hands
// it to the screen for the player; it renders no effect itself.
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.marvhong.videoeffect.g.b_2;

public class GlVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnSurfaceCreatedListener {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    private OnSurfaceCreatedListener onSurfaceCreatedListener;
    private SurfaceTexture surfaceTexture;

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * The listener gets the surface once the view is attached (at once if it already is).
     */
    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        onSurfaceCreatedListener = listener;
        if (surfaceTexture != null && listener != null) {
            listener.onSurfaceCreated(surfaceTexture);
        }
    }

    public void setFilter(b_2 filter) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceTexture == null) {
            // A detached texture: the view's layer attaches it where the window draws with
            // hardware, and it still takes the player's frames where it does not.
            surfaceTexture = new SurfaceTexture(false);
            setSurfaceTexture(surfaceTexture);
            if (onSurfaceCreatedListener != null) {
                onSurfaceCreatedListener.onSurfaceCreated(surfaceTexture);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Detached from the window: the view releases the texture; a new one comes on re-attach.
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
