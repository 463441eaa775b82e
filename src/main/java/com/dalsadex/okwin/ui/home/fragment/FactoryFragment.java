/*
 * Shows a pull-to-refresh, paged list of industry items fetched through the view model. initData
 * wires the refresh and load-more listeners and the adapter, then calls autoRefresh, which fires
 * the refresh listener for the first load. Each listener sets the shared isRefresh and pageNumber
 * fields and then calls loadData. onChanged reads those fields back to decide whether to replace
 * the list or append to it. Both loading indicators are stopped after every result.
 */
package com.dalsadex.okwin.ui.home.fragment;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.bean.FactoryBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.ui.home.adapter.FactoryAdapter;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 产业资讯界面
 */
public class FactoryFragment extends BaseVmFragment<HomeViewModel> implements AdapterItemClickListener<FactoryBean> {

    @BindView(R.id.home_fragment_factory_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.home_fragment_factory_empty)
    EasyStateView mEmpty;
    @BindView(R.id.home_fragment_factory_rv)
    RecyclerView mRV;

    private FactoryAdapter adapter;

    /**
     * Set by a listener just before loadData runs. onChanged reads it to choose between replacing
     * and appending, so it must be set before the request starts.
     */
    private boolean isRefresh = false;

    /**
     * Starts at 0, but the first request asks for page 1 because autoRefresh runs onRefresh, which
     * resets it. Each load-more adds one, so the first load-more after a refresh asks for page 2.
     */
    private int pageNumber = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_factory;
    }

    @Override
    protected void initData() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNumber = 1;
                loadData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                pageNumber++;
                loadData();
            }
        });
        adapter = new FactoryAdapter(R.layout.adapter_home_factory, getContext(), this);
        mRV.setAdapter(adapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));

        mRefresh.autoRefresh();
    }

    public void loadData() {
        // Each call observes a fresh LiveData, with the fragment as lifecycle owner. The page size
        // is 20.
        mViewModel.getFactoryList(pageNumber, 20, "1").observe(this, new Observer<BaseResultList<List<FactoryBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<FactoryBean>> listBaseResultList) {
                // On refresh, a non-empty page replaces all items; a null or empty one clears them
                // and shows the empty view with its text.
                if (isRefresh) {
                    if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                        Log.e("TAG", "----------------------------------------------------------");
                        mEmpty.showViewState(0);
                        adapter.clearDatas();
                        adapter.addDatas(listBaseResultList.aaData);
                    } else {
                        adapter.clearDatas();
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyText("", "暂无产业动态");
                    }
                } else {
                    // Appends only while fewer items are shown than dataCount. With dataCount 45,
                    // page 3 brings the list from 40 to 45 items. The next load-more sees 45 < 45
                    // as false and adds nothing.
                    if (adapter.getItemCount() < listBaseResultList.dataCount) {
                        adapter.addDatas(listBaseResultList.aaData);
                    }
                }
                // Both finish calls run on every result, so whichever indicator is showing stops.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        });
    }

    /**
     * The fragment is passed to the adapter as its click listener, so taps on items do nothing.
     */
    @Override
    public void itemClickListener(FactoryBean data, int position) {
    }

}
