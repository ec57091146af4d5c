// Stand-in for the maker's base library (com.viterbi.common.baseUi.baseAdapter): a tap on a list item.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface OnItemClickListener {
    void baseOnClick(View view, int position, Object item);
}
