/*
 * Binds a phone number to the signed-in user. The get-code tap requires an 11-character number
 * starting with "1", starts a 60-second countdown, shows a loading dialog and asks the view model
 * for a code. The save tap sends the code, the typed number and the stored user id; on state 0 it
 * records the bound flag and the number in preferences and closes the screen, otherwise it shows
 * the server message. The loading dialog is dismissed whatever the result, and any running
 * countdown is cancelled in onDestroy.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.CountDownTimerUtils;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

/**
 * 绑定手机
 */
public class BindMobileActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView              titleReturn;
    @BindView(R.id.title_text)
    TextView               titleText;
    @BindView(R.id.bind_mobile_get_code)
    TextView               obtainCode;
    @BindView(R.id.bing_mobile_mobile)
    EditText               mobileEt;
    @BindView(R.id.bind_mobile_save)
    TextView               saveBt;
    @BindView(R.id.bind_mobile_code_et)
    EditText               codeEt;
    /**
     * Replaced on every get-code tap and null until the first one; only the latest timer is
     * cancelled.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private String              userId;
    private DialogManager       dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        // A missing user id arrives as an empty string because of the default.
        userId = PreferenceUtil.get("userId", "").toString();
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.securicenter_bind_mobile);
        obtainCode.setOnClickListener(this);
        saveBt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.bind_mobile_get_code:
                String mobileObtain = mobileEt.getText().toString();
                // Emptiness is checked first so that it gets its own hint before the format rule
                // applies.
                if (TextUtils.isEmpty(mobileObtain)) {
                    ToastUtil.showShort(getResources().getString(R.string.bind_mobile_hint));
                    return;
                }
                // For example, 13812345678 passes, while 1381234567 (10 characters) and
                // 23812345678 (starts with 2) get the format hint; characters after the first are
                // not checked.
                if (mobileObtain.length() != 11 || !mobileObtain.startsWith("1")) {
                    ToastUtil.showShort(getResources().getString(R.string.home_ok_mobile_hint));
                    return;
                }
                // 60000 ms with 1000 ms ticks gives 60 one-second steps shown on obtainCode.
                countDownTimerUtils = new CountDownTimerUtils(obtainCode, 60000, 1000);
                countDownTimerUtils.start();
                // The dialog opens after the countdown starts and closes in the observer for any
                // state.
                dialogManager.showLoadingDialog();
                mViewModel.bindMobileObtainCode(userId, mobileObtain).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state != 0)
                            ToastUtil.showShort(result.msg);
                    }
                });
                break;
            case R.id.bind_mobile_save:
                // The save path checks the code first, then only checks that the number is not
                // empty; the 11-character rule above is applied only when requesting a code.
                String codeEtString = codeEt.getText().toString();
                if (TextUtils.isEmpty(codeEtString)) {
                    ToastUtil.showShort(getResources().getString(R.string.register_code_hint));
                    return;
                }
                String mobile = mobileEt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort(getResources().getString(R.string.bind_mobile_hint));
                    return;
                }
                dialogManager.showLoadingDialog();
                // mobile is never reassigned, so the observer can capture it and store the same
                // number that was sent.
                mViewModel.bindMobile(codeEtString, mobile, userId).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state == 0) {
                            // Both preferences are written only on state 0 and before finish(), so
                            // a failed bind leaves the stored number unchanged.
                            PreferenceUtil.put("bindMobile", true);
                            PreferenceUtil.put("mobile", mobile);
                            finish();
                        } else {
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });
                break;
        }

    }
}
