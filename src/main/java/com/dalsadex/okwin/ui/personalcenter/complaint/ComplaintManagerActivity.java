/*
 * Hosts three complaint lists in a view pager tied to a tab strip. initData builds the fragment
 * list, then gives the pager an adapter that serves those fixed instances. Last, it links the
 * tabs, which take their labels from the adapter's page titles. The back arrow is the only click
 * handled, and it closes the screen.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 申诉管理
 */
public class ComplaintManagerActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;


    @BindView(R.id.complaint_tab)
    TabLayout complaintTab;
    @BindView(R.id.complaint_vp)
    NoScrollViewPager viewPager;
    /**
     * Titles are matched to fragments by index, so this array and the fragments list must keep the
     * same length and order; getPageTitle would throw past the array's end.
     */
    private String[] tabs = {"全部","处理中","已通过"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_conplaint_manager;
    }

    @Override
    protected void initData() {
        // The fragments are added before the adapter is set, since getCount and getItem read this
        // list as soon as the pager has an adapter.
        fragments.add(new ComplaintAllFragment());
        fragments.add(new ComplaintHandleFragment());
        fragments.add(new ComplaintEndFragment());
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.personal_center_kesu);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        complaintTab.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
        }
    }
}
