/*
 * Shows a paged list of messages for the current type and order id, loaded from
 * OrderManagerViewModel.getMessageList into a ReceiveMessageAdapter. Pull-to-refresh reloads page
 * 1 and replaces the rows. Load-more requests the next page and appends it while the adapter holds
 * fewer rows than the server's dataCount. The EventBus events handled by getType and refresh set
 * the type and order id, or trigger a fresh load. Both listeners share pageNumber, so a failed
 * load-more steps it back to keep the next request on the same page.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.bean.MessageBean;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusMessageBean;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.ReceiveMessageAdapter;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySendMessageFragment extends BaseVmFragment<OrderManagerViewModel> {

    @BindView(R.id.message_fragment_empty)
    EasyStateView mEmpty;
    @BindView(R.id.message_fragment_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Refresh resets this to 1 and load-more adds one, so the first request after initData asks
     * for page 1.
     */
    private int                    pageNumber     = 0;
    private int                    pageSize       = 20;
    private boolean                isRefresh      = true;
    @BindView(R.id.message_fragment_rv)
    RecyclerView                   mRV;
    private String                 type;
    DialogManager                  dialogManager;
    private ReceiveMessageAdapter messageAdapter;
    private String orderId;

    /**
     * Registration sits here so events are delivered from layout creation on. The isRegistered
     * check keeps a repeated call from registering twice, which EventBus rejects with an
     * exception.
     */
    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());
        messageAdapter = new ReceiveMessageAdapter(getContext(), "1");

        mRV.setAdapter(messageAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new LinearDecoration(getContext(), R.drawable.linear_decoration_ten_shape));

        // Each pull observes a new LiveData from the view model, scoped to this fragment's
        // lifecycle.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNumber = 1;
                // The type and orderId sent are whatever the last getType event set; before any
                // event both are null.
                mViewModel.getMessageList(pageNumber, pageSize, orderId, type, true).observe(MySendMessageFragment.this, new Observer<BaseResultList<List<MessageBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<MessageBean>> listBaseResultList) {
                        messageAdapter.setTabKey(type);
                        // Clearing first makes a refresh replace the list instead of appending to
                        // it, and an empty or failed one leaves no rows.
                        messageAdapter.clear();
                        // Only state 0 counts as success; any other state shows the server's msg
                        // and the empty view.
                        if (listBaseResultList.state == 0){
                            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0){
                                mEmpty.showViewState(0);
                                messageAdapter.addData(listBaseResultList.aaData);
                            }else {
                                mEmpty.setEmptyText("", "暂无数据");
                                mEmpty.showViewState(-4);
                            }
                        }else {
                            mEmpty.showViewState(-4);
                            ToastUtil.showShort(listBaseResultList.msg);
                            mEmpty.setEmptyText("", "暂无数据");
                        }
                        // Always ends the refresh animation, whether the result was data, no data
                        // or an error.
                        mRefresh.finishRefresh();
                    }
                });
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Moves to the next page before the request, e.g. from 1 to 2 after the first
                // refresh.
                pageNumber++;
                mViewModel.getMessageList(pageNumber, pageSize, orderId, type, true).observe(MySendMessageFragment.this, new Observer<BaseResultList<List<MessageBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<MessageBean>> listBaseResultList) {
                        messageAdapter.setTabKey(type);
                        if (listBaseResultList.state == 0){
                            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0){
                                mEmpty.showViewState(0);
                                // Rows are added only while the list is short of the total. With
                                // pageSize 20 and dataCount 45, after pages 1 and 2 the adapter
                                // holds 40, so 40 < 45 and page 3 is appended. Once it holds 45,
                                // later pages are not added and the no-more toast shows.
                                if (messageAdapter.getItemCount() < listBaseResultList.dataCount){
                                    messageAdapter.addData(listBaseResultList.aaData);
                                } else {
                                    ToastUtil.showShort("没有更多数据");
                                }
                            }else {
                                ToastUtil.showShort("没有更多数据");
                            }
                        }else {
                            // Undoes the earlier increment, so the next load-more retries the
                            // failed page rather than skipping it.
                            pageNumber--;
                            ToastUtil.showShort(listBaseResultList.msg);
                            mEmpty.setEmptyText("", "暂无数据");
                            mEmpty.showViewState(-4);
                        }
                        // Always ends the load-more animation, so the footer never stays spinning
                        // after a response.
                        mRefresh.finishLoadMore();
                    }
                });
            }
        });
        // Starts the first load by firing the refresh listener above, which loads page 1.
        mRefresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(EventBusMessageBean eventBusMessageBean){
        type = eventBusMessageBean.code;
        orderId = eventBusMessageBean.orderId;
        if (mRefresh != null) {
            mRefresh.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String data){
        // Only the string "i" acts here: it scrolls the list to the top and reloads from page 1.
        // Any other string is ignored.
        if (data.equals("i")){
            mRV.scrollTo(0,0);
            mRefresh.autoRefresh();
        }
    }


}
