// Stand-in for the GL video-effects library (com.marvhong.videoeffect): the composer's fill mode.
// The ffmpeg composer keeps the frame size, so the picture always keeps its aspect.
package com.marvhong.videoeffect;

public enum a_2 {
    PRESERVE_ASPECT_FIT
}
