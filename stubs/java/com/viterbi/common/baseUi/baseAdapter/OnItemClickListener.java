// Stand-in for the maker's base library (com.viterbi.common.baseUi.baseAdapter): a tap on an item of a
// list (the list popup, the works list).
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface OnItemClickListener {
    void baseOnClick(View view, int position, Object item);
}
