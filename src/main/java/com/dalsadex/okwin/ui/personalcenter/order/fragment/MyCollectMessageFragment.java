/*
 * Shows a paged list of messages in a pull-to-refresh RecyclerView, filtered by an order id and a
 * type that arrive as EventBus events. An EventBusMessageBean sets both filters and triggers
 * autoRefresh, so the next request uses them. Refresh clears the list and loads page 1. Load-more
 * appends pages while the adapter holds fewer items than the server's dataCount, and steps the
 * page back on failure. A String event "i" reloads from the top, as does each onResume.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import androidx.annotation.NonNull;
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

/**
 * 我的收藏监听
 */
public class MyCollectMessageFragment extends BaseVmFragment<OrderManagerViewModel> {

    @BindView(R.id.message_fragment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.message_fragment_rv)
    RecyclerView mRV;
    @BindView(R.id.message_fragment_empty)
    EasyStateView mEmpty;
    /**
     * The adapter is created with a fixed key, and each response overwrites its tab key with the
     * current type.
     */
    private ReceiveMessageAdapter messageAdapter;
    private int pageNumber = 0;
    private int pageSize = 20;
    private boolean isRefresh = true;
    /**
     * type and orderId stay null until the first EventBusMessageBean arrives, and requests made
     * before that send them as they are.
     */
    private String type;

    private String orderId;
    DialogManager dialogManager;


    @Override
    protected int getLayoutId() {
        // Registering here, guarded by isRegistered, keeps a repeated getLayoutId call from
        // registering twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());

        messageAdapter = new ReceiveMessageAdapter(getContext(), "2");

        mRV.setAdapter(messageAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new LinearDecoration(getContext(), R.drawable.linear_decoration_ten_shape));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNumber = 1;
                mViewModel.getMessageList(pageNumber, pageSize, orderId, type, false).observe(MyCollectMessageFragment.this, new Observer<BaseResultList<List<MessageBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<MessageBean>> listBaseResultList) {
                        messageAdapter.setTabKey(type);
                        // The list is cleared before the state check, so a failed refresh also
                        // leaves it empty.
                        messageAdapter.clear();
                        if (listBaseResultList.state == 0) {
                            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                                mEmpty.showViewState(0);
                                messageAdapter.addData(listBaseResultList.aaData);
                            } else {
                                mEmpty.setEmptyText("", "暂无数据");
                                mEmpty.showViewState(-4);
                            }
                        } else {
                            mEmpty.showViewState(-4);
                            // On a non-zero state, the server message is shown together with the
                            // empty view.
                            ToastUtil.showShort(listBaseResultList.msg);
                            mEmpty.setEmptyText("", "暂无数据");
                        }
                        mRefresh.finishRefresh();
                    }
                });
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the next page with the same filters as the last refresh.
                isRefresh = false;
                pageNumber += 1;
                mViewModel.getMessageList(pageNumber, pageSize, orderId, type, false).observe(MyCollectMessageFragment.this, new Observer<BaseResultList<List<MessageBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<MessageBean>> listBaseResultList) {
                        messageAdapter.setTabKey(type);

                        if (listBaseResultList.state == 0) {
                            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                                mEmpty.showViewState(0);
                                // Rows are appended only while the adapter holds fewer than
                                // dataCount. For example, 20 shown of 35 appends the page, while
                                // 40 of 40 shows a toast instead.
                                if (messageAdapter.getItemCount() < listBaseResultList.dataCount) {
                                    messageAdapter.addData(listBaseResultList.aaData);
                                } else {
                                    ToastUtil.showShort("没有更多数据");
                                }
                            } else {
                                ToastUtil.showShort("没有更多数据");
                            }
                        } else {
                            // Stepping the page back on failure makes the next load-more retry the
                            // same page.
                            pageNumber -= 1;
                            ToastUtil.showShort(listBaseResultList.msg);
                            mEmpty.setEmptyText("", "暂无数据");
                            mEmpty.showViewState(-4);
                        }
                        // The footer is finished on every branch.
                        mRefresh.finishLoadMore();
                    }
                });

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with whatever type and orderId were last received.
        mRefresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTypeOne(EventBusMessageBean bean) {
        // The event's code becomes the message type filter.
        type = bean.code;
        orderId = bean.orderId;
        // The null check covers events that arrive before the views are bound or after they are
        // cleared. The new filters are then used on the next refresh.
        if (mRefresh != null) {
            mRefresh.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String s) {
        // Only the exact string "i" triggers a reload, and only while both views are bound. Other
        // String events are ignored.
        if (s.equals("i") && mRV != null && mRefresh != null) {
            mRV.scrollTo(0, 0);
            mRefresh.autoRefresh();
        }
    }
}
