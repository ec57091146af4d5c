/*
 * Builds the list of filter choices from CameraView's Filters enum and turns a chosen entry's key
 * back into a filter. Each entry's key is the enum constant's name, so createFilterByName can map
 * it back with valueOf. The label and the thumbnail come from the resources switch.
 */
package com.valnorio.videoedit2.common;

import android.content.Context;

import com.hengxing.lvttkxmnf.R;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.valnorio.videoedit2.entitys.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's filter row: one entry per CameraView filter, keyed by the {@link Filters} name,
 * "NONE" first.
 */
public class FilterFactory {

    /**
     * One entry per enum constant, in declaration order; a constant in Filters that the switch
     * does not list still gets an entry, with the "none" label and thumbnail.
     */
    public static List<FilterEntity> buildFilterEntries(Context context) {
        List<FilterEntity> entities = new ArrayList<>();
        for (Filters filter : Filters.values()) {
            int[] res = resources(filter);
            // res[0] is a string id, resolved to text here; res[1] is a drawable id, passed on
            // unresolved.
            entities.add(new FilterEntity(filter.name(), context.getString(res[0]), res[1]));
        }
        return entities;
    }

    /**
     * key must be the exact name of a Filters constant, as stored by buildFilterEntries; valueOf
     * throws IllegalArgumentException for any other string and NullPointerException for null, and
     * each call returns a new filter instance.
     */
    public static Filter createFilterByName(String key) {
        return Filters.valueOf(key).newInstance();
    }

    /** Name string id and thumbnail drawable id of a filter. */
    private static int[] resources(Filters filter) {
        // Always returns two ids, string first; the default branch covers NONE and any constant
        // not listed.
        switch (filter) {
            case AUTO_FIX: return new int[]{R.string.filter_name_autofix, R.drawable.filter_thumb_autofix};
            case BLACK_AND_WHITE: return new int[]{R.string.filter_name_bw, R.drawable.filter_thumb_bw};
            case BRIGHTNESS: return new int[]{R.string.filter_name_brightness, R.drawable.filter_thumb_brightness};
            case CONTRAST: return new int[]{R.string.filter_name_contrast, R.drawable.filter_thumb_contrast};
            case CROSS_PROCESS: return new int[]{R.string.filter_name_crossprocess, R.drawable.filter_thumb_crossprocess};
            case DOCUMENTARY: return new int[]{R.string.filter_name_documentary, R.drawable.filter_thumb_documentary};
            case DUOTONE: return new int[]{R.string.filter_name_duotone, R.drawable.filter_thumb_duotone};
            case FILL_LIGHT: return new int[]{R.string.filter_name_filllight, R.drawable.filter_thumb_filllight};
            case GAMMA: return new int[]{R.string.filter_name_gamma, R.drawable.filter_thumb_gamma};
            case GRAIN: return new int[]{R.string.filter_name_grain, R.drawable.filter_thumb_grain};
            case GRAYSCALE: return new int[]{R.string.filter_name_grayscale, R.drawable.filter_thumb_grayscale};
            case HUE: return new int[]{R.string.filter_name_hue, R.drawable.filter_thumb_hue};
            case INVERT_COLORS: return new int[]{R.string.filter_name_invert, R.drawable.filter_thumb_invert};
            case LOMOISH: return new int[]{R.string.filter_name_lomo, R.drawable.filter_thumb_lomo};
            case POSTERIZE: return new int[]{R.string.filter_name_posterize, R.drawable.filter_thumb_posterize};
            case SATURATION: return new int[]{R.string.filter_name_saturation, R.drawable.filter_thumb_saturation};
            case SEPIA: return new int[]{R.string.filter_name_sepia, R.drawable.filter_thumb_sepia};
            case SHARPNESS: return new int[]{R.string.filter_name_sharpness, R.drawable.filter_thumb_sharpness};
            case TEMPERATURE: return new int[]{R.string.filter_name_temperature, R.drawable.filter_thumb_temperature};
            case TINT: return new int[]{R.string.filter_name_tint, R.drawable.filter_thumb_tint};
            case VIGNETTE: return new int[]{R.string.filter_name_vignette, R.drawable.filter_thumb_vignette};
            default: return new int[]{R.string.filter_name_none, R.drawable.filter_thumb_none};
        }
    }
}
