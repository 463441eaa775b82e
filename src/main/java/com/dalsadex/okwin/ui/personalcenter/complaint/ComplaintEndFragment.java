/*
 * Shows the complaints requested with status "2" as a paged list, with pull-to-refresh, load-more
 * and a tap that opens ComplaintDetailActivity. It follows the same flow as ComplaintAllFragment.
 * onResume starts a refresh that resets the page to 1, load more increments it, and the loadData
 * observer uses isRefresh to replace or append adapter data. Unlike that fragment, it does not
 * load the complaint type dictionary itself.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.bean.ComplaintListBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.ComPlaintAdapter;
import com.dalsadex.okwin.utils.RecyclerViewDivider;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 有结论申诉单
 */
public class ComplaintEndFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<ComplaintListBean> {
    @BindView(R.id.complaint_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.complaint_empty)
    EasyStateView mEmpty;
    @BindView(R.id.complaint_rv)
    RecyclerView mRV;

    /**
     * Page 1 is the first page requested, set by the refresh listener. 0 is only the value before
     * any refresh.
     */
    private int pagenumber = 0;
    private boolean isRefresh = false;
    private ComPlaintAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint;
    }

    @Override
    protected void initData() {
        mAdapter = new ComPlaintAdapter(getContext(), R.layout.adapter_complaint, this);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new RecyclerViewDivider(getContext(), 1, R.drawable.linear_decoration_ten_shape));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagenumber = 1;
                isRefresh = true;
                loadData();
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pagenumber++;
                isRefresh = false;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mRefresh.autoRefresh();
    }

    public void loadData() {
        // Uses the same 20-item page size as the all-complaints list, with the status argument
        // "2".
        mViewModel.getComplaintList(pagenumber, 20, "2").observe(this, new Observer<BaseResultList<List<ComplaintListBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<ComplaintListBean>> listBaseResultList) {
                if (listBaseResultList.state == 0) {
                    if (isRefresh) {
                        // A refresh with data replaces the list. A null or empty page clears it
                        // and shows the no-data text.
                        if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                            mEmpty.showViewState(0);
                            mAdapter.clearDatas();
                            mAdapter.addDatas(listBaseResultList.aaData);
                        } else {
                            mAdapter.clearDatas();
                            mEmpty.showViewState(-4);
                            mEmpty.setEmptyText("", "暂无数据");
                        }
                    } else {
                        mEmpty.showViewState(0);
                        // Appends only while the count already shown is below the server total.
                        // Once that total is reached, the fetched page is discarded and the
                        // no-more toast appears; for example, 40 shown of 40 gives no append.
                        if (mAdapter.getItemCount() < listBaseResultList.dataCount) {
                            mAdapter.addDatas(listBaseResultList.aaData);
                        } else {
                            ToastUtil.showShort(getResources().getString(R.string.no_more_text));
                        }
                    }
                } else {
                    // On failure, a load more steps the page back so the same page is requested
                    // next time. Both refresh and load more then switch to the no-data state, even
                    // if items remain in the adapter.
                    if (!isRefresh) {
                        pagenumber--;
                    }
                    mEmpty.showViewState(-4);
                    mEmpty.setEmptyText("", "暂无数据");
                }
                // Both calls run so that whichever indicator is active stops.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        });
    }

    /**
     * 申诉单详情
     *
     * @param bean ComplaintListBean
     */
    @Override
    public void itemClickListener(ComplaintListBean bean, int posotion) {
        // Passes the tapped bean whole under the "bean" key, which the detail screen reads.
        Intent intent = new Intent(getActivity(), ComplaintDetailActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }
}
