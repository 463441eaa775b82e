/*
 * Runs the first step of a phone-number flow that either registers or resets a password, chosen by
 * the "type" extra: "1" selects registration and any other value selects reset. initData sets the
 * title, wires the clicks and enables the code button only while the phone field has text. It also
 * starts a chain of two requests that loads the agreement title and then its content into
 * contentBean. Tapping the code button requires the agreement box to be ticked, shows a loading
 * dialog and asks the view model for a code. On state 0 it opens RegisterTwoStepActivity with the
 * number and type.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.StringUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.util.List;

public class RegisterOneStepActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener {
    @BindView(R.id.register_mobile)
    EditText mobile;
    @BindView(R.id.register_get_code)
    TextView codeBt;
    @BindView(R.id.register_to_login)
    TextView toLogin;
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.register_agreement_cb)
    CheckBox agreementCB;
    @BindView(R.id.register_agreement_cotnent)
    TextView agreementContent;
    @BindView(R.id.register_container)
    RelativeLayout container;
    @BindView(R.id.register_agreement_content_two)
    TextView agreementTwo;
    /**
     * Stays null until getAgreementContent returns at least one item. The agreement click checks
     * it before use and shows a hint while it is still missing.
     */
    private AgreementContentBean contentBean;
    /**
     * Read once in initData, then reused to pick the title, to pick the request in onClick and to
     * pass on to the next step, so all three agree.
     */
    private String type;
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_register_one_step;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            titleText.setText(R.string.register_bt_text);
        } else {
            titleText.setText(R.string.login_reset_pwd);
        }
        titleReturn.setOnClickListener(this);
        codeBt.setOnClickListener(this);
        toLogin.setOnClickListener(this);
        agreementContent.setOnClickListener(this);

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even a single character, enables the button with the login_bt_yes
                // background. Clearing the field back to length 0 disables it and swaps in
                // login_bt_no.
                if (s.length() > 0) {
                    codeBt.setBackgroundResource(R.drawable.login_bt_yes);
                    codeBt.setEnabled(true);
                } else {
                    codeBt.setBackgroundResource(R.drawable.login_bt_no);
                    codeBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reads the display height in pixels and gives the container full-width layout params with
        // that height. For example, a 1080x2340 display gives a height of 2340, so the container
        // spans the whole display rather than only its content.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeigth = dm.heightPixels; //屏幕高度
        FrameLayout.LayoutParams mTmpParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mTmpParams.height = screenHeigth;
        container.setLayoutParams(mTmpParams);
        agreementTwo.setText(getResources().getString(R.string.login_two));
        // Recolors part of the privacy text with #4A93FF through StringUtil. The trailing number
        // is passed as given.
        StringUtil.setTextColor(agreementTwo, agreementTwo.getText().toString(), "#4A93FF", 1);
        agreementTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterOneStepActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                // The privacy page is a fixed path under Constant.BASE_URL and does not depend on
                // the agreement loaded from the view model.
                intent.putExtra("url", Constant.BASE_URL + "app/#/protocol");
                startActivity(intent);
            }
        });
        // Called last, after every view and listener above is set up, so the results have
        // something to write into.
        getAgreementTitle();
    }

    public void getAgreementTitle() {
        // The arguments go to the view model exactly as given. Observing with this activity as the
        // lifecycle owner stops callbacks once it is destroyed.
        mViewModel.getAgreement("3", "SERVICEGUIDEDETAILTYPE", "7", false).observe(this, new Observer<BaseResultList<List<AgreementBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<AgreementBean>> listBaseResultList) {
                // A missing or empty list keeps the layout's default agreement text and skips the
                // content request, so contentBean stays null.
                if (null == listBaseResultList.aaData || listBaseResultList.aaData.isEmpty()) {
                    return;
                }
                // Only the first entry is used. Its dataValue is wrapped in 《》 after the
                // login_agreement string; a dataValue of "X" yields that string followed by 《X》.
                agreementContent.setText(getResources().getString(R.string.login_agreement) + "《" + listBaseResultList.aaData.get(0).dataValue + "》");
                StringUtil.setTextColor(agreementContent, agreementContent.getText().toString(), "#4A93FF", 7);
                // The content request is chained here because it needs the dataKey of that same
                // first entry.
                getAgreementContent(listBaseResultList.aaData.get(0).dataKey);
            }
        });
    }

    public void getAgreementContent(String key) {
        mViewModel.getAgreementContent("3", key, false).observe(this, new Observer<BaseResultList<List<AgreementContentBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<AgreementContentBean>> listBaseResultList) {
                // A later non-empty result replaces contentBean, while an empty one keeps the
                // earlier value.
                if (null != listBaseResultList.aaData && listBaseResultList.aaData.size() > 0) {
                    contentBean = listBaseResultList.aaData.get(0);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                // The agreement checkbox is checked before any dialog or request, so an unticked
                // box sends nothing.
                if (!agreementCB.isChecked()) {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_hint));
                    return;
                }
                // The dialog is shown before either request and dismissed inside the observer for
                // success and failure alike.
                dialogManager.showLoadingDialog();
                if (type.equals("1")) {
                    mViewModel.getCode(mobile.getText().toString()).observe(this, new Observer<BaseResult<String>>() {
                        @Override
                        public void onChanged(BaseResult<String> stringBaseResult) {
                            if (stringBaseResult.state == 0) {
                                Intent intent = new Intent(RegisterOneStepActivity.this, RegisterTwoStepActivity.class);
                                // The number is read again when the response arrives, so edits
                                // made while waiting are what the next step receives.
                                intent.putExtra("mobile", mobile.getText().toString());
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else {
                                // A non-zero state shows the server's msg and stays on this
                                // screen.
                                ToastUtil.showShort(stringBaseResult.msg);
                            }
                            dialogManager.getLoadingDialog().dismiss();
                        }
                    });
                } else {
                    // The reset path mirrors registration and differs only in the view-model call.
                    mViewModel.getResetCode(mobile.getText().toString()).observe(this, new Observer<BaseResult<String>>() {
                        @Override
                        public void onChanged(BaseResult<String> stringBaseResult) {
                            if (stringBaseResult.state == 0) {
                                Intent intent = new Intent(RegisterOneStepActivity.this, RegisterTwoStepActivity.class);
                                intent.putExtra("mobile", mobile.getText().toString());
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort(stringBaseResult.msg);
                            }
                            dialogManager.getLoadingDialog().dismiss();
                        }
                    });
                }
                break;
            case R.id.register_agreement_cotnent:
                if (null != contentBean) {
                    Intent intent = new Intent(RegisterOneStepActivity.this, WebViewActivity.class);
                    intent.putExtra("title", contentBean.title);
                    // The whole bean travels as an extra, together with its title for the web
                    // screen's header.
                    intent.putExtra("content", contentBean);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_no));
                }
                break;
            // The login link and the back arrow both just finish, returning to whatever screen
            // lies beneath.
            case R.id.register_to_login:
            case R.id.title_return:
                finish();
                break;
        }
    }
}
