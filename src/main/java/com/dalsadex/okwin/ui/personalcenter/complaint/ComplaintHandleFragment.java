/*
 * Lists complaints in pages of 20 inside a pull-to-refresh layout and opens a detail screen on
 * item click. pagenumber and isRefresh are shared between the two refresh listeners and the result
 * observer. The listeners set them, loadData asks the view model for that page, and the observer
 * reads isRefresh to choose between replacing and appending rows. Each onResume triggers a
 * refresh, so the list reloads from page 1 whenever the fragment comes back into view.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.content.Intent;

import androidx.annotation.NonNull;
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

public class ComplaintHandleFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<ComplaintListBean> {

    @BindView(R.id.complaint_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.complaint_empty)
    EasyStateView mEmpty;
    @BindView(R.id.complaint_rv)
    RecyclerView mRV;

    /**
     * Starts at 0, but every load is preceded by a listener that sets or increments it, and the
     * refresh fired from onResume sets it to 1 first.
     */
    private int pagenumber = 0;
    /**
     * True for a page-1 refresh and false for a load-more; the observer reads it once the result
     * arrives.
     */
    private boolean isRefresh = false;
    private ComPlaintAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint;
    }

    @Override
    protected void initData() {
        mAdapter = new ComPlaintAdapter(getContext(), R.layout.adapter_complaint,this);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new RecyclerViewDivider(getContext(),LinearLayoutManager.VERTICAL, R.drawable.linear_decoration_ten_shape));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenumber = 1;
                isRefresh = true;
                loadData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    public void loadData(){
        mViewModel.getComplaintList(pagenumber,20,"1").observe(this, new Observer<BaseResultList<List<ComplaintListBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<ComplaintListBean>> listBaseResultList) {
                if (listBaseResultList.state==0){
                    if (isRefresh){
                        // On an empty refresh the adapter is cleared and the state view switches
                        // to empty.
                        if (listBaseResultList.aaData!=null&&listBaseResultList.aaData.size()>0){
                            mEmpty.showViewState(0);
                            mAdapter.clearDatas();
                            mAdapter.addDatas(listBaseResultList.aaData);
                        }else {
                            mAdapter.clearDatas();
                            mEmpty.showViewState(-4);
                            mEmpty.setEmptyText("","暂无数据");
                        }
                    }else {
                        mEmpty.showViewState(0);
                        // Appends only while fewer rows are shown than dataCount reports. With 20
                        // shown and dataCount 35, the next page is added; with 40 shown and 35
                        // reported, the page is dropped and a no-more toast appears.
                        if (mAdapter.getItemCount()<listBaseResultList.dataCount){
                            mAdapter.addDatas(listBaseResultList.aaData);
                        }else {
                            ToastUtil.showShort(getResources().getString(R.string.no_more_text));
                        }
                    }
                }else {
                    // A failed load-more steps the page back, so a failure on page 3 leaves
                    // pagenumber at 2 and the next pull asks for page 3 again.
                    if (!isRefresh){
                        pagenumber--;
                    }
                    mEmpty.showViewState(-4);
                    mEmpty.setEmptyText("","暂无数据");
                }
                // Both are called whichever action started the load, so the running indicator
                // always stops.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void itemClickListener(ComplaintListBean data, int position) {
        Intent intent = new Intent(getActivity(), ComplaintDetailActivity.class);
        // The bean travels as an extra under key "bean", which compiles only because
        // ComplaintListBean is Parcelable or Serializable.
        intent.putExtra("bean",data);
        startActivity(intent);
    }
}
