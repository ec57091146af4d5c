// Stand-in for the maker's base library (com.viterbi.common.base): the base of every screen. setDataBindingLayout binds the layout, then calls initView() and bindEvent(); clicks go to onClickCallback.
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    public VB binding;
    public P presenter;
    public AppCompatActivity mContext = this;
    private Dialog loading;

    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) { this.presenter = presenter; }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    @Override
    public void onClick(View view) { onClickCallback(view); }

    public void skipAct(Class<?> cls, Bundle bundle) { startActivity(new Intent(this, cls).putExtras(bundle)); }

    public void showLoadingDialog() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        if (!isFinishing()) loading.show();
    }

    public void hideLoadingDialog() {
        if (loading != null) loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
