/*
 * Shows five order lists in a NoScrollViewPager driven by a CommonTabLayout, under a title bar
 * whose back icon finishes the activity. initData first fills mFragments, then builds a
 * FragmentPagerAdapter over mFragments and mTitles and links tab taps to pager pages. Last, it
 * creates the tab entries and collects their title views. mFragments, mTitles, mTabEntities and
 * tabTextes line up by position: index 2, for example, is StatementOrderFragment, the title "已结单",
 * its tab entity and its title view. The selected tab's title is bold and every other title is
 * normal weight.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.TabEntity;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.AllOrderFragment;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.ChargeBackOrderFragment;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.ConductOrderFragment;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.OverTimeOrderFragment;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.StatementOrderFragment;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.view.NoScrollViewPager;
import com.dalsadex.tablibrary.CommonTabLayout;
import com.dalsadex.tablibrary.listener.CustomTabEntity;
import com.dalsadex.tablibrary.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class OrderManagerActivity extends BaseVmActivity<OrderManagerViewModel> {

    @BindView(R.id.order_manager_tab)
    CommonTabLayout mTab;

    @BindView(R.id.order_manager_vp)
    NoScrollViewPager mViewPager;

    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.title_return)
    ImageView titleReturn;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Built from mTitles in initData, one TabEntity per title, with 0 for both of the other
     * constructor arguments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"全部", "进行中", "已结单", "已超时", "已退单"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Title views of tabs 0 to 4. onTabSelect uses them to set every tab except the selected one
     * back to normal weight.
     */
    private List<TextView> tabTextes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Sets up the status bar with R.color.color_fff as a side effect each time the layout id
        // is requested.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_order_manager;
    }

    @Override
    protected void initData() {
        // Must run before the adapter is attached, because getCount and getItem read mFragments.
        addFragment();
        mTitleText.setText("订单管理");
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getItem hands back the stored instance instead of building a new one, so each page shows
        // the fragment created in addFragment.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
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
                // Indexes mTitles by pager position, so the fragment count must not exceed the
                // five titles.
                return mTitles[position];
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: tapping tab 3 moves the pager to OverTimeOrderFragment, makes tab 3's
                // title bold, and sets the titles of tabs 0, 1, 2 and 4 to normal weight.
                mViewPager.setCurrentItem(position);
                mTab.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTab.setTabData(mTabEntities);
        // Tab 0 is made bold directly here to match the pager's default first page, 0.
        mTab.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Exactly five views are collected, one per title. A title added to mTitles also needs a
        // line here, or its tab is never set back to normal weight.
        tabTextes.add(mTab.getTitleView(0));
        tabTextes.add(mTab.getTitleView(1));
        tabTextes.add(mTab.getTitleView(2));
        tabTextes.add(mTab.getTitleView(3));
        tabTextes.add(mTab.getTitleView(4));

    }

    private void addFragment() {
        mFragments.add(new AllOrderFragment());
        mFragments.add(new ConductOrderFragment());
        mFragments.add(new StatementOrderFragment());
        mFragments.add(new OverTimeOrderFragment());
        mFragments.add(new ChargeBackOrderFragment());
    }
}
