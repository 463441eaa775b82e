/*
 * Edits the user's nickname. The text field is prefilled from the "nickname" extra, a clear icon
 * shows only while the field has text, and the confirm button validates the input before sending
 * it through the view model. On success the new name is saved to the "nickname" preference, an
 * EventBusInformationBean is posted and the screen closes, so the profile screen reads the new
 * value when it resumes.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusInformationBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseVmActivity<PersonalCenterViewModel> {

    @BindView(R.id.title_return)
    ImageView titelReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.modify_nickname_bt)
    TextView modifyBt;
    @BindView(R.id.modify_nickname_et)
    EditText nicknameEt;
    @BindView(R.id.modify_nickname_x)
    ImageView clearX;

    private String nickName;

    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initData() {
        dialogManager=new DialogManager(this);
        nickName=getIntent().getStringExtra("nickname");
        // Set before the watcher is attached, so this prefill does not run the clear-icon toggle
        // below.
        nicknameEt.setText(nickName);
        titelReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.mofity_nickname_title_text);
        nicknameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tracks emptiness on every change, including the clear button's setText of an
                // empty string.
                if (s!=null&&s.length()>0){
                    clearX.setVisibility(View.VISIBLE);
                }else {
                    clearX.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameEt.setText("");
                clearX.setVisibility(View.GONE);
            }
        });
        modifyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name=nicknameEt.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShort("请输入昵称");
                }else {
                    // Empty input and input under 4 characters are rejected with a toast before
                    // any request, so "abc" is refused and "abcd" is sent. Length counts UTF-16
                    // chars, as String.length does.
                    if (name.length()<4){
                        ToastUtil.showShort("昵称长度不能小于4个字符");
                    }else{
                        // The loading dialog shown here is dismissed in the callback after either
                        // outcome.
                        dialogManager.showLoadingDialog();
                        mViewModel.updateInformation(PreferenceUtil.get("userId","").toString(),name).observe(ModifyNickNameActivity.this, new Observer<BaseResult<String>>() {
                            @Override
                            public void onChanged(BaseResult<String> stringBaseResult) {
                                if (stringBaseResult.state==0){
                                    // Stored locally only after the server accepts the change, so
                                    // a failed update leaves the old name in place.
                                    PreferenceUtil.put("nickname",name);
                                    EventBus.getDefault().post(new EventBusInformationBean());
                                    finish();
                                }else {
                                    ToastUtil.showShort(stringBaseResult.msg);
                                }
                                // Also runs after finish on success, closing the dialog as the
                                // screen goes away.
                                dialogManager.getLoadingDialog().dismiss();
                            }
                        });
                    }
                }
            }
        });
    }
}
