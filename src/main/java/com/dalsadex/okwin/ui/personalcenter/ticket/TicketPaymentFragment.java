/*
 * Shows a pull-to-refresh, paged ticket list and three summary amounts on the same layout as the
 * collection tab, but requests both from PersonalCenterViewModel with isPayment set to false.
 * initData shows a loading dialog, loads the totals through loadAll and calls autoRefresh; the
 * refresh listener loads page 1 through loadData, and load-more asks for later pages. screenLoad
 * accepts EventBus filter events whose currentPosition is 0 and reruns the totals and the list
 * with them. The fields pageNumber, isRefresh, isScreen and screenBean carry state between the
 * listeners and the asynchronous observers.
 */
package com.dalsadex.okwin.ui.personalcenter.ticket;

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
import com.dalsadex.okwin.eventbus.EventBusScreenBean;
import com.dalsadex.okwin.eventbus.EventBusTicketBean;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.FinancePaymentAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.activity.ReceiveMessageActivity;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MathUtil;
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

public class TicketPaymentFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<FinanceListeBean> {
    @BindView(R.id.ticket_screen)
    TextView screenText;
    @BindView(R.id.ticket_payment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ticket_payment_empty)
    EasyStateView mEmpty;
    @BindView(R.id.ticket_payment_rv)
    RecyclerView mRV;
    @BindView(R.id.finance_payment_money)
    TextView mAllMoney;
    @BindView(R.id.finance_money_one)
    TextView moneyOne;
    @BindView(R.id.finance_money_two)
    TextView moneyTwo;

    private FinancePaymentAdapter mAdapter;
    /**
     * Holds the last requested page. It is set to 1 on refresh and increased by 1 before each
     * load-more request.
     */
    private int pageNumber = 0;
    /**
     * Chooses, when a list result arrives, between replacing the rows (true) and appending them
     * (false). It reflects the listener that ran most recently.
     */
    private boolean isRefresh = false;
    private EventBusScreenBean screenBean;
    /**
     * Assigned only in screenLoad, and only to true; once set, every later request uses
     * screenBean's filters instead of nulls.
     */
    private boolean isScreen = false;
    private DialogManager dialogManager;


    /**
     * Registers with the default EventBus as a side effect, so screenLoad can receive filters. The
     * guard avoids the exception EventBus raises on a duplicate registration.
     */
    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_ticket_payment;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());
        screenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts 1, while the collection tab posts 2, so the two tabs are told apart.
                EventBus.getDefault().post(new EventBusTicketBean(1));
            }
        });
        // Passes 0 as the adapter's third argument, where the collection tab passes 1.
        mAdapter = new FinancePaymentAdapter(getContext(), this, 0);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new LinearDecoration(getContext(), R.drawable.linear_decoration_ten_shape));
        mAdapter.setType(1);
        // loadAll's observer dismisses this dialog once the totals arrive.
        dialogManager.showLoadingDialog();
        loadAll();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh starts again from page 1 and flags its result to replace the
                // current rows.
                pageNumber = 1;
                isRefresh = true;
                if (isScreen){
                    loadData(false,pageNumber,20, screenBean.projectName,screenBean.orderCode,screenBean.startTime,screenBean.endTime,
                            screenBean.status,screenBean.deliverTime);
                }else {
                    loadData(false, pageNumber, 20, null, null, null, null, null, null);
                }
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page grows before the call is made; a refresh followed by two load-mores
                // requests pages 1, 2 and 3.
                pageNumber++;
                isRefresh = false;
                if (isScreen){
                    loadData(false,pageNumber,20, screenBean.projectName,screenBean.orderCode,screenBean.startTime,screenBean.endTime,
                            screenBean.status,screenBean.deliverTime);
                }else {
                    loadData(false, pageNumber, 20, null, null, null, null, null, null);
                }
            }
        });
        // Triggers the refresh listener, so the first page arrives by the same route as a manual
        // pull.
        mRefresh.autoRefresh();
    }


    /**
     * Handled on the main thread. Only events with currentPosition 0 belong to this tab. The
     * filters are stored before autoRefresh because the refresh listener reads them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenLoad(EventBusScreenBean screenBean){
        if (screenBean.currentPosition == 0){
            isScreen = true;
            this.screenBean = screenBean;
            mRefresh.autoRefresh();
            loadAll();
        }
    }

    /**
     * Asks for the totals, unfiltered until isScreen is true, and shows totalAmount,
     * happenedAmount and notYetAmount, each prefixed with the money_f string and formatted by
     * MathUtil.getStr.
     */
    private void loadAll() {
        if (!isScreen){
            mViewModel.getTicketDetail(false,null,null,null,null,null,null).observe(this, new Observer<FinanceBean>() {
                @Override
                public void onChanged(FinanceBean financeListeBean) {
                    dialogManager.getLoadingDialog().dismiss();
                    mAllMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(financeListeBean.totalAmount));
                    moneyOne.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(financeListeBean.happenedAmount));
                    moneyTwo.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(financeListeBean.notYetAmount));
                }
            });
        }else {
            mViewModel.getTicketDetail(false,screenBean.projectName,screenBean.orderCode,screenBean.startTime,screenBean.endTime,
                    screenBean.status,screenBean.deliverTime).observe(this, new Observer<FinanceBean>() {
                @Override
                public void onChanged(FinanceBean financeListeBean) {
                    dialogManager.getLoadingDialog().dismiss();
                    mAllMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(financeListeBean.totalAmount));
                    moneyOne.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(financeListeBean.happenedAmount));
                    moneyTwo.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(financeListeBean.notYetAmount));
                }
            });
        }
    }

    /**
     * Requests a single page with these filters, where nulls mean unfiltered. The observer then
     * replaces or appends rows depending on isRefresh.
     */
    public void loadData(boolean isPayment,int page,int size,String projectName,String orderCode,String startDate,String endDate,
                   List<String> status,String deliverTime){
        mViewModel.getTicketList(isPayment,page,size,projectName,orderCode,startDate,endDate,status,deliverTime).observe(this, new Observer<BaseResultList<List<FinanceListeBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<FinanceListeBean>> listBaseResultList) {
                // Refresh: a non-empty page replaces all rows and shows state 0; a null or empty
                // page clears them and shows state -4 with the no-data text.
                if (isRefresh){
                    if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0){
                        mEmpty.showViewState(0);
                        mAdapter.clear();
                        mAdapter.addDatas(listBaseResultList.aaData);
                    }else {
                        mAdapter.clear();
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyImg(R.mipmap.home_w_ks);
                        mEmpty.setEmptyText("",getResources().getString(R.string.emtpy_no_data));
                    }
                }else {
                    // New rows are added only while the adapter's count is below dataCount. With
                    // dataCount 20, for example, a first page of 20 rows leaves no room, so the
                    // next load-more shows the no-more toast.
                    if (mAdapter.getItemCount() < listBaseResultList.dataCount){
                        mAdapter.addDatas(listBaseResultList.aaData);
                    }else {
                        ToastUtil.showShort(getContext().getResources().getString(R.string.no_more_text));
                    }
                }
                // Stops both indicators, because this one observer handles both refresh results
                // and load-more results.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Starts ReceiveMessageActivity with TICKET_TYPE as type and the tapped row's id as orderId.
     */
    @Override
    public void itemClickListener(FinanceListeBean bean, int position) {
        Intent intent = new Intent(getActivity(),ReceiveMessageActivity.class);
        intent.putExtra("type", MessageType.TICKET_TYPE);
        intent.putExtra("orderId",bean.getId());
        startActivity(intent);

    }
}
