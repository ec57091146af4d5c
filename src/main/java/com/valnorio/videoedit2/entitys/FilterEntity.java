package com.valnorio.videoedit2.entitys;

/**
 * One camera filter in the effect strip: its key (the filter FilterFactory creates), the shown
 * name, the thumbnail drawable, and whether its label is open.
 */
public class FilterEntity {

    private String key;
    private String name;
    private int img;
    private boolean checked;

    public FilterEntity(String key, String name, int img) {
        this.key = key;
        this.name = name;
        this.img = img;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
