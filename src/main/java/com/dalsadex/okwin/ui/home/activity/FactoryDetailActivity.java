/*
 * Shows one factory's profile page. initData reads the factory id from the launch intent, wires
 * the title bar and one RecyclerView adapter per section, and then observes
 * HomeViewModel.getFactoryDetail. The observer fills the text fields and sorts the provider's
 * details by type and its files by fileType into those sections. It then picks an image or a video
 * for the large media slot and starts the evaluation query. Each section's EasyStateView receives
 * -4 when its list is empty and 0 otherwise. initequipMent builds the equipment tab pager from
 * type "2" details, and the fields bean and url keep values from the latest response between
 * updates.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.PersonnelEvaluateBean;
import com.dalsadex.okwin.bean.TabEntity;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.ui.home.adapter.CapacityAdapter;
import com.dalsadex.okwin.ui.home.adapter.FactoryCustomerAdapter;
import com.dalsadex.okwin.ui.home.adapter.FactorySuccessAdapter;
import com.dalsadex.okwin.ui.home.adapter.PersonnelEvaluateAdapter;
import com.dalsadex.okwin.ui.home.fragment.EquipmentFragment;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.view.AutoHeightViewPager;
import com.dalsadex.okwin.view.EasyStateView;
import com.dalsadex.tablibrary.CommonTabLayout;
import com.dalsadex.tablibrary.listener.CustomTabEntity;
import com.dalsadex.tablibrary.listener.OnTabSelectListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class FactoryDetailActivity extends BaseVmActivity<HomeViewModel> {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.factory_detail_name)
    TextView factoryName;
    @BindView(R.id.factory_detail_level)
    TextView levelText;
    @BindView(R.id.factory_detail_see)
    TextView seeNumber;
    @BindView(R.id.factory_detail_rz)
    TextView settleTime;
    @BindView(R.id.factory_detail_statement)
    TextView statmentNumber;
    @BindView(R.id.factory_detail_describe)
    TextView factoryDescribe;
    @BindView(R.id.factory_detail_cn_rv)
    RecyclerView cnRV;
    @BindView(R.id.factory_detail_qualifi_rv)
    RecyclerView qualifiRV;
    @BindView(R.id.factory_detail_vp)
    AutoHeightViewPager viewPager;
    @BindView(R.id.factory_detail_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.factory_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.empty_one)
    EasyStateView emptyOne;
    @BindView(R.id.empty_two)
    EasyStateView emptyTwo;
    @BindView(R.id.empty_three)
    EasyStateView emptyThree;
    @BindView(R.id.empty_four)
    EasyStateView emptyFour;
    @BindView(R.id.empty_five)
    EasyStateView emptyFive;
    @BindView(R.id.empty_six)
    EasyStateView emptySix;
    @BindView(R.id.empty_seven)
    EasyStateView emptySeven;
    private CapacityAdapter capacityAdapter;
    FactorySuccessAdapter successAdapter;
    FactorySuccessAdapter qualifiAdapter;
    FactoryCustomerAdapter customerAdapter;
    @BindView(R.id.big_img)
    ImageView bigImg;
    @BindView(R.id.big_video)
    JCVideoPlayerStandard videoPlayerStandard;
    @BindView(R.id.home_personnel_evaluate_rv)
    RecyclerView evaluateRV;
    private PersonnelEvaluateAdapter evaluateAdapter;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tab entries and tab title views that initequipMent appends to. Nothing in this class clears
     * them.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<TextView> tabTextes = new ArrayList<>();
    /**
     * Payload of the most recent detail response, replaced on every observer call.
     */
    private FactoryDetialBean bean;
    private String id;
    /**
     * Media URL taken from the last file of fileType "4". It is only ever assigned and never
     * cleared, so a later response without such a file keeps the previous URL.
     */
    private String url;
    @BindView(R.id.home_personnel_success_rv)
    RecyclerView successRV;
    private DialogManager dialogManager;
    @BindView(R.id.factory_detail_customer_rv)
    RecyclerView customerRV;

    @Override
    protected int getLayoutId() {
        // Styles the status bar as a side effect of returning the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_factory_detail;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the intent has no "id" extra, and that null is then
        // passed to getFactoryDetail.
        id = getIntent().getStringExtra("id");
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleText.setText(R.string.factory_detail_title);
        // Hides the video player's built-in back button. Leaving the screen goes through
        // titleReturn, which finishes the activity.
        videoPlayerStandard.backButton.setVisibility(View.GONE);
        // Tapping an item in any of the three horizontal picture strips passes that file's fileUrl
        // to dialogManager.showBigPicture.
        successAdapter = new FactorySuccessAdapter(R.layout.adapter_personnel_success, this,
                new AdapterItemClickListener<FactoryDetialBean.FilesBean>() {
                    @Override
                    public void itemClickListener(FactoryDetialBean.FilesBean filesBean, int position) {
                        dialogManager.showBigPicture(filesBean.fileUrl);
                    }
                });
        successRV.setAdapter(successAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        successRV.setLayoutManager(manager);

        // Capacity entries are laid out vertically, unlike the horizontal picture strips.
        capacityAdapter = new CapacityAdapter(R.layout.adapter_capicity);
        cnRV.setAdapter(capacityAdapter);
        cnRV.setLayoutManager(new LinearLayoutManager(this));
        qualifiAdapter = new FactorySuccessAdapter(R.layout.adapter_personnel_success, this, new AdapterItemClickListener<FactoryDetialBean.FilesBean>() {
            @Override
            public void itemClickListener(FactoryDetialBean.FilesBean filesBean, int position) {
                dialogManager.showBigPicture(filesBean.fileUrl);
            }
        });
        qualifiRV.setAdapter(qualifiAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        qualifiRV.setLayoutManager(manager1);
        successRV.setAdapter(successAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        successRV.setLayoutManager(manager2);

        customerAdapter = new FactoryCustomerAdapter(R.layout.adapter_personnel_success, this, new AdapterItemClickListener<FactoryDetialBean.FilesBean>() {
            @Override
            public void itemClickListener(FactoryDetialBean.FilesBean filesBean, int position) {
                dialogManager.showBigPicture(filesBean.fileUrl);
            }
        });
        customerRV.setAdapter(customerAdapter);
        LinearLayoutManager manager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        customerRV.setLayoutManager(manager3);
        evaluateAdapter = new PersonnelEvaluateAdapter(R.layout.adapter_personnel_evaluate, this);
        evaluateRV.setAdapter(evaluateAdapter);
        evaluateRV.setLayoutManager(new LinearLayoutManager(this));

        // A single observer is registered here. Each emission rebuilds every section from the new
        // payload, and each adapter is cleared before new rows are added so repeated emissions do
        // not stack rows.
        mViewModel.getFactoryDetail(id).observe(this, new Observer<BaseResult<FactoryDetialBean>>() {
            @Override
            public void onChanged(BaseResult<FactoryDetialBean> bean) {
                Log.e("TAG",bean.toString());
                FactoryDetailActivity.this.bean = bean.aaData;
                // Looks up the provider's level key in MyApplication.getLevelColumn() and shows
                // the dataValue of every match, so the last matching entry wins. With no match,
                // levelText keeps whatever it showed before. dataKey must be non-null because
                // equals is called on it.
                if (FactoryDetailActivity.this.bean.provider != null) {
                    if (FactoryDetailActivity.this.bean.provider.level != null) {
                        List<OneColumnBean> list = MyApplication.getLevelColumn();
                        for (OneColumnBean bean2 : list) {
                            if (bean2.dataKey.equals(FactoryDetailActivity.this.bean.provider.level)) {
                                levelText.setText(bean2.dataValue);
                            }
                        }
                    }
                }
                // Numbers are shown inside fixed Chinese labels. For example, betweenDate 5 gives
                // "入驻5月", viewingTimes 12 gives "浏览12次", and statementQuantity 3 gives "已成交3单".
                settleTime.setText("入驻" + FactoryDetailActivity.this.bean.provider.betweenDate + "月");
                seeNumber.setText("浏览" + FactoryDetailActivity.this.bean.viewingTimes + "次");
                FactoryDetailActivity.this.factoryDescribe.setText(FactoryDetailActivity.this.bean.provider.description);
                statmentNumber.setText("已成交" + FactoryDetailActivity.this.bean.provider.appraise.statementQuantity + "单");
                FactoryDetailActivity.this.factoryName.setText(FactoryDetailActivity.this.bean.provider.name);
                List<FactoryDetialBean.DetailsBean> list = new ArrayList<>();
                List<FactoryDetialBean.DetailsBean> list1 = new ArrayList<>();
                // Details of type "1" feed the capacity list and type "2" feed the equipment tabs;
                // any other type is dropped. A null details list leaves both lists empty, and each
                // entry's type must be non-null since equals is called on it.
                if (FactoryDetailActivity.this.bean.provider.details != null) {
                    for (FactoryDetialBean.DetailsBean list2 : FactoryDetailActivity.this.bean.provider.details) {
                        if (list2.type.equals("1")) {
                            list.add(list2);
                        }
                        if (list2.type.equals("2")) {
                            list1.add(list2);
                        }
                    }
                }
                capacityAdapter.clearDatas();
                if (list.size() <= 0) {
                    emptyOne.showViewState(-4);
                } else {
                    emptyOne.showViewState(0);
                    capacityAdapter.addDatas(list);
                }
                // Equipment tabs are built only when at least one type "2" detail exists, so
                // initequipMent's call to getTitleView(0) always refers to a real tab.
                if (list1.size() > 0) {
                    emptySix.showViewState(0);
                    initequipMent(list1);
                } else {
                    emptySix.showViewState(-4);
                }
                List<FactoryDetialBean.FilesBean> bean1 = new ArrayList<>();
                List<FactoryDetialBean.FilesBean> bean2 = new ArrayList<>();
                List<FactoryDetialBean.FilesBean> bean3 = new ArrayList<>();
                // A null files list is replaced by an empty one, which leaves all file groups
                // empty. fileType "6" goes to successAdapter, "5" to qualifiAdapter and "7" to
                // customerAdapter. fileType "4" sets url, and a later "4" file overwrites an
                // earlier one.
                for (FactoryDetialBean.FilesBean file : FactoryDetailActivity.this.bean.provider.files != null
                        ? FactoryDetailActivity.this.bean.provider.files : new ArrayList<FactoryDetialBean.FilesBean>()) {
                    if (file.fileType.equals("6")) {
                        bean1.add(file);
                    }
                    if (file.fileType.equals("5")) {
                        bean2.add(file);
                    }
                    if (file.fileType.equals("4")) {
                        url = file.fileUrl;
                    }
                    if (file.fileType.equals("7"))
                        bean3.add(file);
                }
                successAdapter.clearDatas();
                if (bean1.size() <= 0) {
                    emptyTwo.showViewState(-4);
                } else {
                    emptyTwo.showViewState(0);
                    successAdapter.addDatas(bean1);
                }
                qualifiAdapter.clearDatas();
                if (bean2.size() <= 0) {
                    emptyThree.showViewState(-4);
                } else {
                    emptyThree.showViewState(0);
                    qualifiAdapter.addDatas(bean2);
                }

                customerAdapter.clearDatas();
                if (bean3.size() <= 0) {
                    emptyFour.showViewState(-4);
                } else {
                    emptyFour.showViewState(0);
                    customerAdapter.addDatas(bean3);
                }
                // The media slot shows an image when url contains .png or .jpg in all-lower or
                // all-upper case, as in "a/b.jpg". Anything else, such as "a/b.mp4" or "a/b.Jpg",
                // goes to the video player. The two views are toggled so that only one is visible.
                if (!TextUtils.isEmpty(url)) {
                    emptySeven.showViewState(0);
                    if (url.contains(".PNG") || url.contains(".JPG") ||
                            url.contains(".png") || url.contains(".jpg")) {
                        videoPlayerStandard.setVisibility(View.GONE);
                        bigImg.setVisibility(View.VISIBLE);
                        GlideFactory.getInstance().getPictureUtile().loadImgUrl(FactoryDetailActivity.this,
                                url, bigImg);
                    } else {
                        videoPlayerStandard.setVisibility(View.VISIBLE);
                        bigImg.setVisibility(View.GONE);
                        videoPlayerStandard.setUp(url, 1,
                                "");
                    }
                } else {
                    emptySeven.showViewState(-4);
                }
                load(bean.aaData.provider.id);
                // Evaluations are queried with the provider id from the payload, not the factory
                // id from the intent. Each detail emission registers another evaluation observer.
                loadEvaluate(bean.aaData.provider.id);
            }
        });

    }

    /**
     * Builds one EquipmentFragment per detail from its filePaths, using the detail's name as both
     * page title and tab label, so fragment, page and tab share an index. list must hold at least
     * one entry because tab 0 is bolded at the end.
     */
    private void initequipMent(final List<FactoryDetialBean.DetailsBean> list) {
        final List<Fragment> mFragments = new ArrayList<>();
        for (FactoryDetialBean.DetailsBean bb : list) {
            mFragments.add(EquipmentFragment.newInstance(bb.filePaths));
        }
        // The adapter returns the prebuilt fragments by position rather than creating new ones in
        // getItem.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).name;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // AutoHeightViewPager is first given the page count. It is then resized to the chosen page
        // each time a page is selected.
        viewPager.initIndexList(mFragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting a tab moves the pager and bolds that tab's title, and every other title in
        // tabTextes is reset to normal. Swiping pages only changes the pager height and does not
        // restyle the tabs.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                for (int i = 0; i < tabTextes.size(); i++) {
                    if (i != position) {

                        tabTextes.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        for (int i = 0; i < list.size(); i++) {
            mTabEntities.add(new TabEntity(list.get(i).name, 0, 0));
        }
        // Tab data is set before any getTitleView call, so the title views exist when tab 0 is
        // bolded and when each one is collected into tabTextes.
        tabLayout.setTabData(mTabEntities);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        for (int i = 0; i < list.size(); i++) {
            tabTextes.add(tabLayout.getTitleView(i));
        }
    }

    /**
     * Loads evaluations with goodsType "3" and replaces the evaluation list on each result. aaData
     * must not be null because its size is read, and an empty list makes emptyFive show -4.
     */
    public void loadEvaluate(String id) {
        mViewModel.getPersonnelEvaluate(id, "3").observe(this, new Observer<BaseResultList<List<PersonnelEvaluateBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<PersonnelEvaluateBean>> aabean) {

                evaluateAdapter.clearDatas();
                if (aabean.aaData.size() <= 0) {
                    emptyFive.showViewState(-4);
                } else {
                    emptyFive.showViewState(0);
                    evaluateAdapter.addDatas(aabean.aaData);
                }
            }
        });
    }

    public void load(String id) {

    }
}
