/*
 * Serves as the entry screen. On creation it checks whether the user agreement was accepted and
 * shows a consent dialog if not; otherwise it asks the presenter to request permissions. When the
 * presenter calls toMain, CoreManager is initialised, then a splash is shown in the container, and
 * when the splash finishes MainActivity starts and this activity finishes. A masker view consumes
 * touches while CoreManager reports that something is showing.
 */
package com.valnorio.videoedit2.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.common.App;
import com.valnorio.videoedit2.databinding.ActivityLauncherBinding;
import com.valnorio.videoedit2.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        CoreManager.getInstance().init(this, App.channelId, new CoreManager.InitCallback() {
            @Override
            public void onComplete() {
                // start runs only from the init completion callback, so the splash is never
                // requested before CoreManager has finished initialising.
                start();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because both of its branches end in
        // presenter.requestPermissions.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the touch reach the views beneath, while returning true
                // consumes it, blocking input while CoreManager reports something showing.
                if (!CoreManager.getInstance().isShowing()) {
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * 权限申请
     */
    private void permissionsCheck() {
        if (!AgreementUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.requestPermissions();
        }
    }

    /**
     * 权限弹框
     */
    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.DialogListener() {
            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.agreement.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "恒星视频剪辑");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // Declining consent exits the whole app, so the launcher never continues without
                // agreement.
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.privacy.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "恒星视频剪辑");
                intent.putExtra("channelType", App.channelId);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                //第一次使用App时调用初始化
                VTBApplication.getInstance().init();
                presenter.requestPermissions();
                // Persisting the agreed flag makes later launches take the else branch of
                // permissionsCheck and skip this dialog.
                AgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });
        // Showing a dialog on a finishing activity can throw because its window is being torn
        // down, so the dialog is skipped in that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        CoreManager.getInstance()
                .showSplash(this, binding.container, new CoreManager.SplashCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the launcher from the back stack, so pressing back in
                        // MainActivity does not return to the splash.
                        finish();
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
