/*
 * Fragment that uses the same layout as FactoryFragment but loads and binds nothing, since its
 * initData body is empty.
 */
package com.dalsadex.okwin.ui.home.fragment;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.ui.home.HomeViewModel;

/**
 * 产业动态界面
 */
public class DynamicFragment extends BaseVmFragment<HomeViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_factory;
    }

    @Override
    protected void initData() {

    }

}
