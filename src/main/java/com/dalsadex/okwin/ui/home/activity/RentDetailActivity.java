/*
 * Shows one rental listing and its provider. initData reads the "id" and "providerId" extras,
 * wires the back and online-chat buttons, then requests the listing detail and the provider
 * detail. The listing result fills a picture banner and the text fields, and calls contactFactory
 * with the listing's own providerId, which fills ims for the chat button. The provider result
 * fills a second banner with files of type "4" or "5" and sets the provider description. Each
 * banner draws its items through its own ImageLoader subclass, which casts each item to the bean
 * type that banner was given.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.OtherDetailBean;
import com.dalsadex.okwin.bean.RentBean;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RentDetailActivity extends BaseVmActivity<HomeViewModel> {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rent_banner)
    Banner banner;
    @BindView(R.id.rent_detail_money)
    TextView money;
    @BindView(R.id.rent_detail_see)
    TextView see;
    @BindView(R.id.rent_detail_name)
    TextView name;
    @BindView(R.id.rent_detail_describe)
    TextView describe;
    @BindView(R.id.rent_detail_zy)
    TextView contacts;
    @BindView(R.id.rent_mobile_address)
    TextView address;
    @BindView(R.id.rent_mobile_zy)
    TextView mobile;
    @BindView(R.id.rent_other_banner)
    Banner otherBanner;
    @BindView(R.id.rent_detail_other_describe)
    TextView otherDescribe;
    @BindView(R.id.home_mobile_bt)
    TextView online;
    /**
     * Both come from the launching Intent; getStringExtra gives null for a missing extra.
     */
    private String id;
    private String providerId;
    /**
     * Filled by contactFactory; the chat button reads only the first entry. It is initialized
     * below, so it is non-null before any callback runs.
     */
    private List<IMDetailBean> ims;

    {
        ims = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_rent_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        providerId = getIntent().getStringExtra("providerId");
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.rent_detail_title);
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the contact lookup returns, or after it found none, does nothing.
                if (ims.isEmpty()) {
                    return;
                }
                // Opens a peer-to-peer NimUIKit chat with the first contact's yunxinAccId and a
                // default SessionCustomization.
                NimUIKit.startChatting(RentDetailActivity.this, ims.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
            }
        });
        // aaData and financeMain must be non-null; each field is copied to its TextView as
        // received.
        mViewModel.getRentDetail(id).observe(this, new Observer<BaseResult<RentBean>>() {
            @Override
            public void onChanged(BaseResult<RentBean> rentBeanBaseResult) {
                playBanner(rentBeanBaseResult.aaData.financeMain.details);
                // The chat contact is looked up from financeMain.providerId in the response, not
                // from the providerId extra that the provider request below uses.
                contactFactory(rentBeanBaseResult.aaData.financeMain.providerId);
                money.setText(rentBeanBaseResult.aaData.financeMain.price);
                see.setText(rentBeanBaseResult.aaData.viewingTimes);
                name.setText(rentBeanBaseResult.aaData.financeMain.title);
                describe.setText(rentBeanBaseResult.aaData.financeMain.description);
                contacts.setText(rentBeanBaseResult.aaData.financeMain.contactsName);
                address.setText(rentBeanBaseResult.aaData.financeMain.address);
                mobile.setText(rentBeanBaseResult.aaData.financeMain.contactsMobile);
            }
        });
        mViewModel.updateSee();
        // The provider request is keyed by the providerId extra; provider and its files must be
        // non-null in the result.
        mViewModel.getOtherDetail(providerId).observe(this, new Observer<BaseResult<OtherDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OtherDetailBean> otherDetailBeanBaseResult) {
                playOtherBanner(otherDetailBeanBaseResult.aaData.provider.files);
                otherDescribe.setText(otherDetailBeanBaseResult.aaData.provider.description);
            }
        });
    }

    /**
     * Keeps only files whose fileType is "4" or "5"; files must be non-null because the loop
     * iterates it directly. Example: types 4, 8, 5 give a banner with two pages.
     */
    private void playOtherBanner(List<OtherDetailBean.FilesBean> files) {
        List<OtherDetailBean.FilesBean> fileList = new ArrayList<>();
        for (OtherDetailBean.FilesBean bean : files) {
            if (bean.fileType.equals("4") || bean.fileType.equals("5")) {
                fileList.add(bean);
            }
        }
        otherBanner.setBannerStyle(2);
        otherBanner.setImages(fileList);
        otherBanner.setImageLoader(new MyOtherLoader());
        otherBanner.isAutoPlay(false);
        otherBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // start comes after every setter, because the pages are built from the images and loader
        // already set. Auto-play is off, and the click listener does nothing.
        otherBanner.start();
    }

    /**
     * Shows details unfiltered and in order; each element must be a RentBean.DetailsBean for
     * MyLoader's cast to hold.
     */
    private void playBanner(List<RentBean.DetailsBean> details) {
        banner.setBannerStyle(2);
        banner.setImages(details);
        banner.setImageLoader(new MyLoader());
        banner.isAutoPlay(false);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();

    }

    /**
     * Requests IM contacts with false, "3" and the factory id, and appends any non-empty result to
     * ims; a repeated emission appends again.
     */
    public void contactFactory(String factoryId) {
        mViewModel.getIMDetail(false, "3", factoryId).observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                Log.e("TAG", "---------->" + listBaseResultList.toString());
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    ims.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    /**
     * The banner passes each element of the list given to setImages as path. The cast therefore
     * holds only for a banner fed RentBean.DetailsBean items, and the image is loaded from
     * filePath.
     */
    public class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RentBean.DetailsBean bean = (RentBean.DetailsBean) path;
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(context, bean.filePath, imageView);
        }
    }

    /**
     * Works like MyLoader but for provider files, loading from fileUrl; any other item type throws
     * ClassCastException.
     */
    public class MyOtherLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            OtherDetailBean.FilesBean filesBean = (OtherDetailBean.FilesBean) path;
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(context, filesBean.fileUrl, imageView);
        }
    }
}
