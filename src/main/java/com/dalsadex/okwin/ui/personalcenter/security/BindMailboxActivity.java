/*
 * Lets the signed-in user bind an email address. initData reads the stored user id and sends taps
 * on the back, get-code and bind views to onClick, which checks the fields before calling the
 * shared view model. Requesting a code starts a 60-second countdown on the get-code view and shows
 * a toast only if the request fails. Binding sends the code, the user id and the typed email; on
 * state 0 it stores the bound flag and the address in preferences and closes the screen. The
 * countdown, if one was started, is cancelled in onDestroy.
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
 * 绑定邮箱
 */
public class BindMailboxActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    /**
     * The view fields are assigned by BindMailboxActivity_ViewBinding from the layout ids below;
     * until then they hold Java's default null.
     */
    @BindView(R.id.title_return)
    ImageView              titleReturn;
    @BindView(R.id.title_text)
    TextView               titleText;
    @BindView(R.id.bind_mobile_get_code)
    TextView               obtainCode;
    @BindView(R.id.bind_email_et)
    EditText               emailEt;
    @BindView(R.id.bind_email_code)
    EditText               codeEt;
    @BindView(R.id.bind_email_bt)
    TextView               emailBt;
    /**
     * A new timer is created on each get-code tap, so only the most recent one is held and
     * cancelled in onDestroy; it stays null if the button was never tapped.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private DialogManager       dialogManager;
    private String              userId;
    private String              email;

    @Override
    protected int getLayoutId() {
        // The status bar is set up here as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_bind_mailbox;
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
        email = PreferenceUtil.get("email", "").toString();
        // Preferences default to an empty string, so a missing user id reaches the view model as
        // "" rather than null.
        userId = PreferenceUtil.get("userId", "").toString();
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.bind_mailbox_title);
        obtainCode.setOnClickListener(this);
        emailBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.bind_mobile_get_code:
                // This local shadows the email field, so the code goes to the typed address, not
                // the stored one.
                String email = emailEt.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.showShort(getResources().getString(R.string.bind_mailbox_hint_text));
                    return;
                }
                // 60000 ms in total with 1000 ms ticks gives 60 one-second steps on obtainCode;
                // the timer starts before the request, so it runs even when the request fails.
                countDownTimerUtils = new CountDownTimerUtils(obtainCode, 60000, 1000);
                countDownTimerUtils.start();
                mViewModel.getEmailCode(userId, email).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        // Only failures are reported; state 0 counts as success and shows nothing.
                        if (result.state != 0)
                            ToastUtil.showShort(result.msg);
                    }
                });
                break;
            case R.id.bind_email_bt:
                // The email is checked before the code, so when both are empty only the email hint
                // appears.
                if (TextUtils.isEmpty(emailEt.getText().toString())) {
                    ToastUtil.showShort(getResources().getString(R.string.bind_mailbox_hint_text));
                    return;
                }
                String code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getResources().getString(R.string.register_code_hint));
                    return;
                }
                // Capturing the text in a final local lets the observer store exactly the address
                // that was sent, even if the field is edited before the response arrives.
                final String boundEmail = emailEt.getText().toString();
                mViewModel.bindEmail(code, userId, boundEmail).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        if (result.state == 0) {
                            // These writes happen before finish(), so the stored address is the
                            // one the server accepted.
                            PreferenceUtil.put("bindEmail", true);
                            PreferenceUtil.put("email", boundEmail);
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
