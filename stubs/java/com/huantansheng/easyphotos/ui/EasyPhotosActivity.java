// Stand-in for the EasyPhotos media picker (com.huantansheng.easyphotos): the picker screen. Lists the videos within the length limits, newest first, from MediaStore or, when it has none, by scanning shared storage; tap chooses, done answers the callback, leaving otherwise answers onCancel.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class EasyPhotosActivity extends Activity {
    public static AlbumBuilder pending;
    private AlbumBuilder setting;
    private final List<Photo> items = new ArrayList<>();
    private final ArrayList<Photo> chosen = new ArrayList<>();
    private final Map<Photo, Long> modified = new HashMap<>();
    private boolean answered;
    private Button done;
    private ArrayAdapter<Photo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setting = pending;
        pending = null;
        if (setting == null) { finish(); return; }
        query();
        if (items.isEmpty()) scan(Environment.getExternalStorageDirectory(), 0);
        items.sort((a, b) -> Long.compare(modified.get(b), modified.get(a)));
        adapter = new ArrayAdapter<Photo>(this, android.R.layout.activity_list_item, android.R.id.text1, items) {
            @Override
            public View getView(int i, View v, ViewGroup parent) {
                v = super.getView(i, v, parent);
                Photo p = items.get(i);
                int n = chosen.indexOf(p);
                ((TextView) v.findViewById(android.R.id.text1)).setText((n < 0 ? "" : "[" + (n + 1) + "] ") + p.name + (p.duration > 0 ? "  " + p.duration / 1000 + "s" : ""));
                if (setting.imageEngine != null) setting.imageEngine.loadPhoto(EasyPhotosActivity.this, p.path, v.findViewById(android.R.id.icon));
                return v;
            }
        };
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, i, id) -> onItemTapped(i));
        done = new Button(this);
        done.setOnClickListener(v -> onDone());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list);
        setContentView(root);
        update();
    }

    // With a count of 1 a tap replaces the choice; past the count it toasts.
    public void onItemTapped(int position) {
        Photo p = items.get(position);
        if (!chosen.remove(p)) {
            if (setting.count == 1) chosen.clear();
            if (chosen.size() < setting.count) chosen.add(p);
            else Toast.makeText(this, "最多只能选择" + setting.count + "个", Toast.LENGTH_SHORT).show();
        }
        update();
    }

    public void onDone() {
        if (chosen.isEmpty()) return;
        answered = true;
        finish();
        // The second argument is always false here, while the library passes whether the user
        // ticked its original-size option, for which this stub shows no control.
        if (setting.callback != null) setting.callback.onResult(new ArrayList<>(chosen), false);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && !answered && setting != null && setting.callback != null) setting.callback.onCancel();
        answered = true;
        super.onDestroy();
    }

    private void update() {
        done.setText(items.isEmpty() ? "没有找到视频" : "完成 (" + chosen.size() + "/" + setting.count + ")");
        done.setEnabled(!chosen.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void add(String path, long size, long duration, long time) {
        if (duration < setting.minSeconds * 1000L || duration > setting.maxSeconds * 1000L) return;
        Photo p = new Photo(new File(path).getName(), path, size, duration);
        items.add(p);
        modified.put(p, time);
    }

    private void query() {
        String[] cols = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.DURATION};
        try (Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).isFile()) add(path, c.getLong(1), c.getLong(3), c.getLong(2) * 1000);
            }
        } catch (SecurityException ignored) {
        }
    }

    private void scan(File dir, int depth) {
        File[] files = dir == null || depth > 8 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) scan(f, depth + 1);
            else if (name.matches(".*\\.(mp4|m4v|3gp|mkv|webm|mov|avi)")) {
                FFmpegMediaMetadataRetriever r = new FFmpegMediaMetadataRetriever();
                try {
                    r.setDataSource(f.getPath());
                    add(f.getPath(), f.length(), Long.parseLong(r.extractMetadata("duration")), f.lastModified());
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
