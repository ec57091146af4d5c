/*
 * Binds a list of integer colours to item views, drawing each through a ColorView and flagging as
 * selected the one item whose position equals the stored index.
 */
package com.valnorio.videoedit2.ui.mime.adapter;

import android.content.Context;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.widget.view.ColorView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * desc   : 颜色适配器
 */
public class ColorAdapter extends BaseRecylerAdapter<Integer> {

    /**
     * The value -1 matches no position, so no item is drawn as selected until setSelectedIndex is
     * called.
     */
    private int selectedIndex = - 1;

    public ColorAdapter(Context mContext, List<Integer> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ColorView vColor  = (ColorView) holder.getView(R.id.color_view);
        vColor.setColor(mDatas.get(position),position == selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * This only stores the index, and convert reads it only when an item is bound, so views
     * already on screen keep their old look until they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
