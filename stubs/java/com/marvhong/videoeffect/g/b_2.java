// Stand-in for the GL video-effects library (com.marvhong.videoeffect): its filter types, the
// ones FilterActivity lists. GlVideoView keeps one; the composer picks its ffmpeg filter by it.
package com.marvhong.videoeffect.g;

public enum b_2 {
    NONE,
    INVERT,
    SEPIA,
    BLACKANDWHITE,
    TEMPERATURE,
    OVERLAY,
    BARRELBLUR,
    POSTERIZE,
    CONTRAST,
    GAMMA,
    HUE,
    CROSSPROCESS,
    GRAYSCALE,
    CGACOLORSPACE
}
