/*
 * Hosts two fragments in a ViewPager2 and keeps two radio buttons in step with it: checking a
 * button moves the pager, and swiping the pager checks the matching button. The lists radiobuttons
 * and mFragmentList share index order, so position 0 is rbOne with oneFra and position 1 is rbMy
 * with myFra. Pressing back needs two presses within two seconds to finish.
 */
package com.valnorio.videoedit2.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.databinding.ActivityMainBinding;
import com.valnorio.videoedit2.ui.mime.main.fra.MyMainFragment;
import com.valnorio.videoedit2.ui.mime.main.fra.OneMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.NetworkStateCallback;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements NetworkStateCallback {
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private MyMainFragment myFra;

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter pager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // A limit of 1 keeps the neighbouring page created, so with two pages both fragments stay
        // alive while switching.
        binding.mainPage.setOffscreenPageLimit(1);
        binding.mainPage.setAdapter(pager2Adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This relies on the button list matching the fragment order. A page without a
                // matching button would throw IndexOutOfBoundsException here.
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached so that setChecked does not fire onCheckedChanged and
                // call setCurrentItem again for the page already shown, then it is reattached.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Unchecks are ignored, so only the newly checked button moves the pager.
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(1);
                        break;
                }
            }
        }
    };


    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean netAvailable) {

    }

    /**
     * Starting at 0 means the first press always shows the toast, because the current time is far
     * more than 2000 ms past it.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
        // differs by 1500, which is no more than 2000, so the activity finishes. A press at 13000
        // ms would instead toast again and restart the window.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }

    }


}
