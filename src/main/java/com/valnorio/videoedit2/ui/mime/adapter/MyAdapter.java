/*
 * Shows recorded-video entries in a list, each row loading an image from the entry's path, showing
 * its name, and showing its creation time formatted by VTBTimeUtils after a "更新于：" (updated at)
 * label.
 */
package com.valnorio.videoedit2.ui.mime.adapter;

import android.content.Context;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;
import com.valnorio.videoedit2.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MyAdapter extends BaseRecylerAdapter<VbvRecordVideoEntity> {

    private com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick;
    private Context context;

    public MyAdapter(Context mContext, List<VbvRecordVideoEntity> mDatas, int mLayoutId, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick) {
        super(mContext, mDatas, mLayoutId);
        // The context is kept so that setImageByUrl can load the image for each row during
        // convert.
        this.context = mContext;
        this.onClick = onClick;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        holder.setImageByUrl(context, R.id.iv_image, mDatas.get(position).getPath());
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // The raw createTime goes through VTBTimeUtils.formatDateTime, so the row shows that
        // helper's date format rather than the stored value.
        holder.setText(R.id.tv_time, "更新于：" + VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
    }

}
