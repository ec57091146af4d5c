/*
 * Turns a layout resource id plus a root view into a typed binding object for this module's
 * eighteen layouts, and turns a view tag back into its layout id. A static SparseIntArray first
 * maps each R.layout id to a small local index from 1 to 18. getDataBinder switches on that index,
 * checks the root view's tag and builds the matching binding. getLayoutId does the reverse lookup,
 * from tag string to resource id, and convertBrIdToString turns a binding variable id into its
 * name. collectDependencies returns mappers from three other packages. All tables are filled in
 * static initializers and only read afterwards.
 */
package com.valnorio.videoedit2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityCameraBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityCropDurationBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityEmojiBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityFilterBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityLauncherBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityMainBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityMergeBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityRecorderBindingImpl;
import com.valnorio.videoedit2.databinding.ActivitySckShowBindingImpl;
import com.valnorio.videoedit2.databinding.ActivitySubtitleBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityVideoAudioSynthesisBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityVideoMontageBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityVideoShowBindingImpl;
import com.valnorio.videoedit2.databinding.ActivityVideoToAudioBindingImpl;
import com.valnorio.videoedit2.databinding.FraMainMyBindingImpl;
import com.valnorio.videoedit2.databinding.FraMainOneBindingImpl;
import com.valnorio.videoedit2.databinding.FraMainTwoBindingImpl;
import com.valnorio.videoedit2.databinding.RecItemHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCROPDURATION = 2;

  private static final int LAYOUT_ACTIVITYEMOJI = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMERGE = 7;

  private static final int LAYOUT_ACTIVITYRECORDER = 8;

  private static final int LAYOUT_ACTIVITYSCKSHOW = 9;

  private static final int LAYOUT_ACTIVITYSUBTITLE = 10;

  private static final int LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS = 11;

  private static final int LAYOUT_ACTIVITYVIDEOMONTAGE = 12;

  private static final int LAYOUT_ACTIVITYVIDEOSHOW = 13;

  private static final int LAYOUT_ACTIVITYVIDEOTOAUDIO = 14;

  private static final int LAYOUT_FRAMAINMY = 15;

  private static final int LAYOUT_FRAMAINONE = 16;

  private static final int LAYOUT_FRAMAINTWO = 17;

  private static final int LAYOUT_RECITEMHISTORY = 18;

  /**
   * Holds one entry per layout, 18 in all; each resource id maps to exactly one of the LAYOUT_
   * constants, and every value stored here needs a case in the switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Entry order does not matter, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_duration, LAYOUT_ACTIVITYCROPDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji, LAYOUT_ACTIVITYEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merge, LAYOUT_ACTIVITYMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorder, LAYOUT_ACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sck_show, LAYOUT_ACTIVITYSCKSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subtitle, LAYOUT_ACTIVITYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_audio_synthesis, LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_montage, LAYOUT_ACTIVITYVIDEOMONTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_audio, LAYOUT_ACTIVITYVIDEOTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_history, LAYOUT_RECITEMHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_emoji yields 3 and an id from another module yields 0. Zero
    // skips the whole block and returns null, telling the caller this mapper has no binding for
    // that id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once, before the switch, so a null tag throws for any known layout
      // whichever case would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // The tag must be exactly "layout/<layout name>_0"; calling equals on the literal also
          // copes with a non-String tag, which simply fails the comparison and falls through to
          // the IllegalArgumentException.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // A wrong tag means the view was not inflated from this layout; the message includes the
          // received tag to help trace which inflation went wrong.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPDURATION: {
          if ("layout/activity_crop_duration_0".equals(tag)) {
            return new ActivityCropDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJI: {
          if ("layout/activity_emoji_0".equals(tag)) {
            return new ActivityEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERGE: {
          if ("layout/activity_merge_0".equals(tag)) {
            return new ActivityMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDER: {
          if ("layout/activity_recorder_0".equals(tag)) {
            return new ActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCKSHOW: {
          if ("layout/activity_sck_show_0".equals(tag)) {
            return new ActivitySckShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sck_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBTITLE: {
          if ("layout/activity_subtitle_0".equals(tag)) {
            return new ActivitySubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS: {
          if ("layout/activity_video_audio_synthesis_0".equals(tag)) {
            return new ActivityVideoAudioSynthesisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_audio_synthesis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMONTAGE: {
          if ("layout/activity_video_montage_0".equals(tag)) {
            return new ActivityVideoMontageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_montage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSHOW: {
          if ("layout/activity_video_show_0".equals(tag)) {
            return new ActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOAUDIO: {
          if ("layout/activity_video_to_audio_0".equals(tag)) {
            return new ActivityVideoToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_audio is invalid. Received: " + tag);
        }
        // The fragment layouts follow the same pattern as the activity layouts: one exact tag per
        // layout, otherwise an exception.
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        // Last case; every index stored in INTERNAL_LAYOUT_ID_LOOKUP now has a branch, so the
        // switch never falls out for a known id.
        case  LAYOUT_RECITEMHISTORY: {
          if ("layout/rec_item_history_0".equals(tag)) {
            return new RecItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every known index either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. A null or empty array returns null before any lookup, so views[0] below
    // is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. For a known layout a null tag throws, but a present
      // tag still ends in null, because no layout here has a multi-root binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of the switch above. For example, "layout/fra_main_two_0" gives
    // R.layout.fra_main_two; a null tag or a tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that is not in the table. For example, 0 gives "_all",
    // while 5 gives null, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers are returned in this order; the capacity of 3 matches the three add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 2. Ids 1 and 2 name two variables whose names differ only in the case of the first
     * letter, so the two entries must not be merged.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(1, "OnClickListener");
      sKeys.put(0, "_all");
      sKeys.put(2, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are the
     * R.layout ids. Adding a layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP, a LAYOUT_
     * constant and a switch case together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_crop_duration_0", R.layout.activity_crop_duration);
      sKeys.put("layout/activity_emoji_0", R.layout.activity_emoji);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_merge_0", R.layout.activity_merge);
      sKeys.put("layout/activity_recorder_0", R.layout.activity_recorder);
      sKeys.put("layout/activity_sck_show_0", R.layout.activity_sck_show);
      sKeys.put("layout/activity_subtitle_0", R.layout.activity_subtitle);
      sKeys.put("layout/activity_video_audio_synthesis_0", R.layout.activity_video_audio_synthesis);
      sKeys.put("layout/activity_video_montage_0", R.layout.activity_video_montage);
      sKeys.put("layout/activity_video_show_0", R.layout.activity_video_show);
      sKeys.put("layout/activity_video_to_audio_0", R.layout.activity_video_to_audio);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/rec_item_history_0", R.layout.rec_item_history);
    }
  }
}
