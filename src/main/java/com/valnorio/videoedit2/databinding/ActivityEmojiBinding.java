/*
 * Holds the sticker screen's views as final fields set once in the constructor: a GL video view
 * inside its RelativeLayout container, a StickerView, the RecyclerView rvSticker, and the back,
 * play and save buttons.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.widget.view.StatusBarView;
import com.xiaopo.flying.sticker.StickerView;

public abstract class ActivityEmojiBinding extends ClickBinding {
  public final GlVideoView glsurfaceview;
  public final ImageView icBack;
  public final ImageView ivPlay;
  public final RelativeLayout layoutSurfaceView;
  public final RelativeLayout rlTuya;
  public final RecyclerView rvSticker;
  public final ImageView save;
  public final StatusBarView statusBarView;
  public final StickerView stickerView;

  /**
   * Parameters follow field declaration order, alphabetical by name, while the subclass reads them
   * from layout slots in another order, so renaming a view can shift its position here.
   */
  protected ActivityEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, GlVideoView glsurfaceview, ImageView icBack, ImageView ivPlay, RelativeLayout layoutSurfaceView, RelativeLayout rlTuya, RecyclerView rvSticker, ImageView save, StatusBarView statusBarView, StickerView stickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlTuya = rlTuya;
    this.rvSticker = rvSticker;
    this.save = save;
    this.statusBarView = statusBarView;
    this.stickerView = stickerView;
  }
}
