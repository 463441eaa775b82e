/*
 * Runs the account sign-in screen. As the user types, it strips spaces from the account and
 * password fields and enables the sign-in button only when both hold text. It also fetches the
 * logo, image URLs and agreement text through mViewModel. Each request returns LiveData observed
 * with this activity as owner, so answers arrive later on the main thread and only while the
 * screen is alive. A successful sign-in writes the session, IM credentials and permission flags to
 * PreferenceUtil and then opens HomeActivity. The static IM helpers read back yunxinAccId,
 * yunxinToken and yunxinAppKey, so until a sign-in has saved those keys loginInfo returns null.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.base.LoginLogoBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.StringUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

/*
 * @Explain: 登录
 *
 */
public class LoginActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener {
    /**
     * Root layout of the form; initData replaces its layout params so its height equals the
     * display height in pixels.
     */
    @BindView(R.id.login_container)
    ConstraintLayout container;
    //logo
    @BindView(R.id.login_logo)
    ImageView loginLogo;
    //登录账号
    @BindView(R.id.login_user_name)
    EditText loginName;
    //登录密码
    @BindView(R.id.login_user_pwd)
    EditText loginPwd;
    //登录
    @BindView(R.id.login_bt)
    TextView loginBt;
    //忘记密码
    @BindView(R.id.login_forget_pwd)
    TextView forgetPwd;
    //注册
    @BindView(R.id.login_register_bt)
    TextView registerBt;
    //密码小眼睛
    @BindView(R.id.login_see_pwd)
    CheckBox seeCB;
    //协议
    @BindView(R.id.login_agreement_cb)
    CheckBox agreementCB;
    //协议内容
    @BindView(R.id.login_agreement_cotnent)
    TextView agreementContent;
    /**
     * Second agreement link; initData sets its text from R.string.login_two and gives it its own
     * click listener that opens the privacy page, outside the shared onClick.
     */
    @BindView(R.id.login_agreement_content_two)
    TextView agreementTwo;
    //密码x
    @BindView(R.id.login_x)
    ImageView xImg;

    /**
     * Agreement body delivered by getAgreementContent. It stays null until that second chained
     * request succeeds, and onClick checks for null before opening it.
     */
    private AgreementContentBean contentBean;
    /**
     * Created at the start of initData; onClick shows its loading dialog before the sign-in
     * request and the login observer dismisses it on every outcome.
     */
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only takes effect before content is added to the window, so this
        // relies on getLayoutId being read before the layout is set.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // loginBt, xImg, forgetPwd and agreementContent share this activity as listener here, and
        // registerBt is added further down; all five are routed by id in onClick.
        dialogManager = new DialogManager(this);
        loginBt.setOnClickListener(this);
        xImg.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        agreementContent.setOnClickListener(this);
        //logo获取
        String path = PreferenceUtil.get("loginLogo", "").toString();
        // The login logo URL is cached under the loginLogo key. On the first run it is fetched,
        // saved and shown. Afterwards it is loaded from the saved value with no request.
        if (TextUtils.isEmpty(path)) {
            // The string and numeric arguments select which configuration entry the view model
            // fetches; getHomeLogo, getFactoryHead and getPersonHead call the same method with
            // other numbers.
            mViewModel.getLoginLog("HOME_DYNAMIC_CONF", "23").observe(this, new Observer<BaseResultList<List<LoginLogoBean>>>() {
                @Override
                public void onChanged(BaseResultList<List<LoginLogoBean>> listBaseResultList) {
                    // Only the first item's dataValue is used. A null or empty list shows the
                    // server message and leaves the cache empty, so the next launch asks again.
                    if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                        PreferenceUtil.put("loginLogo", listBaseResultList.aaData.get(0).dataValue);
                        GlideFactory.getInstance().getPictureUtile().loadImgUrl(LoginActivity.this, listBaseResultList.aaData.get(0).dataValue, loginLogo);
                    } else {
                        ToastUtil.showShort(listBaseResultList.msg);
                    }
                }
            });
        } else {
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, PreferenceUtil.get("loginLogo", "").toString(), loginLogo);
        }

        //监听密码输入框
        loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both watchers do their work in onTextChanged. beforeTextChanged and afterTextChanged are
        // left empty.
        loginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //是否包含空格，过滤空格
                if (s.toString().contains(" ")) {
                    // Spaces are removed by splitting on single spaces and joining the pieces,
                    // e.g. "ab c" becomes "abc". setText fires this watcher again, but the new
                    // text has no space, so the nested call skips this block and only updates the
                    // icon and button.
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    loginPwd.setText(stringBuffer.toString());
                    // The caret is put at start, the offset where the edit began. Typing a space
                    // at the end of "abc" gives start 3, so the caret stays after "abc".
                    loginPwd.setSelection(start);
                }
                //判断显隐
                if (s.length() > 0) {
                    // The clear icon is visible only while the password is non-empty. The login_x
                    // case in onClick hides it again after clearing.
                    xImg.setVisibility(View.VISIBLE);
                } else {
                    xImg.setVisibility(View.GONE);
                }
                //判断登录按钮状态
                if (s.length() > 0 && !TextUtils.isEmpty(loginName.getText().toString())) {
                    // Sign-in is enabled only when both fields have text. Each watcher checks its
                    // own new text plus the other field, so clearing either one disables the
                    // button and swaps in the login_bt_no background.
                    loginBt.setBackgroundResource(R.drawable.login_bt_yes);
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setBackgroundResource(R.drawable.login_bt_no);
                    loginBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //监听账号输入框
        loginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //是否包含空格，过滤空格
                if (s.toString().contains(" ")) {
                    // Same space filtering as the password watcher. The account field has no clear
                    // icon to manage.
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    loginName.setText(stringBuffer.toString());
                    loginName.setSelection(start);
                }
                //判断登录按钮状态
                if (s.length() > 0 && !TextUtils.isEmpty(loginPwd.getText().toString())) {
                    // Mirror of the password watcher's check, so the button state stays right
                    // whichever field changes last.
                    loginBt.setBackgroundResource(R.drawable.login_bt_yes);
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setBackgroundResource(R.drawable.login_bt_no);
                    loginBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //监听密码框显示效果
        seeCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it again. Only the
                // transformation method changes; the password input type set above stays.
                if (isChecked) {
                    loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //注册
        registerBt.setOnClickListener(this);
        //适配全面屏
        DisplayMetrics dm = new DisplayMetrics();
        // The container is pinned to the display height in pixels from the default display. The
        // params are FrameLayout.LayoutParams, so the container's parent must accept that type.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int heightPixels = dm.heightPixels;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = heightPixels;
        container.setLayoutParams(layoutParams);
        try {
            // Four requests start here. getHomeLogo also calls getFactoryHead on success, which in
            // turn calls getPersonHead, so those two can be requested more than once. Each
            // successful answer rewrites the same preference key.
            getAgreementTitle();
            getHomeLogo();
            getFactoryHead();
            getPersonHead();
        } catch (Exception e) {

        }

        // The text comes from the login_two string resource and is then colored #4A93FF through
        // StringUtil.
        agreementTwo.setText(getResources().getString(R.string.login_two));
        StringUtil.setTextColor(agreementTwo, agreementTwo.getText().toString(), "#4A93FF", 1);
        agreementTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebViewActivity with title and url extras pointing at BASE_URL plus
                // app/#/protocol. The service agreement case in onClick passes a content extra
                // instead of a url.
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constant.BASE_URL+"app/#/protocol");
                startActivity(intent);
            }
        });
    }

    /**
     * First of two chained requests. It shows the first item's dataValue inside 《》 after the
     * login_agreement prefix, then passes that item's dataKey to getAgreementContent.
     */
    public void getAgreementTitle() {
        mViewModel.getAgreement("3", "SERVICEGUIDEDETAILTYPE", "7", false).observe(this, new Observer<BaseResultList<List<AgreementBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<AgreementBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    agreementContent.setText(getResources().getString(R.string.login_agreement) + "《" + listBaseResultList.aaData.get(0).dataValue + "》");
                    StringUtil.setTextColor(agreementContent, agreementContent.getText().toString(), "#4A93FF", 7);
                    // The body request needs this key, so it can only start here. If the title
                    // list comes back empty, no body is fetched and contentBean stays null for
                    // good on this screen.
                    getAgreementContent(listBaseResultList.aaData.get(0).dataKey);
                } else {
                    ToastUtil.showShort(listBaseResultList.msg);
                }
            }
        });
    }

    /**
     * Fetches the agreement body for the given key and keeps only the first entry. Nothing is
     * shown until the user taps the agreement text.
     */
    public void getAgreementContent(String key) {
        mViewModel.getAgreementContent("3", key, false).observe(this, new Observer<BaseResultList<List<AgreementContentBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<AgreementContentBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    contentBean = listBaseResultList.aaData.get(0);
                } else {
                    ToastUtil.showShort(listBaseResultList.msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler for every view registered in initData, chosen by view id. agreementTwo has
        // its own listener and never reaches here.
        switch (v.getId()) {
            case R.id.login_agreement_cotnent:
                // A tap before the body has arrived shows the login_agreement_no toast. Otherwise
                // the whole bean goes into the intent, so AgreementContentBean must be a type
                // putExtra accepts, Serializable or Parcelable.
                if (contentBean != null) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", contentBean.title);
                    intent.putExtra("content", contentBean);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_no));
                }


                break;

            case R.id.login_bt:  //登录
                // The agreement checkbox gates sign-in. Without it no dialog is shown and no
                // request is sent.
                if (!agreementCB.isChecked()) {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_hint));
                    return;
                }
                dialogManager.showLoadingDialog();
                // Both fields are trimmed before sending, and the JPush registration ID from
                // JPushInterface goes as the third argument. Each tap registers a fresh observer
                // on the LiveData the view model returns.
                mViewModel.login(loginName.getText().toString().trim(), loginPwd.getText().toString().trim(), JPushInterface.getRegistrationID(this)).observe(this, new Observer<LoginBean>() {
                    @Override
                    public void onChanged(LoginBean loginBean) {
                        // Dismissing first means every outcome below, including both early
                        // returns, clears the loading dialog.
                        dialogManager.getLoadingDialog().dismiss();
                        // A non-zero state is a failure and shows the server message. A zero state
                        // still stops with the no_login string unless the login user's typeId
                        // equals "4".
                        if (loginBean.getState() != 0) {
                            ToastUtil.showShort(loginBean.getMsg());
                            return;
                        } else {
                            if (!loginBean.getLoginUser().getTypeId().equals("4")) {
                                ToastUtil.showShort(getResources().getString(R.string.no_login));
                                return;
                            }
                        }

                        if (loginBean.getState() == 0) {
                            // Token, type code, IM credentials, push ID, user id and nick name are
                            // saved under fixed keys. initIM's helpers read back yunxinAccId,
                            // yunxinToken and yunxinAppKey.
                            PreferenceUtil.put("token", loginBean.getToken());
                            PreferenceUtil.put("code", loginBean.getSessionUser().getTypeCode());
                            PreferenceUtil.put("yunxinAccId", loginBean.getIntegrateAccount().getYunxinAccId());
                            PreferenceUtil.put("yunxinToken", loginBean.getIntegrateAccount().getYunxinToken());
                            PreferenceUtil.put("jiguangRegistrationId", loginBean.getIntegrateAccount().getJiguangRegistrationId());
                            PreferenceUtil.put("yunxinAppKey", loginBean.getIntegrateAccount().getYunxinAppKey());
                            PreferenceUtil.put("userId", loginBean.getLoginUser().getUserId());
                            PreferenceUtil.put("userName", loginBean.getLoginUser().getNickName());
                            // A null extend is stored as "1", so the extend key always exists
                            // after a sign-in.
                            if (loginBean.getSessionUser().getExtend() != null){
                                PreferenceUtil.put("extend", loginBean.getSessionUser().getExtend());
                            }else {
                                PreferenceUtil.put("extend", "1");
                            }
                            // bindEmail and bindMobile record whether each value came back. On
                            // null only the flag is written, so an email or mobile saved by an
                            // earlier sign-in stays in preferences.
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

                            // Permission flags: each of the 22 button fields, project_manage_1 to
                            // 11 and project_manage_add_1 to 11, is copied when present. Its key
                            // is removed when the field is null, so these flags never carry over
                            // from a previous account.
                            if (loginBean.getSessionUser() != null && loginBean.getSessionUser().getButtons() != null) {
                                LoginBean.SessionUserBean.ButtonsBean buttonsBean = loginBean.getSessionUser().getButtons();
                                if (buttonsBean.project_manage_1 != null) {
                                    PreferenceUtil.put("project_manage_1", loginBean.getSessionUser().getButtons().project_manage_1);
                                } else {
                                    PreferenceUtil.remove("project_manage_1");
                                }
                                if (buttonsBean.project_manage_2 != null) {
                                    PreferenceUtil.put("project_manage_2", loginBean.getSessionUser().getButtons().project_manage_2);
                                } else {
                                    PreferenceUtil.remove("project_manage_2");
                                }
                                if (buttonsBean.project_manage_3 != null) {
                                    PreferenceUtil.put("project_manage_3", loginBean.getSessionUser().getButtons().project_manage_3);
                                } else {
                                    PreferenceUtil.remove("project_manage_3");
                                }
                                if (buttonsBean.project_manage_4 != null) {
                                    PreferenceUtil.put("project_manage_4", loginBean.getSessionUser().getButtons().project_manage_4);
                                } else {
                                    PreferenceUtil.remove("project_manage_4");
                                }
                                if (buttonsBean.project_manage_5 != null) {
                                    PreferenceUtil.put("project_manage_5", loginBean.getSessionUser().getButtons().project_manage_5);
                                } else {
                                    PreferenceUtil.remove("project_manage_5");
                                }
                                if (buttonsBean.project_manage_6 != null) {
                                    PreferenceUtil.put("project_manage_6", loginBean.getSessionUser().getButtons().project_manage_6);
                                } else {
                                    PreferenceUtil.remove("project_manage_6");
                                }
                                if (buttonsBean.project_manage_7 != null) {
                                    PreferenceUtil.put("project_manage_7", loginBean.getSessionUser().getButtons().project_manage_7);
                                } else {
                                    PreferenceUtil.remove("project_manage_7");
                                }
                                if (buttonsBean.project_manage_8 != null) {
                                    PreferenceUtil.put("project_manage_8", loginBean.getSessionUser().getButtons().project_manage_8);
                                } else {
                                    PreferenceUtil.remove("project_manage_8");
                                }
                                if (buttonsBean.project_manage_9 != null) {
                                    PreferenceUtil.put("project_manage_9", loginBean.getSessionUser().getButtons().project_manage_9);
                                } else {
                                    PreferenceUtil.remove("project_manage_9");
                                }
                                if (buttonsBean.project_manage_10 != null) {
                                    PreferenceUtil.put("project_manage_10", loginBean.getSessionUser().getButtons().project_manage_10);
                                } else {
                                    PreferenceUtil.remove("project_manage_10");
                                }
                                if (buttonsBean.project_manage_11 != null) {
                                    PreferenceUtil.put("project_manage_11", loginBean.getSessionUser().getButtons().project_manage_11);
                                } else {
                                    PreferenceUtil.remove("project_manage_11");
                                }
                                if (buttonsBean.project_manage_add_1 != null) {
                                    PreferenceUtil.put("project_manage_add_1", loginBean.getSessionUser().getButtons().project_manage_add_1);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_1");
                                }
                                if (buttonsBean.project_manage_add_2 != null) {
                                    PreferenceUtil.put("project_manage_add_2", loginBean.getSessionUser().getButtons().project_manage_add_2);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_2");
                                }
                                if (buttonsBean.project_manage_add_3 != null) {
                                    PreferenceUtil.put("project_manage_add_3", loginBean.getSessionUser().getButtons().project_manage_add_3);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_3");
                                }
                                if (buttonsBean.project_manage_add_4 != null) {
                                    PreferenceUtil.put("project_manage_add_4", loginBean.getSessionUser().getButtons().project_manage_add_4);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_4");
                                }
                                if (buttonsBean.project_manage_add_5 != null) {
                                    PreferenceUtil.put("project_manage_add_5", loginBean.getSessionUser().getButtons().project_manage_add_5);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_5");
                                }
                                if (buttonsBean.project_manage_add_6 != null) {
                                    PreferenceUtil.put("project_manage_add_6", loginBean.getSessionUser().getButtons().project_manage_add_6);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_6");
                                }
                                if (buttonsBean.project_manage_add_7 != null) {
                                    PreferenceUtil.put("project_manage_add_7", loginBean.getSessionUser().getButtons().project_manage_add_7);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_7");
                                }
                                if (buttonsBean.project_manage_add_8 != null) {
                                    PreferenceUtil.put("project_manage_add_8", loginBean.getSessionUser().getButtons().project_manage_add_8);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_8");
                                }
                                if (buttonsBean.project_manage_add_9 != null) {
                                    PreferenceUtil.put("project_manage_add_9", loginBean.getSessionUser().getButtons().project_manage_add_9);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_9");
                                }
                                if (buttonsBean.project_manage_add_10 != null) {
                                    PreferenceUtil.put("project_manage_add_10", loginBean.getSessionUser().getButtons().project_manage_add_10);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_10");
                                }
                                if (buttonsBean.project_manage_add_11 != null) {
                                    PreferenceUtil.put("project_manage_add_11", loginBean.getSessionUser().getButtons().project_manage_add_11);
                                } else {
                                    PreferenceUtil.remove("project_manage_add_11");
                                }
                            } else {
                                // With no session user or no buttons object, all 22 keys are
                                // cleared. i runs from 1 to 11, matching the suffixes handled
                                // above.
                                for (int i = 1; i < 12; i++) {
                                    PreferenceUtil.remove("project_manage_" + i);
                                    PreferenceUtil.remove("project_manage_add_" + i);
                                }
                            }


                            // HomeActivity is started and this screen finished, so going back from
                            // home does not return to the login form.
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            case R.id.login_forget_pwd:  //忘记密码
                // RegisterOneStepActivity serves both flows, told apart by the type extra: "2"
                // from forgot-password here and "1" from register below.
                Intent intent = new Intent(this, RegisterOneStepActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.login_register_bt:  //注册
                Intent intent1 = new Intent(this, RegisterOneStepActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.login_x:
                // Clearing the text fires the password watcher, which hides the icon and disables
                // sign-in. The explicit hide repeats that for the icon.
                loginPwd.setText("");
                xImg.setVisibility(View.GONE);
                break;
        }
    }

    //获取首页LOGO
    public void getHomeLogo() {
        // Only saves the URL under homeLogo; nothing on this screen displays it.
        mViewModel.getLoginLog("HOME_DYNAMIC_CONF", "5").observe(this, new Observer<BaseResultList<List<LoginLogoBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<LoginLogoBean>> listBaseResultList) {
                // Unlike the login logo fetch, these three check state == 0 before the list. A
                // success with an empty list writes nothing and keeps any value saved earlier.
                if (listBaseResultList.state == 0) {
                    if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                        PreferenceUtil.put("homeLogo", listBaseResultList.aaData.get(0).dataValue);
                    }
                    // Runs on any successful state, even when the list is empty. This chains on to
                    // the factory header request, which then chains to the person header.
                    getFactoryHead();
                } else {
                    ToastUtil.showShort(listBaseResultList.msg);
                }

            }
        });
    }

    //获取工厂头部logo
    public void getFactoryHead() {
        // Saves the URL under factoryHead. A failed state shows the message and stops the chain
        // before getPersonHead.
        mViewModel.getLoginLog("HOME_DYNAMIC_CONF", "21").observe(this, new Observer<BaseResultList<List<LoginLogoBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<LoginLogoBean>> listBaseResultList) {
                if (listBaseResultList.state == 0) {
                    if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                        PreferenceUtil.put("factoryHead", listBaseResultList.aaData.get(0).dataValue);
                    }
                    getPersonHead();
                } else {
                    ToastUtil.showShort(listBaseResultList.msg);
                }
            }
        });
    }

    //获取个人头部logo
    public void getPersonHead() {
        // Last link of the chain; it starts no further request.
        mViewModel.getLoginLog("HOME_DYNAMIC_CONF", "20").observe(this, new Observer<BaseResultList<List<LoginLogoBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<LoginLogoBean>> listBaseResultList) {
                if (listBaseResultList.state == 0) {
                    if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                        // The key is spelled personHeand, and any reader must use the same
                        // spelling.
                        PreferenceUtil.put("personHeand", listBaseResultList.aaData.get(0).dataValue);
                    }
                } else {
                    ToastUtil.showShort(listBaseResultList.msg);
                }
            }
        });
    }

    /**
     * @Explain IM聊天
     */
    public static void initIM(Context context) {
        // The client init runs in whichever process calls this, with the result of loginInfo. That
        // result is null when no IM account is saved. NIMUtil.isMainProcess limits the UI kit
        // setup to the app's main process.
        NIMClient.init(context, loginInfo(), options());
        if (NIMUtil.isMainProcess(context)) {
            initUIKit(context);
        }
    }

    /**
     * Runs only from initIM in the main process. After the kit is set up, it turns on message
     * notifications.
     */
    private static void initUIKit(Context context) {
        NimUIKit.init(context, buildUIKitOptions(context));
        NIMClient.toggleNotification(true); // 把通知栏开关打开
    }

    private static UIKitOptions buildUIKitOptions(Context context) {
        // The kit's cache directory is whatever getAppCacheDir returns plus /app, and initAsync is
        // set on the options.
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/文件等缓存目录
        options.appCacheDir = getAppCacheDir(context) + "/app";
        options.initAsync = true;
        return options;
    }

    public static String getAppCacheDir(Context context) {
        // Stays null unless the app's external cache directory exists and its canonical path
        // resolves. A null directory or an IOException both lead to the fallback below.
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)，请根据APP对象资源重要性(用户数据等)来判断是否存放在此目录
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Fallback: the shared external storage root plus /com.dalsadex.okwin. With no external
        // cache directory, buildUIKitOptions then gets that path with /app appended.
        if (TextUtils.isEmpty(storageRootPath)) {
            // SD卡应用公共存储区(APP卸载后，该目录不会被清除，下载安装APP后，会重新使用原目录，用户没有手动清除的话)，请根据APP对象资源重要性(用户数据等)来判断是否存放在此目录
            storageRootPath = Environment.getExternalStorageDirectory() + "/com.dalsadex.okwin";
        }

        return storageRootPath;
    }

    /**
     * Builds the IM credentials from the values saved at sign-in. Both account and token must be
     * non-empty. Otherwise it logs the account and whether a token exists, then returns null.
     */
    public static LoginInfo loginInfo() {
        String account = PreferenceUtil.get("yunxinAccId", "").toString();
        String token = PreferenceUtil.get("yunxinToken", "").toString();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            // token 不写入日志，只标明是否存在
            Log.e("TAG", "IM登录UserId：" + account + "IM登录token：" + (TextUtils.isEmpty(token) ? "" : "***"));
            return null;
        }
    }

    /**
     * SDK options for NIMClient.init. The attachment preloading flag is set, the app key comes
     * from preferences, and a user info provider is attached.
     */
    private static SDKOptions options() {
        SDKOptions options = new SDKOptions();
        options.preloadAttach = true;
        // Read from preferences, so before any sign-in has saved yunxinAppKey this is an empty
        // string.
        options.appKey = PreferenceUtil.get("yunxinAppKey", "").toString();
        // Each callback returns null, so the SDK gets no user info, notifier display name or
        // notifier avatar from the app.
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };
        return options;
    }


}
