/*
 * Shows the signed-in user's bound phone number and email, each masked, and opens the screens for
 * binding a phone, binding an email and changing the password. initData reads the user id from
 * preferences once and wires the click listeners. Each onResume asks the shared view model for the
 * binding info again. Its LiveData result fills both rows, using one text color when a value is
 * bound and another when it is not, and a single click listener routes the four taps by view id.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.BindMsgBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;

/**
 * 安全中心
 */
public class SecurityCenterActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    /**
     * These view fields are assigned by SecurityCenterActivity_ViewBinding from the views with
     * these ids.
     */
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.security_bind_mobile)
    RelativeLayout bindMobile;
    @BindView(R.id.security_bind_mailbox)
    RelativeLayout bindMailbox;
    @BindView(R.id.security_bind_pwd)
    RelativeLayout bindPwd;
    @BindView(R.id.security_bing_mobile_text)
    TextView bindMobileText;
    @BindView(R.id.security_bing_email_text)
    TextView bindEmailText;
    /**
     * Read once in initData with an empty default and passed unchanged to every binding query.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_security_center;
    }

    @Override
    protected void initData() {
        // Read only here, so a user id stored later is not seen until the activity runs initData
        // again.
        userId= PreferenceUtil.get("userId","").toString();
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.set_up_security_text);
        bindMobile.setOnClickListener(this);
        bindMailbox.setOnClickListener(this);
        bindPwd.setOnClickListener(this);
    }

    /**
     * 查询绑定信息
     */
    public void getBindMsg(String userId) {
        // The result comes through LiveData observed with this activity as owner, so updates are
        // delivered only while it is active.
        mViewModel.getBindMsg(userId).observe(this, new Observer<BaseResult<BindMsgBean>>() {
            @Override
            public void onChanged(BaseResult<BindMsgBean> bindMsgBean) {
                if(bindMsgBean.aaData.bindPhone!=null){
                    String phone =bindMsgBean.aaData.bindPhone;
                    // Keeps the first three and last four characters, so "13812345678" becomes
                    // "138****5678".
                    bindMobileText.setText(phone.substring(0,3)+"****"+phone.substring(phone.length()-4,phone.length()));
                    bindMobileText.setTextColor(ContextCompat.getColor(SecurityCenterActivity.this,R.color.color_FF3385FF));
                }else {
                    // A null phone shows the "not bound" string in the second color instead of a
                    // masked value.
                    bindMobileText.setText(R.string.bind_no);
                    bindMobileText.setTextColor(ContextCompat.getColor(SecurityCenterActivity.this,R.color.color_FFFF4200));
                }
                if(bindMsgBean.aaData.bindEmail!=null){
                    String email =bindMsgBean.aaData.bindEmail;
                    bindEmailText.setText(email.substring(0,3)+"****"+email.substring(email.length()-4,email.length()));
                    bindEmailText.setTextColor(ContextCompat.getColor(SecurityCenterActivity.this,R.color.color_FF3385FF));
                }else {
                    bindEmailText.setText(R.string.bind_no);
                    bindEmailText.setTextColor(ContextCompat.getColor(SecurityCenterActivity.this,R.color.color_FFFF4200));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in initData refreshes both rows after the user returns from a
        // bind screen.
        getBindMsg(userId);
    }

    @Override
    public void onClick(View v) {
        // Every view registered in initData reaches this switch; an unlisted id does nothing.
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.security_bind_mobile: //绑定手机
                startActivity(new Intent(this,BindMobileActivity.class));
                break;
            case R.id.security_bind_mailbox: //绑定邮箱
                startActivity(new Intent(this,BindMailboxActivity.class));
                break;
            case R.id.security_bind_pwd: //修改密码
                startActivity(new Intent(this,ModifyPasswordActivity.class));
                break;
        }
    }
}
