// Stand-in for the GL video-effects library (com.marvhong.videoeffect): per filter type, the
// string id of its name and the drawable id of its thumbnail (plain coloured placeholders), and
// the filter the user picked last.
package com.marvhong.videoeffect.g;

import com.hengxing.lvttkxmnf.R;

public class a_2 {

    public static int a(b_2 type) {
        switch (type) {
            case INVERT: return R.string.filter_name_invert;
            case SEPIA: return R.string.filter_name_sepia;
            case BLACKANDWHITE: return R.string.filter_name_bw;
            case TEMPERATURE: return R.string.filter_name_temperature;
            case OVERLAY: return R.string.filter_name_overlay;
            case BARRELBLUR: return R.string.filter_name_blur;
            case POSTERIZE: return R.string.filter_name_posterize;
            case CONTRAST: return R.string.filter_name_contrast;
            case GAMMA: return R.string.filter_name_gamma;
            case HUE: return R.string.filter_name_hue;
            case CROSSPROCESS: return R.string.filter_name_crossprocess;
            case GRAYSCALE: return R.string.filter_name_grayscale;
            case CGACOLORSPACE: return R.string.filter_name_cga;
            default: return R.string.filter_name_none;
        }
    }

    public static int b(b_2 type) {
        switch (type) {
            case INVERT: return R.drawable.filter_thumb_invert;
            case SEPIA: return R.drawable.filter_thumb_sepia;
            case BLACKANDWHITE: return R.drawable.filter_thumb_bw;
            case TEMPERATURE: return R.drawable.filter_thumb_temperature;
            case OVERLAY: return R.drawable.filter_thumb_overlay;
            case BARRELBLUR: return R.drawable.filter_thumb_blur;
            case POSTERIZE: return R.drawable.filter_thumb_posterize;
            case CONTRAST: return R.drawable.filter_thumb_contrast;
            case GAMMA: return R.drawable.filter_thumb_gamma;
            case HUE: return R.drawable.filter_thumb_hue;
            case CROSSPROCESS: return R.drawable.filter_thumb_crossprocess;
            case GRAYSCALE: return R.drawable.filter_thumb_grayscale;
            case CGACOLORSPACE: return R.drawable.filter_thumb_cga;
            default: return R.drawable.filter_thumb_none;
        }
    }

    public static b_2 c() {
        return com.marvhong.videoeffect.j.a_2.a().b();
    }
}
