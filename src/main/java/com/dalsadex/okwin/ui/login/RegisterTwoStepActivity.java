/*
 * Second step of a phone-number flow that either registers an account or resets its password,
 * chosen by the "type" extra, for the number in the "mobile" extra. initData sets the titles for
 * that type, starts a 60-second countdown on the resend text, and adds three text watchers that
 * enable the submit button only while the code and both passwords are non-empty. onClick checks
 * that the two passwords match, shows a loading dialog and calls LoginViewModel. Registration then
 * continues into login(), which stores the session and user flags in PreferenceUtil. Reset sends
 * the user to a fresh LoginActivity task.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.bean.ModifyPwdBody;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.utils.AesUtils;
import com.dalsadex.okwin.utils.CountDownTimerUtils;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

public class RegisterTwoStepActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.register_second)
    TextView secondText;
    @BindView(R.id.register_see_pwd_one)
    CheckBox seePwdOne;
    @BindView(R.id.register_see_pwd_two)
    CheckBox seePwdTwo;
    @BindView(R.id.register_bt)
    TextView registerBt;
    @BindView(R.id.register_code_et)
    EditText codeEt;
    @BindView(R.id.register_pwd_one_et)
    EditText pwdOneEt;
    @BindView(R.id.register_pwd_two_et)
    EditText pwdTwoEt;

    /**
     * Both are read from the launching Intent in initData. A type of "1" selects registration in
     * initData, onClick and getCode, and any other value selects password reset.
     */
    private String mobile, type;
    /**
     * Created in initData and replaced on each resend tap; onDestroy cancels whichever instance is
     * stored here last.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        // The status bar is set up as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_register_two_step;
    }

    @Override
    protected void onDestroy() {
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        mobile = getIntent().getStringExtra("mobile");
        // getStringExtra gives null when the extra is absent, and type is dereferenced on the next
        // line, so every caller must pass "type".
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            titleText.setText(R.string.register_bt_text);
            registerBt.setText(R.string.register_bt_text);
        } else {
            titleText.setText(R.string.login_reset_pwd);
            registerBt.setText(R.string.bt_yes);
        }
        titleReturn.setOnClickListener(this);
        registerBt.setOnClickListener(this);
        secondText.setOnClickListener(this);
        // Runs a 60000 ms countdown with 1000 ms ticks (60 ticks) on secondText as soon as the
        // screen opens. No code request is made here; a request is made only on a resend tap.
        countDownTimerUtils = (CountDownTimerUtils) new CountDownTimerUtils(secondText, 60000, 1000).start();
        // Text class combined with the password variation masks the typed characters at first; the
        // eye check boxes below swap the transformation method afterwards.
        pwdOneEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        pwdTwoEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // When checked, HideReturnsTransformationMethod shows plain text; when unchecked,
        // PasswordTransformationMethod masks it again.
        seePwdOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pwdOneEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdOneEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        seePwdTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pwdTwoEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdTwoEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Each of the three watchers applies the same rule, using its own field's new text s and
        // the other two fields: the button is enabled with the active background only when all
        // three are non-empty. Example: code "1234", first password "ab" and second password empty
        // leaves it disabled, and typing one character into the second password enables it.
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(pwdOneEt.getText().toString()) && !TextUtils.isEmpty(pwdTwoEt.getText().toString())) {
                    registerBt.setBackgroundResource(R.drawable.login_bt_yes);
                    registerBt.setEnabled(true);
                } else {
                    registerBt.setBackgroundResource(R.drawable.login_bt_no);
                    registerBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pwdOneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(codeEt.getText().toString()) && !TextUtils.isEmpty(pwdTwoEt.getText().toString())) {
                    registerBt.setBackgroundResource(R.drawable.login_bt_yes);
                    registerBt.setEnabled(true);
                } else {
                    registerBt.setBackgroundResource(R.drawable.login_bt_no);
                    registerBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pwdTwoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(codeEt.getText().toString()) && !TextUtils.isEmpty(pwdOneEt.getText().toString())) {
                    registerBt.setBackgroundResource(R.drawable.login_bt_yes);
                    registerBt.setEnabled(true);
                } else {
                    registerBt.setBackgroundResource(R.drawable.login_bt_no);
                    registerBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dispatches by view id. Back finishes the screen, the countdown text restarts the timer and
     * requests a new code, and the submit button validates the form and submits it.
     */
    @Override
    public void onClick(View v) {
        String loginName, pwdOne, pwdTwo, code;
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.register_second:
                countDownTimerUtils = (CountDownTimerUtils) new CountDownTimerUtils(secondText, 60000, 1000).start();
                getCode();
                break;
            case R.id.register_bt:
                loginName = mobile;
                pwdOne = pwdOneEt.getText().toString();
                pwdTwo = pwdTwoEt.getText().toString();
                code = codeEt.getText().toString();
                // Only equality is checked here; empty fields are excluded because the watchers
                // keep the button disabled until all three have text.
                if (!pwdOne.equals(pwdTwo)) {
                    ToastUtil.showShort("两次密码输入不一致");
                    return;
                }
                // This dialog is dismissed in the register failure branch, in login() after a
                // successful registration, or in the reset callback.
                dialogManager.showLoadingDialog();
                if (type.equals("1")) {
                    mViewModel.register(loginName, pwdOne, code).observe(this, new Observer<LoginBean>() {
                        @Override
                        public void onChanged(LoginBean loginBean) {
                            // State 0 means success. The returned token and type code are stored,
                            // then login() runs with the same mobile number and the plain password
                            // the user typed.
                            if (loginBean.getState() == 0) {
                                PreferenceUtil.put("token", loginBean.getToken());
                                PreferenceUtil.put("code", loginBean.getSessionUser().getTypeCode());
                                // The loading dialog stays up until the login response arrives.
                                login(loginName, pwdOne);
                            } else {
                                dialogManager.getLoadingDialog().dismiss();
                                ToastUtil.showShort(loginBean.getMsg());
                            }
                        }
                    });

                } else {
                    ModifyPwdBody modifyPwdBody = new ModifyPwdBody();
                    modifyPwdBody.loginName = loginName;
                    // The area code is fixed here and is not read from the screen.
                    modifyPwdBody.mobileAreaCode = "86";
                    // The reset request carries the password trimmed, encrypted through AesUtils
                    // and trimmed again. The register call above passes the plain text instead.
                    modifyPwdBody.newPassword = AesUtils.encrypt(pwdOne.trim().getBytes()).trim();
                    modifyPwdBody.verification = code;
                    mViewModel.modifyPwd(modifyPwdBody).observe(this, new Observer<BaseResult<String>>() {
                        @Override
                        public void onChanged(BaseResult<String> result) {
                            dialogManager.getLoadingDialog().dismiss();
                            if (result.state == 0) {
                                Intent intent = new Intent(RegisterTwoStepActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, this one included, so going back from the login screen
                                // does not return into the reset flow.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort(result.msg);
                            }
                        }
                    });
                }

                break;
        }
    }

    //获取验证码
    public void getCode() {
        // Registration and reset request their codes from different view-model calls. The results
        // are observed but never read.
        if (type.equals("1")) {
            mViewModel.getCode(mobile.toString()).observe(this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> result) {

                }
            });
        } else {
            mViewModel.getResetCode(mobile.toString()).observe(this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> result) {

                }
            });
        }

    }

    //登录
    public void login(String loginName, String password) {
        // The JPush registration ID is sent along with the credentials. The callback dismisses the
        // loading dialog, opens RegisterSuccessActivity with "statu" "4" and finishes this screen
        // before it looks at the response. The checks that follow decide only which message is
        // shown and whether session values are saved.
        mViewModel.login(loginName, password, JPushInterface.getRegistrationID(this)).observe(this, new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean loginBean) {
                dialogManager.getLoadingDialog().dismiss();
                // The success screen opens once the login response has arrived.
                startActivity(new Intent(RegisterTwoStepActivity.this, RegisterSuccessActivity.class).putExtra("statu", "4").putExtra("opinion", ""));
                finish();
                if (loginBean.getState() == 0) {
                    // On success, a login user whose typeId is not "4" gets the no-login message
                    // and nothing is saved.
                    if (!loginBean.getLoginUser().getTypeId().equals("4")) {
                        ToastUtil.showShort(getResources().getString(R.string.no_login));
                        return;
                    }
                }

                // Any non-zero state shows the server message and stops, so the block below runs
                // only for state 0 with typeId "4".
                if (loginBean.getState() != 0) {
                    ToastUtil.showShort(loginBean.getMsg());
                    return;
                }

                if (loginBean.getState() == 0) {

                    //保存登录状态
                    PreferenceUtil.put("token", loginBean.getToken());
                    // Email and mobile each get a boolean binding flag. The value itself is stored
                    // only when it is non-null.
                    PreferenceUtil.put("code", loginBean.getSessionUser().getTypeCode());
                    PreferenceUtil.put("yunxinAccId", loginBean.getIntegrateAccount().getYunxinAccId());
                    PreferenceUtil.put("yunxinToken", loginBean.getIntegrateAccount().getYunxinToken());
                    PreferenceUtil.put("jiguangRegistrationId", loginBean.getIntegrateAccount().getJiguangRegistrationId());
                    PreferenceUtil.put("yunxinAppKey", loginBean.getIntegrateAccount().getYunxinAppKey());
                    PreferenceUtil.put("userId", loginBean.getLoginUser().getUserId());
                    if (loginBean.getLoginUser().getEmail() != null) {
                        PreferenceUtil.put("bindEmail", true);
                        PreferenceUtil.put("email", loginBean.getLoginUser().getEmail());
                    } else {
                        PreferenceUtil.put("bindEmail", false);
                    }
                    if (loginBean.getLoginUser().getMobile() != null) {
                        PreferenceUtil.put("bindMobile", true);
                        PreferenceUtil.put("mobile", loginBean.getLoginUser().getMobile());
                    } else {
                        PreferenceUtil.put("bindMobile", false);
                    }

                    // Each button permission field of the session user is copied under a
                    // preference key of the same name, numbered 1 through 11 in both groups.
                    PreferenceUtil.put("project_manage_1", loginBean.getSessionUser().getButtons().project_manage_1);
                    PreferenceUtil.put("project_manage_2", loginBean.getSessionUser().getButtons().project_manage_2);
                    PreferenceUtil.put("project_manage_3", loginBean.getSessionUser().getButtons().project_manage_3);
                    PreferenceUtil.put("project_manage_4", loginBean.getSessionUser().getButtons().project_manage_4);
                    PreferenceUtil.put("project_manage_5", loginBean.getSessionUser().getButtons().project_manage_5);
                    PreferenceUtil.put("project_manage_6", loginBean.getSessionUser().getButtons().project_manage_6);
                    PreferenceUtil.put("project_manage_7", loginBean.getSessionUser().getButtons().project_manage_7);
                    PreferenceUtil.put("project_manage_8", loginBean.getSessionUser().getButtons().project_manage_8);
                    PreferenceUtil.put("project_manage_9", loginBean.getSessionUser().getButtons().project_manage_9);
                    PreferenceUtil.put("project_manage_10", loginBean.getSessionUser().getButtons().project_manage_10);
                    PreferenceUtil.put("project_manage_11", loginBean.getSessionUser().getButtons().project_manage_11);

                    PreferenceUtil.put("project_manage_add_1", loginBean.getSessionUser().getButtons().project_manage_add_1);
                    PreferenceUtil.put("project_manage_add_2", loginBean.getSessionUser().getButtons().project_manage_add_2);
                    PreferenceUtil.put("project_manage_add_3", loginBean.getSessionUser().getButtons().project_manage_add_3);
                    PreferenceUtil.put("project_manage_add_4", loginBean.getSessionUser().getButtons().project_manage_add_4);
                    PreferenceUtil.put("project_manage_add_5", loginBean.getSessionUser().getButtons().project_manage_add_5);
                    PreferenceUtil.put("project_manage_add_6", loginBean.getSessionUser().getButtons().project_manage_add_6);
                    PreferenceUtil.put("project_manage_add_7", loginBean.getSessionUser().getButtons().project_manage_add_7);
                    PreferenceUtil.put("project_manage_add_8", loginBean.getSessionUser().getButtons().project_manage_add_8);
                    PreferenceUtil.put("project_manage_add_9", loginBean.getSessionUser().getButtons().project_manage_add_9);
                    PreferenceUtil.put("project_manage_add_10", loginBean.getSessionUser().getButtons().project_manage_add_10);
                    PreferenceUtil.put("project_manage_add_11", loginBean.getSessionUser().getButtons().project_manage_add_11);
                } else {
                    Toast.makeText(RegisterTwoStepActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
