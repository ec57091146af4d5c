/*
 * Builds an ActivityVideoToAudioBinding from a fourteen-slot map of the inflated root. Slots 1 to
 * 7, read from binding tags, are exactly the seven views registered for clicks; slots 8 to 13 are
 * found by id and are not registered.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityVideoToAudioBindingImpl extends ActivityVideoToAudioBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 8);
        sViewsWithIds.put(R.id.playerView, 9);
        // The four text views take slots 10 to 13 in order, so tv_01 lands in bindings[10] and
        // becomes tv01.
        sViewsWithIds.put(R.id.tv_01, 10);
        sViewsWithIds.put(R.id.tv_02, 11);
        sViewsWithIds.put(R.id.tv_03, 12);
        sViewsWithIds.put(R.id.tv_04, 13);
    }

    public ActivityVideoToAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityVideoToAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four constraint layouts come from slots 4 to 7, with bindings[4] becoming con01.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Registration order does not matter: executeBindings gives every listed view the same
        // listener.
        setClickViews(con01, con02, con03, con04, icBack, ivPlay, save);
        setRootTag(root);
        invalidateAll();
    }
}
