/*
 * Fills the about screen with contact details from a server config list and sets up two agreement
 * links that open a web view. initData starts two independent requests. The config request fills
 * the email line from the entry keyed "4" and the phone, address and name lines from the JSON in
 * the entry keyed "17". The agreement request takes the first returned item, shows its value in
 * book-title brackets, then fetches that item's content by key and keeps the first content item in
 * contentBean. The first link opens that stored content, or shows a toast if it has not arrived,
 * while the second always opens a fixed page under the base URL.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.AboutBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.StringUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.util.List;

/**
 * 关于我们
 */
public class AboutMyActivity extends BaseVmActivity<PersonalCenterViewModel> {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.about_email)
    TextView email;
    @BindView(R.id.about_mobile)
    TextView mobile;
    @BindView(R.id.about_factory)
    TextView factory;
    @BindView(R.id.about_address)
    TextView address;
    @BindView(R.id.login_agreement_cotnent)
    TextView agreementOne;
    @BindView(R.id.login_agreement_content_two)
    TextView agreementTwo;

    /**
     * Set only by getAgreementContent and null until that chained request returns data; the first
     * link's click handler checks it.
     */
    private AgreementContentBean contentBean;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_about_my;
    }

    @Override
    protected void initData() {
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.set_up_about_me);
        agreementTwo.setText("和《隐私政策》");
        StringUtil.setTextColor(agreementTwo, agreementTwo.getText().toString(), "#4A93FF", 1);
        mViewModel.getMessageTab("HOME_DYNAMIC_CONF").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                // With no data every contact line keeps its layout text.
                if (listBaseResult.aaData == null) {
                    return;
                }
                for (OneColumnBean bean : listBaseResult.aaData) {
                    // Each entry is checked against both keys, and if a key appears twice the
                    // later entry's value is the one shown.
                    if (bean.dataKey.equals("4")) {
                        email.setText(getResources().getString(R.string.about_me_email)+" "+bean.dataValue);
                    }
                    if (bean.dataKey.equals("17")) {
                        // This entry's value is itself a JSON string, parsed here into AboutBean
                        // for the three lines below.
                        AboutBean aboutBean = new Gson().fromJson(bean.dataValue, AboutBean.class);
                        mobile.setText(getResources().getString(R.string.about_me_mobile)+" "+aboutBean.phone);
                        address.setText(getResources().getString(R.string.about_me_address)+" "+aboutBean.address);
                        factory.setText(getResources().getString(R.string.about_me_factory)+" "+aboutBean.name);
                    }
                }
            }
        });
        // Starts the title request; the content request runs only after a title arrives.
        getAgreementTitle();
        agreementOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Still null if the user taps before the content arrives or if either request
                // returned an empty list.
                if (contentBean != null) {
                    Intent intent = new Intent(AboutMyActivity.this, WebViewActivity.class);
                    intent.putExtra("title", contentBean.title);
                    // The whole bean goes in as an extra, which this Intent overload allows only
                    // for Serializable or Parcelable types.
                    intent.putExtra("content", contentBean);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_no));
                }
            }
        });
        agreementTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMyActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                // The link is built from Constant.BASE_URL plus a fixed path and needs no request.
                intent.putExtra("url", Constant.BASE_URL + "app/#/protocol");
                startActivity(intent);
            }
        });
    }

    /**
     * 协议标题
     */
    public void getAgreementTitle() {
        mViewModel.getAgreement("3", "SERVICEGUIDEDETAILTYPE", "7",false).observe(this, new Observer<BaseResultList<List<AgreementBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<AgreementBean>> agreementBeanBaseResult) {
                // An empty or missing list stops the chain here: no title is set, no content is
                // fetched and contentBean stays null.
                if (agreementBeanBaseResult.aaData == null || agreementBeanBaseResult.aaData.size() == 0) {
                    return;
                }
                // Only the first item counts, so a value of "User Agreement" is shown as "《User
                // Agreement》".
                agreementOne.setText("《" + agreementBeanBaseResult.aaData.get(0).dataValue + "》");
                StringUtil.setTextColor(agreementOne, agreementOne.getText().toString(), "#4A93FF", 0);
                // The content lookup uses the same first item's key.
                getAgreementContent(agreementBeanBaseResult.aaData.get(0).dataKey);
            }
        });
    }

    /**
     * 协议内容
     */
    public void getAgreementContent(String dataKey) {
        mViewModel.getAgreementContent("3", dataKey,false).observe(this, new Observer<BaseResultList<List<AgreementContentBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<AgreementContentBean>> agreementContentBeanBaseResultList) {
                // An empty result leaves any earlier contentBean in place.
                if (agreementContentBeanBaseResultList.aaData != null && agreementContentBeanBaseResultList.aaData.size() > 0) {
                    contentBean = agreementContentBeanBaseResultList.aaData.get(0);
                }
            }
        });
    }
}
