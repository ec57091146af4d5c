/*
 * Creates the camera screen's binding by gathering the inflated layout's views into an array of
 * slots and passing each slot, cast to its view type, to the parent constructor.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    /**
     * Maps view ids to slots 7 to 12 of the bindings array; slots 0 to 6 are not matched by id in
     * this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.pic, 10);
        sViewsWithIds.put(R.id.layout, 11);
        sViewsWithIds.put(R.id.ll_effect_container, 12);
    }

    public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, one more than the highest index, 12, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast must match the view found at
        // that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.otaliastudios.cameraview.CameraView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.valnorio.videoedit2.widget.view.CameraIndicator) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.valnorio.videoedit2.widget.view.RecordTimerView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setClickViews(filter, ivBack, light, proportion, reversal, take);
        setRootTag(root);
        invalidateAll();
    }
}
