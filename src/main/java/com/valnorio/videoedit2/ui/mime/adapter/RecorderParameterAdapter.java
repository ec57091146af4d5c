/*
 * Lists key-name entries by showing each entry's name in a text view, and while binding it
 * compares a separately set key string with each entry's key.
 */
package com.valnorio.videoedit2.ui.mime.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entity.KeyNameEntity;

import java.util.List;

public class RecorderParameterAdapter extends BaseRecylerAdapter<KeyNameEntity> {

    /**
     * The key starts as null, and StringUtils.isEmpty treats both null and "" as empty, so the key
     * comparison in convert is skipped until a non-empty key is set.
     */
    private String key ;
    private Context context;

    public RecorderParameterAdapter(Context mContext, List<KeyNameEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        if (!StringUtils.isEmpty(key)){
            if(key.equals(mDatas.get(position).getKey())) {

            }
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * This only stores the key, so rows already bound do not see a new key until they are bound
     * again.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
