/*
 * Shows the MINE page: a switch backed by CoreManager's stored switch state, plus rows that open
 * the about, feedback, agreement and privacy screens. initView sets up the switch and hides the
 * privacy-setting row. bindEvent sends layout clicks to onClickCallback, which picks a destination
 * by view id. onResume tells CoreManager that the MINE page is showing each time the fragment
 * resumes.
 */
package com.valnorio.videoedit2.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.common.App;
import com.valnorio.videoedit2.databinding.FraMainMyBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacySettingHelper;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        // The saved state is applied before the listener is attached, so this first setChecked
        // does not call setSwitchState and write the same value back.
        binding.stGxh.setChecked(CoreManager.getInstance().getSwitchState(getActivity()));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each toggle by the user is stored through CoreManager, so the next initView
                // reads the new value back into the switch.
                CoreManager.getInstance().setSwitchState(getActivity(), isChecked);

            }
        });

        // The privacy-setting row is hidden every time the view is set up, so the ll_yinsi_setting
        // case below is only reached if something else makes that row visible.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }


    @Override
    public void onClickCallback(View view) {

        // Dispatches on the clicked view's id; an id not listed here matches no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

            // Agreement and privacy both open UserPrivacyOrAgreementActivity; the type extra
            // carries the enum constant's name as a string, not the constant itself, and the
            // company and app name extras travel with it.
            case R.id.ll_mine_tiaokuan:
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.agreement.name());
                intent1.putExtra("replayCompanyName", "示例软件工作室");
                intent1.putExtra("replayAppName", "恒星视频剪辑");
                startActivity(intent1);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy variant adds the channel id and privacy URL taken from App's static
                // fields, which the agreement variant does not send.
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.privacy.name());
                intent2.putExtra("replayCompanyName", "示例软件工作室");
                intent2.putExtra("replayAppName", "恒星视频剪辑");
                intent2.putExtra("channelType", App.channelId);
                intent2.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent2);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingHelper(getActivity()).open();
                break;

        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not just the first, so coming back to this page from another
        // screen is reported too.
        CoreManager.getInstance().onPageResume(getActivity(), PageType.MINE);

    }



}
