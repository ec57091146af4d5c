/*
 * Lets the user lay emoji stickers over a looping video and burns them into a copy with FFmpeg.
 * The video plays through a MediaPlayer that draws on the glsurfaceview's SurfaceTexture, so the
 * player is built only once that surface exists. When the player is prepared, the surface is
 * resized to the video's aspect and widthRatio and heightRatio are stored. Tapping an emoji in the
 * horizontal list adds a DrawableSticker to stickerView. Saving captures rlTuya, scales it by the
 * stored ratios to video pixels, writes it as a PNG and overlays it on the whole video.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.example.videoedit.VideoEditActivity;
import com.example.videoedit.utils.FileNameUtil;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityEmojiBinding;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.FileUtil;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.File;
import java.util.Arrays;

import wseemann.media.FFmpegMediaMetadataRetriever;

// 动态贴图
public class EmojiActivity extends BaseActivity<ActivityEmojiBinding, BasePresenter> {

    /**
     * Null until the surface is created; the click and destroy handlers check for that.
     */
    private MediaPlayer mMediaPlayer;
    private String mVideoPath, mKey;
    /**
     * Set in the prepared listener and zero until then.
     */
    private float widthRatio, heightRatio; // 视频宽高/控件宽高

    public static void startActivity(Context context, String videoPath, String key) {
        context.startActivity(new Intent(context, EmojiActivity.class).putExtra("videoPath", videoPath).putExtra("key", key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoji);
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // The player needs the surface's texture, so it is built from this callback and not here.
        binding.glsurfaceview.setOnSurfaceCreatedListener(this::initMediaPlayer);
        binding.stickerView.A(false);
        binding.stickerView.z(true);
        // Six built-in emoji drawables; each row shows its drawable id as an image.
        BaseRecylerAdapter<Integer> adapter = new BaseRecylerAdapter<Integer>(this, Arrays.asList(R.drawable.emoji_01, R.drawable.emoji_02,
                R.drawable.emoji_03, R.drawable.emoji_04, R.drawable.emoji_05, R.drawable.emoji_06), R.layout.item_emoji_sticker) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                ((ImageView) holder.getView(R.id.iv_sticker)).setImageResource(getItem(position));
            }
        };
        // Each tap adds a new sticker made from the drawable id held by that row.
        adapter.setOnItemClickLitener((v, position, data) -> binding.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, (Integer) data)), 1));
        binding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSticker.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Ignored while the player does not exist yet.
        if (id == R.id.iv_play && mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
            // The icon follows the player's state read after the toggle.
            binding.ivPlay.setImageResource(mMediaPlayer.isPlaying() ? R.mipmap.aa_sy_jj_zt : R.mipmap.aa_sy_jj_ic);
        } else if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.save) {
            binding.stickerView.C(false);
            // The sticker border is turned off before the layer is captured for the overlay.
            binding.stickerView.setShowBorder(false);
            String title = getString(R.string.vbv_title_emoji);
            // The name is the save folder, a title-based file name, a suffix, then .mp4.
            String out = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName(title) + FileNameUtil.getSuffix() + ".mp4";
            // save gets the title, a lambda that builds the FFmpeg command, the output path and a
            // callback that passes the finished path to VTBStringUtils.insert with the key.
            VideoEditActivity.save(this, title, () -> {
                // The sticker layer, scaled to the video's pixels, over the frame at 0:0.
                String png = new File(getCacheDir(), "emoji.png").getPath();
                // The layer is captured at view size and scaled by the stored ratios, so one
                // bitmap pixel matches one video pixel.
                ImageUtils.save(VTBStringUtils.scale(ConvertUtils.view2Bitmap(binding.rlTuya), heightRatio, widthRatio), png, Bitmap.CompressFormat.PNG);
                // -y lets FFmpeg overwrite an existing output file, and the superfast preset
                // favours encoding speed over file size.
                return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, png, out);
            }, out, outPath -> VTBStringUtils.insert(mContext, mKey, outPath));
        }
    }

    private void initMediaPlayer(SurfaceTexture texture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(texture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            // Reads the video's pixel size for the layout math; the finally releases the retriever
            // even when parsing fails.
            FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
            int videoWidth;
            int videoHeight;
            try {
                mmr.setDataSource(mVideoPath);
                // Integer.parseInt throws on missing metadata, and the outer catch then ends setup
                // without playback.
                videoWidth = Integer.parseInt(mmr.extractMetadata("video_width"));
                videoHeight = Integer.parseInt(mmr.extractMetadata("video_height"));
            } finally {
                mmr.release();
            }
            mMediaPlayer.setOnPreparedListener(mp -> {
                // The picture fits the container at the video's aspect; the sticker layer follows.
                mp.setLooping(true);
                ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
                int screenWidth = binding.layoutSurfaceView.getWidth();
                int screenHeight = binding.layoutSurfaceView.getHeight();
                // A video wider than the container fills its width: a 1920x1080 video in a
                // 1080x1500 container gets 1080x607, since 1080*1080/1920 is 607 in integer
                // division. A taller video fills the height instead.
                if ((float) videoWidth / videoHeight > (float) screenWidth / screenHeight) {
                    lp.width = screenWidth;
                    lp.height = screenWidth * videoHeight / videoWidth;
                } else {
                    lp.width = screenHeight * videoWidth / videoHeight;
                    lp.height = screenHeight;
                }
                // Video pixels per view pixel; in that example 1920/1080 and 1080/607 both come to
                // about 1.78.
                widthRatio = videoWidth / (float) lp.width;
                heightRatio = videoHeight / (float) lp.height;
                binding.glsurfaceview.setLayoutParams(lp);
            });
            // Prepares on this thread, and start follows at once, so playback begins as soon as
            // the surface is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.aa_sy_jj_zt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The player stays null if the surface never came up.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }
}
