/*
 * Shows where the user's sign-up review stands and offers the next action. initData first renders
 * one of four states, "0" to "3", from the "statu" extra; any other value shows the title bar
 * instead. It then requests user information and renders the same states again from the server's
 * status. onClick reads statu, so the go-sign button follows whichever value was set last. The
 * home button and state "2" both start HomeActivity and call finishAllActivity on ActivityManager.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.utils.ActivityManager;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

public class RegisterSuccessActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.register_go_sign)
    TextView goSign;
    @BindView(R.id.register_go_home)
    TextView goHome;
    @BindView(R.id.register_img)
    ImageView registerImg;
    @BindView(R.id.register_title)
    TextView registerTitile;
    @BindView(R.id.register_one_content)
    TextView registerOneContent;
    @BindView(R.id.register_two_content)
    TextView registerTwoContent;
    /**
     * Holds the intent's value until a successful reply replaces it with the server's status.
     */
    private String statu;
    /**
     * Set only from the intent; the server refresh never replaces it.
     */
    private String opinion;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_register_success;
    }

    @Override
    protected void initData() {
        // "statu" decides the first render and what the button does until the server status
        // arrives. "opinion" is shown only in state "3".
        statu = getIntent().getStringExtra("statu");
        opinion = getIntent().getStringExtra("opinion");
        // The title bar starts hidden, and only an unrecognized status makes it visible.
        titleReturn.setVisibility(View.GONE);
        titleText.setText(R.string.register_bt_text);
        goSign.setOnClickListener(this);
        goHome.setOnClickListener(this);

        if (statu.equals("0")) {
            registerImg.setImageResource(R.mipmap.err);
            registerTitile.setText(R.string.sign_no);
            registerOneContent.setText(R.string.sign_no_content);
            registerTwoContent.setText(R.string.sign_no_tishi);
            goSign.setText(R.string.person_center_sign);
            titleReturn.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else if (statu.equals("1")) {
            registerImg.setImageResource(R.mipmap.wati);
            registerTitile.setText(R.string.person_center_signing);
            registerOneContent.setText(R.string.sign_ing_content);
            registerTwoContent.setText(R.string.sign_ing_tishi);
            goSign.setVisibility(View.GONE);
            titleReturn.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else if (statu.equals("2")) {
            // State "2" sets no image, so registerImg keeps the layout's image or whatever an
            // earlier render set.
            registerTitile.setText(R.string.person_center_sign_already);
            registerOneContent.setText(R.string.sign_already_contetn);
            registerTwoContent.setText(R.string.sign_already_tishi);
            goSign.setText(R.string.sign_send);
            goSign.setVisibility(View.VISIBLE);
            titleReturn.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else if (statu.equals("3")) {
            registerImg.setImageResource(R.mipmap.pass);
            registerTitile.setText(R.string.sign_fail);
            registerOneContent.setText(R.string.sign_fial_content);
            registerTwoContent.setText(opinion);
            goSign.setText(R.string.sign_again);
            titleReturn.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else {
            titleReturn.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
        }
        // Once user information arrives, the screen is re-rendered from the server status. The
        // statu field is updated too, so onClick branches on the server's value.
        mViewModel.getUserInformation().observe(this, new Observer<BaseResult<UserInformationBean>>() {
            @Override
            public void onChanged(BaseResult<UserInformationBean> userInformationBeanBaseResult) {
                // Only state 0 updates statu and redraws. Any other state keeps the intent-based
                // render and shows the msg.
                if (userInformationBeanBaseResult.state == 0) {
                    statu = userInformationBeanBaseResult.aaData.getStatus();
                    if (userInformationBeanBaseResult.aaData.getStatus().equals("0")) {
                        registerImg.setImageResource(R.mipmap.err);
                        registerTitile.setText(R.string.sign_no);
                        registerOneContent.setText(R.string.sign_no_content);
                        registerTwoContent.setText(R.string.sign_no_tishi);
                        goSign.setText(R.string.person_center_sign);
                        // Set visible explicitly because an earlier "1" render hides goSign. For
                        // example, intent "1" followed by server "0" shows the button again.
                        goSign.setVisibility(View.VISIBLE);
                        titleReturn.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    } else if (userInformationBeanBaseResult.aaData.getStatus().equals("1")) {
                        registerImg.setImageResource(R.mipmap.wati);
                        registerTitile.setText(R.string.person_center_signing);
                        registerOneContent.setText(R.string.sign_ing_content);
                        registerTwoContent.setText(R.string.sign_ing_tishi);
                        goSign.setVisibility(View.GONE);
                        titleReturn.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    } else if (userInformationBeanBaseResult.aaData.getStatus().equals("2")) {
                        registerTitile.setText(R.string.person_center_sign_already);
                        registerOneContent.setText(R.string.sign_already_contetn);
                        registerTwoContent.setText(R.string.sign_already_tishi);
                        goSign.setText(R.string.sign_send);
                        goSign.setVisibility(View.VISIBLE);
                        titleReturn.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    } else if (userInformationBeanBaseResult.aaData.getStatus().equals("3")) {
                        registerImg.setImageResource(R.mipmap.pass);
                        registerTitile.setText(R.string.sign_fail);
                        registerOneContent.setText(R.string.sign_fial_content);
                        // Server state "3" still shows the opinion taken from the intent, not
                        // anything from this response.
                        registerTwoContent.setText(opinion);
                        goSign.setText(R.string.sign_again);
                        goSign.setVisibility(View.VISIBLE);
                        titleReturn.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    } else {
                        // An unrecognized server status shows the title bar but leaves the texts
                        // and images from the earlier render.
                        titleReturn.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtil.showShort(userInformationBeanBaseResult.msg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_go_sign:
                // Statuses "0" and "3" and any unrecognized value open SignActivity, and only "2"
                // goes home. In state "1" goSign is hidden, so it receives no clicks.
                if (statu.equals("0")) {
                    startActivity(new Intent(RegisterSuccessActivity.this, SignActivity.class));
                } else if (statu.equals("2")) {
                    // HomeActivity is started before the call that finishes the tracked
                    // activities.
                    startActivity(new Intent(RegisterSuccessActivity.this, HomeActivity.class));
                    ActivityManager.getAppManager().finishAllActivity();
                } else if (statu.equals("3")) {
                    startActivity(new Intent(RegisterSuccessActivity.this, SignActivity.class));
                } else {
                    startActivity(new Intent(RegisterSuccessActivity.this, SignActivity.class));
                }
                break;
            case R.id.register_go_home:
                // Same order as state "2": start the home screen first, then finish the tracked
                // activities.
                startActivity(new Intent(RegisterSuccessActivity.this, HomeActivity.class));
                ActivityManager.getAppManager().finishAllActivity();
                break;
        }
    }
}
