/*
 * Re-verifies the phone number already stored in preferences. initData shows that number masked,
 * creates one 60-second countdown and requests a code at once through getCode, which the resend
 * button also calls. The next tap sends the typed code with the stored number and user id to the
 * view model's bindMobile; on state 0 it writes the bind flag and the number back and closes,
 * otherwise it shows the server message. onDestroy cancels the timer that initData created.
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
 * 验证手机号
 */
public class CheckMobileActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView              titleReturn;
    @BindView(R.id.title_text)
    TextView               titleText;
    @BindView(R.id.check_mobile)
    TextView               checkMobile;
    @BindView(R.id.bind_mobile_get_code)
    TextView               obtainCode;
    @BindView(R.id.check_next)
    TextView               checkNext;
    @BindView(R.id.check_code)
    EditText               codeEt;
    /**
     * Created once in initData and reused for every resend, unlike the per-tap timers on the bind
     * screens.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private String              userId;
    private String              mobile;
    private DialogManager       dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_check_mobile;
    }

    @Override
    protected void onDestroy() {
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        // The number to verify comes only from preferences; there is no field for typing it on
        // this screen.
        mobile = PreferenceUtil.get("mobile", "").toString();
        userId = PreferenceUtil.get("userId", "").toString();
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.check_mobile_title);
        checkNext.setOnClickListener(this);
        obtainCode.setOnClickListener(this);
        // Keeps the first three and last four characters with exactly four asterisks between, e.g.
        // 13812345678 becomes 138****5678 whatever the number of hidden characters.
        checkMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length()));
        // The countdown and code request start as soon as the screen opens. Tapping obtainCode
        // requests a new code and restarts the countdown.
        countDownTimerUtils = new CountDownTimerUtils(obtainCode, 60000, 1000);
        getCode();
    }

    private void getCode() {
        // The countdown starts before the request is sent, so it runs even if the request fails.
        countDownTimerUtils.start();
        mViewModel.bindMobileObtainCode(userId, mobile).observe(this, new Observer<BaseResult<String>>() {
            @Override
            public void onChanged(BaseResult<String> result) {
                // Only a non-zero state produces a toast; success stays silent.
                if (result.state != 0)
                    ToastUtil.showShort(result.msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.bind_mobile_get_code:
                getCode();
                break;
            case R.id.check_next:
                String code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getResources().getString(R.string.register_code_hint));
                    return;
                }

                // The loading dialog is shown only for the check step and is dismissed in the
                // observer whatever the result.
                dialogManager.showLoadingDialog();
                mViewModel.bindMobile(code, mobile, userId).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state == 0) {
                            PreferenceUtil.put("bindMobile", true);
                            // This writes back the same stored number along with the bind flag,
                            // and only after a state 0 result.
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
