/*
 * Screen where the user types a complaint-handling text and submits it. Return and submit clicks
 * both go through onClick. Submit rejects empty input with a hint toast; otherwise it sends the
 * text through the shared personal-center view model and observes the result, closing the screen
 * when state is 0 and toasting the server message otherwise.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

public class ComplaintHandleActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.complaint_handle_et)
    EditText handleContent;
    @BindView(R.id.complaint_handle_sub)
    TextView handleSub;

    @Override
    protected int getLayoutId() {
        // The status bar colour is set as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_complaint_handle;
    }

    @Override
    protected void initData() {
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.complaint_handle_title);
        handleSub.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.complaint_handle_sub:
                String handle = handleContent.getText().toString();
                // TextUtils.isEmpty rejects only a null or zero-length text, so a text of spaces
                // still counts as non-empty and is sent.
                if (TextUtils.isEmpty(handle)){
                    ToastUtil.showShort(getResources().getString(R.string.complaint_handle_hint));
                    return;
                }
                // Each tap that passes the check calls complaintHandle again and attaches another
                // observer tied to this activity's lifecycle.
                mViewModel.complaintHandle(handle).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> s) {
                        if (s.state==0){
                            finish();
                        } else {
                            ToastUtil.showShort(s.msg);
                        }
                    }
                });
                break;
        }
    }
}
