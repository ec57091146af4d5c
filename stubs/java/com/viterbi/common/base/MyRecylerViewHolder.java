// Stand-in for the maker's base library (com.viterbi.common.base): the row holder of BaseRecylerAdapter.
package com.viterbi.common.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(View itemView) { super(itemView); }

    public View getView(int id) { return itemView.findViewById(id); }

    public void setText(int id, String text) { ((TextView) getView(id)).setText(text); }

    public void setImageByUrl(Context context, int id, String url) { Glide.with(context).load(url).into((ImageView) getView(id)); }
}
