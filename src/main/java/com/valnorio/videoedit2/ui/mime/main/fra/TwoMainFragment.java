/*
 * Shows the fra_main_two layout and nothing more: the click listener is bound, but initView and
 * onClickCallback are empty, so taps on this page have no effect.
 */
package com.valnorio.videoedit2.ui.mime.main.fra;

import android.view.View;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.FraMainTwoBinding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    /**
     * Every click the layout forwards ends here without effect; actions for this page would be
     * dispatched by view id here, as the other fragments do.
     */
    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }



}
