// Stand-in for the GL video-effects library (com.marvhong.videoeffect): one effect of the filter
// screen's row, its shown name and whether its label is open.
package com.marvhong.videoeffect.h;

public class a_2 {
    private String name;
    private boolean checked;

    public String a() {
        return name;
    }

    public boolean b() {
        return checked;
    }

    public void c(boolean checked) {
        this.checked = checked;
    }

    public void d(String name) {
        this.name = name;
    }
}
