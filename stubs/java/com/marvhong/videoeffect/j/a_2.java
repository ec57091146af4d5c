// Stand-in for the GL video-effects library (com.marvhong.videoeffect): holds the filter type the
// user picked last; g.a_2.c() reads it back for the preview and the export.
package com.marvhong.videoeffect.j;

import com.marvhong.videoeffect.g.b_2;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private b_2 current = b_2.NONE;

    public static a_2 a() {
        return INSTANCE;
    }

    public b_2 b() {
        return current;
    }

    public void c(b_2 type) {
        current = type;
    }
}
