package com.valnorio.videoedit2.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String[] LAYOUTS = {"activity_camera", "activity_crop_duration", "activity_emoji",
            "activity_filter", "activity_launcher", "activity_main", "activity_merge", "activity_recorder",
            "activity_sck_show", "activity_subtitle", "activity_video_audio_synthesis", "activity_video_montage",
            "activity_video_show", "activity_video_to_audio", "fra_main_my", "fra_main_one", "fra_main_two",
            "rec_item_history"};

    @Test
    public void everyMapperLayoutBindsToItsClassWithItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String name : LAYOUTS) {
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(cls + "BindingImpl", binding.getClass().getSimpleName());
            for (Field f : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(f.getType())) assertNotNull(name + "." + f.getName(), f.get(binding));
            }
        }
    }

    @Test
    public void aWrongRootTagIsRefused() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fra_main_two, null);
        root.setTag("layout/fra_main_two_1");
        assertThrows(IllegalArgumentException.class, () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.fra_main_two));
        root.setTag(null);
        assertThrows(RuntimeException.class, () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.fra_main_two));
    }
}
