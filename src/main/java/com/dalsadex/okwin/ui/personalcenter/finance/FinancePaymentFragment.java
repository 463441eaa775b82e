/*
 * Shows a paged list of finance records plus three summary amounts, and narrows both by filter
 * values that arrive over EventBus. initData wires the pull-to-refresh control: a refresh reloads
 * page 1 and replaces the list, and a load-more fetches the next page and appends it. Both paths
 * read the shared isScreen and screenBean to decide whether to send filter values. loadAll fetches
 * the totals in a separate request, and screenLoad stores new filter values and reruns both
 * requests.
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

public class FinancePaymentFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<FinanceListeBean> {
    @BindView(R.id.finance_payment_rv)
    RecyclerView mRV;
    @BindView(R.id.finance_payment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.finance_screen)
    TextView screenText;
    @BindView(R.id.finance_payment_empty)
    EasyStateView mEmpty;
    @BindView(R.id.finance_payment_money)
    TextView mAllMoney;
    @BindView(R.id.finance_money_one)
    TextView moneyOne;
    @BindView(R.id.finance_money_two)
    TextView moneyTwo;
    /**
     * Page last requested; 0 until the first refresh sets it to 1, then each load-more adds one.
     */
    private int pageNumber = 0;
    /**
     * Set when a request starts but read when its result arrives, where it decides whether the
     * result replaces the list or is appended.
     */
    private boolean isRefresh = false;
    private DialogManager dialogManager;
    private FinancePaymentAdapter mAdapter;
    /**
     * Set true by the first handled filter event and never reset in this class, so every later
     * request carries screenBean's values.
     */
    private boolean isScreen = false;
    private EventBusScreenBean screenBean;

    @Override
    protected int getLayoutId() {
        // Registration happens here, guarded so a repeated call does not register twice;
        // screenLoad only receives filter events while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_finance_payment;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());
        screenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts an EventBusFinaceBean with 1; what follows depends on its
                // subscribers.
                EventBus.getDefault().post(new EventBusFinaceBean(1));
            }
        });
        mAdapter = new FinancePaymentAdapter(getContext(), this,0);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRV.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.linear_decoration_ten_shape));
        // The dialog stays up until the first summary result reaches loadAll's observer, which
        // dismisses it.
        dialogManager.showLoadingDialog();
        loadAll();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with a page size of 20.
                pageNumber = 1;
                isRefresh = true;
                if (!isScreen){
                    loadData(true, pageNumber, 20, null, null, null,null,null,null);
                }else {
                    loadData(true, pageNumber, 20, screenBean.projectName, screenBean.orderCode, screenBean.startTime,screenBean.endTime, screenBean.status,screenBean.deliverTime);

                }
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and is not rolled back when the page adds
                // nothing.
                pageNumber++;
                isRefresh = false;
                if (!isScreen){
                    loadData(true, pageNumber, 20, null, null, null,null,null,null);
                }else {
                    loadData(true, pageNumber, 20, screenBean.projectName, screenBean.orderCode, screenBean.startTime,screenBean.endTime, screenBean.status,screenBean.deliverTime);

                }
            }
        });
        // Triggers the refresh listener above, so the first list page loads through the same path
        // as a pull-down.
        mRefresh.autoRefresh();
    }

    /**
     * Requests the summary totals, with filter values once isScreen is set; each of the three
     * amounts is shown as the money_f string followed by MathUtil.getStr's text.
     */
    private void loadAll() {
        if (!isScreen){
            mViewModel.getFinanceDetail(true,  null, null, null,null, null,null).observe(FinancePaymentFragment.this, new Observer<FinanceBean>() {
                @Override
                public void onChanged(FinanceBean bean) {
                    dialogManager.getLoadingDialog().dismiss();
                    mAllMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.totalAmount));
                    moneyOne.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.happenedAmount));
                    moneyTwo.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.notYetAmount));
                }
            });
        }else {
            mViewModel.getFinanceDetail(true,  screenBean.projectName, screenBean.orderCode, screenBean.startTime,screenBean.endTime, screenBean.status,screenBean.deliverTime).observe(FinancePaymentFragment.this, new Observer<FinanceBean>() {
                @Override
                public void onChanged(FinanceBean bean) {
                    dialogManager.getLoadingDialog().dismiss();
                    mAllMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.totalAmount));
                    moneyOne.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.happenedAmount));
                    moneyTwo.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.notYetAmount));
                }
            });
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenLoad(EventBusScreenBean screenBean) {
        // Only events whose currentPosition is 0 are handled; any other value is ignored here.
        if (screenBean.currentPosition == 0) {
            isScreen = true;
            // screenBean must be stored before autoRefresh and loadAll run, because both read it
            // once isScreen is true.
            this.screenBean = screenBean;
            mRefresh.autoRefresh();
            loadAll();
        }
    }
    /**
     * Each call observes a new LiveData from the view model, with this fragment as lifecycle
     * owner.
     */
    public void loadData(boolean isLoading, int pageNumber, int pageSize, String projectName, String orderCode, String startTime, String endTime, List<String> status, String deliverTime) {
        mViewModel.getFinanceList(isLoading, pageNumber, pageSize, projectName, orderCode, startTime,endTime,status,deliverTime).observe(FinancePaymentFragment.this, new Observer<BaseResultList<List<FinanceListeBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<FinanceListeBean>> result) {
                // On refresh, a non-empty page replaces the adapter's items and state 0 is shown;
                // a null or empty page clears the list and shows state -4 with the no-data text
                // and image.
                if (isRefresh){
                    if (result.aaData != null && result.aaData.size() > 0) {
                        mEmpty.showViewState(0);
                        mAdapter.clear();
                        mAdapter.addDatas(result.aaData);
                    } else {
                        mAdapter.clear();
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyText("",getResources().getString(R.string.emtpy_no_data));
                        mEmpty.setEmptyImg(R.mipmap.home_w_ks);
                    }
                }else {
                    // The count is compared before appending: with dataCount 45 and pages of 20,
                    // the third page is added at 40 items to reach 45, and a fourth request then
                    // only shows the no-more toast.
                    if (mAdapter.getItemCount() < result.dataCount) {
                        mAdapter.addDatas(result.aaData);
                    } else
                        ToastUtil.showShort(getContext().getResources().getString(R.string.no_more_text));
                }
                    // Both are finished on every result so neither indicator keeps running,
                    // whichever gesture started the request.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void itemClickListener(FinanceListeBean bean, int position) {
        // Opens ReceiveMessageActivity with the finance message type and the tapped record's id as
        // orderId.
        Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
        intent.putExtra("type", MessageType.FINANCE_TYPE);
        intent.putExtra("orderId", bean.getId());
        startActivity(intent);
    }
}
