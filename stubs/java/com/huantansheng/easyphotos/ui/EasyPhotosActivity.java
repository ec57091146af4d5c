// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos), which no registry
// serves: the picker screen. It lists the videos (and, without e(), the pictures) on the
// device's shared storage, newest first, within the builder's length limits: from MediaStore,
// or, when MediaStore has none, by scanning the shared storage folder (video lengths then come
// from ffprobe). Tapping an item chooses it (up to the builder's count; with a count of 1 a tap
// replaces the choice) or unchooses it; "done" answers the callback with the chosen files in tap
// order, back answers onCancel. The list is read in onCreate, so it is there once the screen is.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class EasyPhotosActivity extends Activity {

    /** The options of the opening in progress, handed over by AlbumBuilder.start. */
    public static AlbumBuilder.Setting pending;

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "mkv", "webm", "mov", "avi"));
    private static final Set<String> PICTURE_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "webp", "gif"));
    private static final int MAX_SCAN_DEPTH = 8;

    private AlbumBuilder.Setting setting;
    private final List<Photo> items = new ArrayList<>();
    private final ArrayList<Photo> chosen = new ArrayList<>();
    private boolean answered;
    private TextView titleView;
    private TextView doneView;
    private GridView grid;
    private ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setting = pending;
        pending = null;
        if (setting == null) {
            finish();
            return;
        }
        items.addAll(loadMedia(this, setting));
        buildViews();
        updateBar();
    }

    /** The listed files, newest first. */
    public List<Photo> getItems() {
        return items;
    }

    /** The same as tapping the item at {@code position}. */
    public void onItemTapped(int position) {
        Photo photo = items.get(position);
        if (chosen.contains(photo)) {
            chosen.remove(photo);
        } else if (chosen.size() < setting.count) {
            chosen.add(photo);
        } else if (setting.count == 1) {
            chosen.clear();
            chosen.add(photo);
        } else {
            Toast.makeText(this, String.format(Locale.getDefault(), "最多只能选择%d个", setting.count), Toast.LENGTH_SHORT).show();
        }
        updateBar();
        adapter.notifyDataSetChanged();
    }

    /** The same as tapping "done": answers the callback with the chosen files. */
    public void onDone() {
        if (chosen.isEmpty()) {
            return;
        }
        answered = true;
        setResult(RESULT_OK);
        finish();
        SelectCallback callback = setting.callback;
        if (callback != null) {
            callback.onResult(new ArrayList<>(chosen), false);
        }
    }

    @Override
    public void onBackPressed() {
        answerCancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen any other way counts as cancelling.
        if (isFinishing()) {
            answerCancel();
        }
        super.onDestroy();
    }

    private void answerCancel() {
        if (answered || setting == null) {
            return;
        }
        answered = true;
        setResult(RESULT_CANCELED);
        if (setting.callback != null) {
            setting.callback.onCancel();
        }
    }

    // ---- reading the media ----

    static List<Photo> loadMedia(Context context, AlbumBuilder.Setting setting) {
        List<Photo> list = new ArrayList<>();
        Map<Photo, Long> modified = new HashMap<>();
        queryMediaStore(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, setting, list, modified);
        if (!setting.videosOnly) {
            queryMediaStore(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, setting, list, modified);
        }
        if (list.isEmpty()) {
            File root = Environment.getExternalStorageDirectory();
            if (root != null) {
                scan(root, 0, setting, list, modified);
            }
        }
        list.sort((a, b) -> Long.compare(modified.get(b), modified.get(a)));
        return list;
    }

    private static void queryMediaStore(Context context, Uri uri, boolean video, AlbumBuilder.Setting setting,
                                        List<Photo> list, Map<Photo, Long> modified) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED};
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
        } catch (SecurityException e) {
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                long duration = video ? cursor.getLong(4) : 0;
                if (video && !withinLimits(duration, setting)) {
                    continue;
                }
                Photo photo = new Photo(cursor.getString(1), path, cursor.getLong(2), duration);
                list.add(photo);
                modified.put(photo, cursor.getLong(3) * 1000);
            }
        } finally {
            cursor.close();
        }
    }

    private static void scan(File dir, int depth, AlbumBuilder.Setting setting, List<Photo> list, Map<Photo, Long> modified) {
        File[] files = dir.listFiles();
        if (files == null || depth > MAX_SCAN_DEPTH) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, depth + 1, setting, list, modified);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            long duration = 0;
            if (VIDEO_EXTENSIONS.contains(extension)) {
                duration = videoDuration(file);
                if (duration < 0 || !withinLimits(duration, setting)) {
                    continue;
                }
            } else if (setting.videosOnly || !PICTURE_EXTENSIONS.contains(extension)) {
                continue;
            }
            Photo photo = new Photo(name, file.getAbsolutePath(), file.length(), duration);
            list.add(photo);
            modified.put(photo, file.lastModified());
        }
    }

    /** Milliseconds, or -1 when the file cannot be read as a video. */
    private static long videoDuration(File file) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (IllegalArgumentException e) {
            return -1;
        } finally {
            retriever.release();
        }
    }

    private static boolean withinLimits(long durationMs, AlbumBuilder.Setting setting) {
        return durationMs >= setting.minSeconds * 1000L && durationMs <= setting.maxSeconds * 1000L;
    }

    // ---- the screen ----

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), dp(12), dp(12), dp(12));

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(15);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);

        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        doneView = new TextView(this);
        doneView.setText("完成");
        doneView.setTextColor(Color.WHITE);
        doneView.setTextSize(15);
        doneView.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable doneBackground = new GradientDrawable();
        doneBackground.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        doneBackground.setCornerRadius(dp(4));
        doneView.setBackground(doneBackground);
        doneView.setOnClickListener(v -> onDone());
        bar.addView(doneView);
        root.addView(bar);

        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(setting.videosOnly ? "没有找到视频" : "没有找到图片或视频");
            empty.setTextColor(Color.LTGRAY);
            empty.setTextSize(15);
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }

        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new ItemAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemTapped(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                items.isEmpty() ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, items.isEmpty() ? 0 : 1));

        setContentView(root);
    }

    private void updateBar() {
        titleView.setText(String.format(Locale.getDefault(), "%s (%d/%d)",
                setting.videosOnly ? "选择视频" : "选择图片或视频", chosen.size(), setting.count));
        doneView.setEnabled(!chosen.isEmpty());
        doneView.setAlpha(chosen.isEmpty() ? 0.5f : 1f);
    }

    private static String formatDuration(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(EasyPhotosActivity.this);
                int side = getResources().getDisplayMetrics().widthPixels / 3;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                cell.setBackgroundColor(Color.rgb(0x42, 0x42, 0x42));

                ImageView image = new ImageView(EasyPhotosActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                TextView label = new TextView(EasyPhotosActivity.this);
                label.setTextColor(Color.WHITE);
                label.setTextSize(11);
                label.setSingleLine(true);
                label.setBackgroundColor(0x88000000);
                label.setPadding(dp(4), dp(2), dp(4), dp(2));
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

                TextView mark = new TextView(EasyPhotosActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(12);
                mark.setGravity(Gravity.CENTER);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                mark.setBackground(circle);
                FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END);
                markParams.setMargins(dp(4), dp(4), dp(4), dp(4));
                cell.addView(mark, markParams);
            }
            Photo photo = items.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            TextView mark = (TextView) cell.getChildAt(2);
            if (setting.imageEngine != null) {
                setting.imageEngine.loadPhoto(EasyPhotosActivity.this, photo.path, image);
            }
            label.setText(photo.duration > 0 ? formatDuration(photo.duration) + "  " + photo.name : photo.name);
            int index = chosen.indexOf(photo);
            mark.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            mark.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
