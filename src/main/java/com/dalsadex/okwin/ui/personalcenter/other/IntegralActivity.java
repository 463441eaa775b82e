/*
 * Lists the user's points records in pages of 20 with pull-to-refresh and load-more, and shows the
 * total in a header text. A refresh resets the page to 1 and replaces the list; load-more advances
 * the page and appends. Both go through loadData, whose callback reads the isRefresh flag to tell
 * the two apart. autoRefresh at the end of initData makes the first load a refresh.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IntegralBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.IntegralAdapter;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class IntegralActivity extends BaseVmActivity<PersonalCenterViewModel> {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.integral_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.integral_empty)
    EasyStateView mEmpty;
    @BindView(R.id.integral_rv)
    RecyclerView mRV;
    @BindView(R.id.integral_all)
    TextView allIntegral;

    private IntegralAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_integral;
    }

    @Override
    protected void initData() {
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.integrad_title_text);
        mAdapter=new IntegralAdapter(this,R.layout.adapter_integral);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(this));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so a refresh always restarts from the first page, however far
                // load-more went.
                pagNumber=1;
                isRefresh=true;
                loadData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; loadData steps it back if the request fails.
                pagNumber++;
                isRefresh=false;
                loadData();
            }
        });
        mRefresh.autoRefresh();
    }

    /**
     * Current page index. It starts at 0, but the first request uses 1 because autoRefresh runs
     * the refresh listener.
     */
    private int pagNumber=0;
    /**
     * Set by the listener that triggered the request and read in its callback to choose between
     * replacing and appending.
     */
    private boolean isRefresh=false;

    public void loadData() {
        mViewModel.getIntegralList(pagNumber,20).observe(this, new Observer<BaseResult<IntegralBean>>() {
            @Override
            public void onChanged(BaseResult<IntegralBean> integralBeanBaseResult) {
                if (integralBeanBaseResult.state==0&&integralBeanBaseResult.aaData!=null){
                    // A non-empty page updates the total. An empty or missing page shows the empty
                    // state without clearing items already listed.
                    if (integralBeanBaseResult.aaData.data.aaData!=null&&integralBeanBaseResult.aaData.data.aaData.size()>0){
                        allIntegral.setText(integralBeanBaseResult.aaData.count+"");
                        if (isRefresh){
                            mAdapter.clearDatas();
                            mAdapter.addDatas(integralBeanBaseResult.aaData.data.aaData);
                        }else {
                            // Appends only while fewer items are shown than dataCount. For
                            // example, with dataCount 45 and 40 shown, the page is added; once 45
                            // are shown, a further non-empty page is dropped with a toast saying
                            // there is no more data.
                            if (mAdapter.getItemCount()<integralBeanBaseResult.aaData.data.dataCount){
                                mAdapter.addDatas(integralBeanBaseResult.aaData.data.aaData);
                            }else {
                                ToastUtil.showShort("没有更多数据了");
                            }
                        }
                    }else {
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyText("", "暂无数据");
                    }
                }else {
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again.
                    if (!isRefresh){
                        pagNumber--;
                    }
                    mEmpty.showViewState(-4);
                    mEmpty.setEmptyText("", "暂无数据");
                }
                // Both are called because either a refresh or a load-more may be waiting on this
                // result.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        });

    }
}
