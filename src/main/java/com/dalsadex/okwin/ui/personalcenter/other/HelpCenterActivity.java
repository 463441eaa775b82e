/*
 * Shows two help pages, built from CommonFragment and AccountFragment, in a ViewPager with a
 * CommonTabLayout above it, keeping the current tab's title bold. initData creates the fragments
 * before the adapter reads mFragments, then links the two widgets both ways: a page swipe sets the
 * current tab and a tab click sets the current page. tabTextes holds the two tabs' title views and
 * is filled last, after setTabData. titles, mTabEntities and mFragments share indices, so a new
 * page needs an entry in each and a title view in tabTextes.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.TabEntity;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.fragment.AccountFragment;
import com.dalsadex.okwin.ui.personalcenter.fragment.CommonFragment;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.tablibrary.CommonTabLayout;
import com.dalsadex.tablibrary.listener.CustomTabEntity;
import com.dalsadex.tablibrary.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.help_center_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.help_center_pager)
    ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Used both for the tab labels and for the page titles; getPageTitle indexes it with the pager
     * position.
     */
    private String[] titles = new String[]{"常见问题", "账户问题"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<TextView> tabTextes = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starting page; it is not updated when the selection changes later.
     */
    private int selectPosition = 0;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {
        // Must run before the adapter is set, since getCount and getItem read mFragments.
        addFragment();
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.help_center_title);
        // With BEHAVIOR_SET_USER_VISIBLE_HINT the fragments receive setUserVisibleHint calls as
        // pages change.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(selectPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Example: swiping to page 1 sets tab 1, makes title 1 bold and title 0 normal.
                for (int j = 0; j < tabTextes.size(); j++) {
                    tabTextes.get(j).setTypeface(Typeface.defaultFromStyle(j == position ? Typeface.BOLD : Typeface.NORMAL));
                }
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // This listener and the page listener change typefaces: the chosen tab goes bold
                // and every other entry in tabTextes goes normal.
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                for (int j = 0; j < tabTextes.size(); j++) {
                    if (j != position) {
                        tabTextes.get(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        for (int i = 0; i < titles.length; i++) {
            // One tab entry per title, in the same order as mFragments.
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // Tab 0 starts bold to match selectPosition 0, since no listener sets the typeface for
        // this first state.
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Read after setTabData; the list order matches tab positions, which both listeners rely
        // on.
        tabTextes.add(tabLayout.getTitleView(0));
        tabTextes.add(tabLayout.getTitleView(1));
    }

    private void addFragment() {
        mFragments.add(new CommonFragment());
        mFragments.add(new AccountFragment());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}
