/*
 * Changes the login password. The user types the old password and the new one twice, and onClick
 * checks that none is empty and that both new entries match before calling the view model's
 * modifyPwd. Each password is turned into bytes and passed through AesUtils.encrypt, and only
 * those results are sent. On state 0 it opens LoginActivity in a cleared task so the user signs in
 * again; otherwise it shows the server message. Nothing is written to preferences here.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import android.content.Intent;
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
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.AesUtils;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView        titleReturn;
    @BindView(R.id.title_text)
    TextView         titleText;
    @BindView(R.id.modify_old_pwd)
    EditText         oldPwd;
    @BindView(R.id.modify_one_pwd)
    EditText         newPwdOne;
    @BindView(R.id.modify_two_pwd)
    EditText         newPwdTwo;
    @BindView(R.id.modify_pwd_bt)
    TextView         modifyBt;
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.modify_pwd_title);
        modifyBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.modify_pwd_bt:
                // All three fields are read before any check, so the checks below work on one
                // snapshot of the input.
                String oldPwdString = oldPwd.getText().toString();
                String pwdOneString = newPwdOne.getText().toString();
                String pwdTwoString = newPwdTwo.getText().toString();
                // Checks run in a fixed order: old password, then either new field, then equality;
                // with an empty old password and mismatched new ones, only the old-password hint
                // shows.
                if (TextUtils.isEmpty(oldPwdString)) {
                    ToastUtil.showShort(getResources().getString(R.string.modify_pwd_old));
                    return;
                }
                if (TextUtils.isEmpty(pwdOneString) || TextUtils.isEmpty(pwdTwoString)) {
                    ToastUtil.showShort(getResources().getString(R.string.modify_pwd_new));
                    return;
                }
                // The comparison is exact and case-sensitive, so "abc" and "abc " count as
                // different.
                if (!pwdOneString.equals(pwdTwoString)) {
                    ToastUtil.showShort(getResources().getString(R.string.modify_no_equals));
                    return;
                }
                // The dialog is shown only after all local checks pass and is dismissed in the
                // observer for any state.
                dialogManager.showLoadingDialog();
                // getBytes() with no argument uses the default charset, UTF-8 on Android; the
                // confirmation entry is only used for the match check, so only the first new entry
                // is sent.
                mViewModel.modifyPwd(AesUtils.encrypt(oldPwdString.getBytes()), AesUtils.encrypt(pwdOneString.getBytes())).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state == 0) {
                            Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the activities in the current task
                            // before LoginActivity starts, so back cannot return to the screens
                            // that were signed in; finish() then ends this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            ModifyPasswordActivity.this.finish();
                        } else {
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });
                break;
        }
    }
}
