/*
 * Shows the collection-side finance screen: three summary totals on top and a paged list below,
 * both optionally narrowed by a filter that arrives over EventBus. initData builds the list, shows
 * a loading dialog and calls loadAll for the totals. It then wires pull-to-refresh (page 1,
 * replace the list) and load-more (next page, append) to loadData and starts an automatic refresh.
 * isScreen and screenBean are shared by every request path and decide whether null or the filter's
 * fields are sent. screenLoad accepts a filter only when currentPosition is 1 and then reloads
 * both totals and list.
 */
package com.dalsadex.okwin.ui.personalcenter.finance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.bean.FinanceBean;
import com.dalsadex.okwin.bean.FinanceListeBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.constract.MessageType;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusFinaceBean;
import com.dalsadex.okwin.eventbus.EventBusScreenBean;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.FinancePaymentAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.activity.ReceiveMessageActivity;
import com.dalsadex.okwin.utils.MathUtil;
import com.dalsadex.okwin.utils.RecyclerViewDivider;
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

public class FinanceCollectionFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<FinanceListeBean> {

    @BindView(R.id.finance_screen)
    TextView screenText;
    @BindView(R.id.finance_collection_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.finance_collection_empty)
    EasyStateView mEmpty;
    @BindView(R.id.finance_collection_rv)
    RecyclerView mRV;
    @BindView(R.id.finance_payment_money)
    TextView mAllMoney;
    @BindView(R.id.finance_money_one)
    TextView moneyOne;
    @BindView(R.id.finance_money_two)
    TextView moneyTwo;

    /**
     * Refresh resets this to 1 and load-more increments it, so the value only matters once one of
     * those listeners has run.
     */
    private int pageNumber = 0;  //初始页码为0

    /**
     * Set by the refresh or load-more listener just before each request and read later inside
     * loadData's observer to choose between replacing and appending the list.
     */
    private boolean isRefresh = false;
    /**
     * Switched to true together with screenBean in screenLoad; nothing in this class sets it back
     * to false, so a later refresh keeps the last filter.
     */
    private boolean isScreen = false;

    private EventBusScreenBean screenBean;

    private FinancePaymentAdapter mAdapter;

    private DialogManager dialogManager;


    @Override
    protected int getLayoutId() {
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice, which would happen if the layout id were requested again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_finance_collection;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());
        screenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FinanceManagerActivity.showScreen subscribes to this event and opens its filter
                // drawer in response.
                EventBus.getDefault().post(new EventBusFinaceBean(1));
            }
        });
        mAdapter = new FinancePaymentAdapter(getContext(), this,1);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.linear_decoration_ten_shape));
        //首次进来LoadingDialog ，关闭在加载完数据之后
        dialogManager.showLoadingDialog();
        // loadAll's observer dismisses the loading dialog shown above once the totals arrive.
        loadAll();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and marks the result as a replacement, not
                // an addition.
                pageNumber = 1;
                isRefresh = true;
                if (!isScreen) {
                    loadData(false,pageNumber,20,null,null,null,null,null,null);
                }else {
                    loadData(false,pageNumber,20,screenBean.projectName,screenBean.orderCode,screenBean.startTime,screenBean.endTime,screenBean.status,screenBean.deliverTime);
                }

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a refresh loaded page 1, the first load-more asks for page 2 with 20 rows
                // and appends the result.
                pageNumber++;
                isRefresh = false;
                if (!isScreen) {
                    loadData(false,pageNumber,20,null,null,null,null,null,null);
                }else {
                    loadData(false,pageNumber,20,screenBean.projectName,screenBean.orderCode,screenBean.startTime,screenBean.endTime,screenBean.status,screenBean.deliverTime);
                }
            }
        });

        // autoRefresh fires the onRefresh listener registered above, so the first page goes
        // through the same path as a manual pull; the listeners must be set before this call.
        mRefresh.autoRefresh();
    }

    /**
     * Fetches the three totals, either unfiltered or with the current screenBean fields; no paging
     * values are passed. Each total is prefixed with the money_f string and formatted by
     * MathUtil.getStr.
     */
    private void loadAll() {
        if (!isScreen) {
            mViewModel.getFinanceDetail(false, null,null,null,null, null,null).observe(this, new Observer<FinanceBean>() {
                @Override
                public void onChanged(FinanceBean data) {
                    dialogManager.getLoadingDialog().dismiss();
                    mAllMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(data.totalAmount));
                    moneyOne.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(data.happenedAmount));
                    moneyTwo.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(data.notYetAmount));
                }
            });
        } else {
            mViewModel.getFinanceDetail(false, screenBean.projectName, screenBean.orderCode, screenBean.startTime, screenBean.endTime, screenBean.status, screenBean.deliverTime).observe(this, new Observer<FinanceBean>() {
                @Override
                public void onChanged(FinanceBean data) {
                    dialogManager.getLoadingDialog().dismiss();
                    mAllMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(data.totalAmount));
                    moneyOne.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(data.happenedAmount));
                    moneyTwo.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(data.notYetAmount));
                }
            });
        }

    }

    /**
     * The activity sets currentPosition from the pager's current index, and this fragment is index
     * 1 in its fragments list, so other values are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenLoad(EventBusScreenBean screenBean) {
        if (screenBean.currentPosition == 1) {
            isScreen = true;
            this.screenBean = screenBean;
            // isScreen and screenBean must be set first, because the refresh this triggers reads
            // them to build the filtered request.
            mRefresh.autoRefresh();
            loadAll();
        }
    }


    /**
     * Requests one page of list rows and handles the reply in an observer, using the isRefresh
     * value current when the reply arrives.
     */
    public void loadData(boolean isLoading, int pageNumber, int pageSize, String projectName, String orderCode, String createOrderTimeStart, String createOrderTimeEnd, List<String> status, String deliveryTime) {
        mViewModel.getFinanceList(isLoading, pageNumber, pageSize, projectName, orderCode, createOrderTimeStart, createOrderTimeEnd, status, deliveryTime).observe(this, new Observer<BaseResultList<List<FinanceListeBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<FinanceListeBean>> orderModeBeanBaseResultOrderList) {
                if (isRefresh) {
                    // A non-empty first page hides the empty state (0) and replaces the adapter
                    // contents; a null or empty one clears the list and shows state -4 with the
                    // no-data text and image.
                    if (orderModeBeanBaseResultOrderList.aaData != null && orderModeBeanBaseResultOrderList.aaData.size() > 0) {
                        mEmpty.showViewState(0);
                        mAdapter.clear();
                        mAdapter.addDatas(orderModeBeanBaseResultOrderList.aaData);
                    } else {
                        mAdapter.clear();
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                        mEmpty.setEmptyImg(R.mipmap.home_w_ks);
                    }
                } else {
                    // Appends only while fewer rows are shown than dataCount reports. With
                    // dataCount 45, pages 1 and 2 show 40 rows, so page 3 is appended to reach 45;
                    // the next load-more finds 45 not below 45 and only shows the no-more toast.
                    if (mAdapter.getItemCount() < orderModeBeanBaseResultOrderList.dataCount) {
                        mAdapter.addDatas(orderModeBeanBaseResultOrderList.aaData);
                    } else {
                        ToastUtil.showShort(getContext().getResources().getString(R.string.no_more_text));
                    }
                }
                // Both finish calls run because the same handler serves refresh and load-more, so
                // whichever animation is running gets stopped.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();

            }
        });
    }

    @Override
    public void itemClickListener(FinanceListeBean financeListeBean, int position) {
        Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
        intent.putExtra("type", MessageType.FINANCE_TYPE);
        intent.putExtra("orderId", financeListeBean.getId());
        startActivity(intent);
    }
}
