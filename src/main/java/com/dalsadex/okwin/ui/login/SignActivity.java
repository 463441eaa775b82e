/*
 * Screen offering two signature options, with a confirmation dialog guarding exit. initData sets
 * the title, makes the back icon open DialogManager's sign dialog, and sends taps on the two rows
 * to PersonalSignActivity or BusinessCheckInOneStepActivity. No LoginViewModel call is made here.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.utils.StatuBarUtil;

public class SignActivity extends BaseVmActivity<LoginViewModel> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.sign_person)
    RelativeLayout personRL;
    @BindView(R.id.sign_factory)
    RelativeLayout factoryRL;
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        titleText.setText(R.string.sign_text);
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon does not finish the screen directly. close only dismisses the
                // dialog, while clickListener finishes the activity and then dismisses the dialog,
                // ignoring its string argument.
                dialogManager.showSignDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void close() {
                        dialogManager.getSignDialog().dismiss();
                    }

                    @Override
                    public void clickListener(String s) {
                        finish();
                        dialogManager.getSignDialog().dismiss();
                    }
                });

            }
        });
        personRL.setOnClickListener(new View.OnClickListener() {//个人签名
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignActivity.this, PersonalSignActivity.class));
            }
        });
        factoryRL.setOnClickListener(new View.OnClickListener() {//企业门店签名签到
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignActivity.this, BusinessCheckInOneStepActivity.class));
            }
        });
    }
}
