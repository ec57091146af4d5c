/*
 * Lists the saved video records from the local database in a two-column grid and opens a tapped
 * record in VideoShowActivity. On each onResume the records are queried again, pushed into
 * liveRecords, and shown through a new adapter. When the list is empty, the tvWarn text is shown
 * instead. initView only places CoreManager content into the container view.
 */
package com.valnorio.videoedit2.ui.mime.main.video;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.dao.VbvDatabaseManager;
import com.valnorio.videoedit2.databinding.ActivitySckShowBinding;
import com.valnorio.videoedit2.entitys.VbvRecordVideoEntity;
import com.valnorio.videoedit2.ui.mime.adapter.MyAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SckShowActivity extends BaseActivity<ActivitySckShowBinding, BasePresenter> implements OnItemClickListener {
    /**
     * The most recently queried records; the click handler indexes this list by adapter position.
     */
    List<VbvRecordVideoEntity> list;

    /**
     * Starts with an empty list, so getValue is not null before the first query.
     */
    private MutableLiveData<List<VbvRecordVideoEntity>> liveRecords = new MutableLiveData<>(new ArrayList<>());
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sck_show);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried again each time the screen returns, so records added on other screens appear.
        list = VbvDatabaseManager.getInstance(mContext).getRecordVideoDao().queryAll();
        liveRecords.setValue(list);
        if (liveRecords.getValue().size() == 0) {
            binding.tvWarn.setVisibility(View.VISIBLE);
        } else {
            binding.tvWarn.setVisibility(View.GONE);
        }
        //设置布局管理器
        binding.xmRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        // onResume 会多次调用，只添加一次间距
        if (binding.xmRec.getItemDecorationCount() == 0) {
            binding.xmRec.addItemDecoration(new ItemDecorationPading(10));
        }
        // A new adapter is built on each resume and replaces the previous one.
        adapter = new MyAdapter(mContext, liveRecords.getValue(), R.layout.rec_item_history, this);
        binding.xmRec.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                Bundle bundle = new Bundle();
                // position indexes list, which is the same list object handed to the adapter
                // through liveRecords, so the two stay aligned.
                bundle.putString("path", list.get(position).getPath());
                // The type extra is sent as an empty string.
                bundle.putString("type", "");
                skipAct(VideoShowActivity.class, bundle);
            }
        });

        // Keeps the empty-list warning in step with later changes to liveRecords.
        liveRecords.observe(this, new Observer<List<VbvRecordVideoEntity>>() {
            @Override
            public void onChanged(List<VbvRecordVideoEntity> mList) {
                if (liveRecords.getValue().size() == 0) {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWarn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void baseOnClick(View view, int pos, Object object) {

    }
}
