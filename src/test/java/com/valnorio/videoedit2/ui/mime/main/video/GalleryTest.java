/*
 * Checks the saved-works gallery and its player. A one-second clip is recorded through
 * VTBStringUtils.insert, and the stored row's creation time must fall within the call. The gallery
 * must then list the file by name and time. Tapping the item must start VideoShowActivity with the
 * path, and that screen must load the file and be ready to play it. With no rows, the gallery must
 * show its warning and an empty list.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;
import com.valnorio.videoedit2.utils.VTBStringUtils;
import com.valnorio.videoedit2.utils.VTBTimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedWorkShowsAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String path = new File(tmp.getRoot(), "cut_1.mp4").getPath();
        // A one-second 64x48 test clip at 10 fps; ffmpeg must exit with zero.
        assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=64x48:rate=10", path).inheritIO().start().waitFor());
        // Times taken before and after the insert bound the stored creation time.
        long before = System.currentTimeMillis();
        VTBStringUtils.insert(app, "cropping_time", path);
        VbvRecordVideoEntity row = VbvDatabaseManager.getInstance(app).getRecordVideoDao().queryAll().get(0);
        assertTrue(row.getCreateTime() >= before && row.getCreateTime() <= System.currentTimeMillis());

        SckShowActivity gallery = Robolectric.buildActivity(SckShowActivity.class).setup().get();
        assertEquals(View.GONE, gallery.binding.tvWarn.getVisibility());
        assertEquals(1, gallery.binding.xmRec.getAdapter().getItemCount());
        View item = gallery.binding.xmRec.getChildAt(0);
        assertEquals("cut_1.mp4", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        // The time label is a fixed prefix followed by the formatted creation time of the row.
        assertEquals("更新于：" + VTBTimeUtils.formatDateTime(row.getCreateTime()),
                ((TextView) item.findViewById(R.id.tv_time)).getText().toString());

        item.performClick();
        // The started intent is only recorded, so the test builds the next screen from it by hand.
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("path"));
        ActivityController<VideoShowActivity> show = Robolectric.buildActivity(VideoShowActivity.class, next).setup();
        Player player = show.get().binding.playerView.getPlayer();
        assertEquals(Uri.fromFile(new File(path)), player.getCurrentMediaItem().localConfiguration.uri);
        // Playback must be requested as soon as the screen is set up.
        assertTrue(player.getPlayWhenReady());
        // Destroying the screen runs its teardown once the checks are done.
        show.destroy();
    }

    @Test
    public void noWorksShowsWarning() {
        // Nothing is inserted in this test, so the gallery builds from an empty record table.
        SckShowActivity gallery = Robolectric.buildActivity(SckShowActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.binding.tvWarn.getVisibility());
        assertEquals(0, gallery.binding.xmRec.getAdapter().getItemCount());
    }
}
