/*
 * Shows orders of status 24 in a paged, pull-to-refresh list and turns each row action into a
 * screen change, a dialog or a server call. initData builds the adapter and attaches the refresh
 * and load-more listeners, and onResume calls autoRefresh, which runs the refresh listener and
 * reloads page 1. The two listeners share pageNumber and allDatas: a refresh stores the server's
 * total row count, and load-more compares the adapter's row count with that total before and after
 * each request. The adapter reports row clicks and button presses back through the two listener
 * interfaces this fragment implements. A successful receipt or chargeback withdrawal reloads the
 * list through autoRefresh.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.callback.OrderBtListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.personalcenter.finance.FinanceManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.activity.AllOrderDetailActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.ApplayChargebackActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.DeliverMessageActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.EvaluateActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.LookEvaluateActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.OrderProgressActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.PaymentActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.PlaceOrderActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.ReceiveMessageActivity;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.AllOrderFragmentAdapter;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.dalsadex.okwin.ui.personalcenter.ticket.TicketingManagerActivity;
import com.dalsadex.okwin.utils.FormatUtil;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MathUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter as both item-click and button listener, so every row action arrives in one
 * of the methods below.
 */
public class OverTimeOrderFragment extends BaseVmFragment<OrderManagerViewModel> implements AdapterItemClickListener<OrderListBean>,OrderBtListener<OrderListBean> {
    /**
     * The generated binding class fills these three views from the layout by id and sets them back
     * to null on unbind.
     */
    @BindView(R.id.overtime_order_fragment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.overtime_order_fragment_empty)
    EasyStateView mEmptyView;
    @BindView(R.id.overtime_order_fragment_rv)
    RecyclerView mReclerView;
    /**
     * Created in initData. Shows the cancel, receipt, abnormal-receipt and loading dialogs, and
     * returns those same dialogs when they need to be dismissed.
     */
    DialogManager dialogManager;
    private AllOrderFragmentAdapter mAdapter;

    /**
     * Set to 1 by each refresh. Load-more increments it before its end-of-list check, so the index
     * also advances when no request is sent.
     */
    private int pageNumber = 0;

    private boolean isRefresh = true;

    //订单状态
    private List<Integer> orderStatu = new ArrayList<>();

    /**
     * Holds the dataCount of the last refresh. For example, with a total of 45 and pages of 20,
     * the adapter grows to 20, 40 and then 45 rows, and the next load-more finds 45 == 45 and
     * stops.
     */
    private int allDatas = 0;//一共多少数据

    @Override
    protected int getLayoutId() {
        // The layout must contain the three ids bound above, or binding fails.
        return R.layout.fragment_overtime_order;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());

        //已逾期订单
        orderStatu.add(24);

        // The same fragment instance is passed twice: once for row clicks and once for order
        // buttons.
        mAdapter = new AllOrderFragmentAdapter(getContext(), this,this);
        mReclerView.setAdapter(mAdapter);
        mReclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws the order_rv_decoration drawable between rows.
        mReclerView.addItemDecoration(new LinearDecoration(getContext(), R.drawable.order_rv_decoration));

        // A refresh always asks for page 1. Old rows are always cleared; a null or empty page
        // shows the empty state.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNumber = 1;
                // The page size of 20 and status array {24} must match the load-more request, or
                // pages would overlap or skip rows. Each refresh attaches a new observer to the
                // returned object, tied to the fragment's lifecycle.
                mViewModel.getOrderList(pageNumber, 20, new Integer[]{24}).observe(OverTimeOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> response) {
                        // The total is stored before the rows are cleared, so the next load-more
                        // compares against the count from this response.
                        allDatas = response.dataCount;
                        mAdapter.clearDatas();
                        if (response.aaData != null && response.aaData.size() > 0){
                            mEmptyView.showViewState(0);
                            mAdapter.addDatas(response.aaData);
                        }else{
                            mEmptyView.showViewState(-4);
                            mEmptyView.setEmptyText("",getResources().getString(R.string.emtpy_no_data));

                        }

                        // Runs on both branches so the refresh header always closes.
                        mRefresh.finishRefresh();
                    }
                });
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNumber++;
                // Checked before any request: once the adapter holds exactly the total, the footer
                // closes and no page is fetched.
                if (mAdapter.getItemCount() == allDatas){
                    mRefresh.finishLoadMore();
                    ToastUtil.showShort("没有更多数据");
                    return;
                }
                mViewModel.getOrderList(pageNumber, 20, new Integer[]{24}).observe(OverTimeOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> response) {
                        if (response.aaData != null && response.aaData.size() > 0){
                            // Checked again after the response: a page that arrives after the
                            // total has been reached is dropped and the end-of-list toast is shown
                            // instead.
                            if (mAdapter.getItemCount() < allDatas){
                                mAdapter.addDatas(response.aaData);
                            }else{
                                Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                        }

                        // Closes the load-more footer on every branch.
                        mRefresh.finishLoadMore();
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers the refresh listener. Returning from any screen opened below
        // reloads page 1 and resets paging.
        mRefresh.autoRefresh();
    }

    @Override
    public void itemClickListener(OrderListBean bean, int position) {
        // The detail screen receives only the order id, not the bean.
        startActivity(new Intent(getActivity(), AllOrderDetailActivity.class)
                .putExtra("orderId", bean.id));
    }

    @Override
    public void sendMsg(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
        intent.putExtra("orderId",bean.id);
        startActivity(intent);
    }

    @Override
    public void placeOrder(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
        // Putting the whole bean in the Intent requires OrderListBean to be Parcelable or
        // Serializable.
        intent.putExtra("bean",bean);
        startActivity(intent);
    }

    @Override
    public void cancelOrder(OrderListBean bean, int position) {
        //取消订单
        dialogManager.showCancleOrderDialog(new DialogListener() {
            @Override
            public void cancel() {
                dialogManager.getCancelOrderDialog().dismiss();
            }

            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                mViewModel.cancelOrder(bean.id).observe(OverTimeOrderFragment.this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        // The loading dialog is dismissed before the state is checked, so it
                        // closes on success and on failure.
                        dialogManager.getLoadingDialog().dismiss();

                        if (result.state == 0){
                            dialogManager.getCancelOrderDialog().dismiss();

                        }else{
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void goPay(OrderListBean bean, int position) {
        //去支付
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("bean",bean);
        startActivity(intent);
    }

    @Override
    public void payment(OrderListBean bean, int position) {
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                // State 0 reloads the list. State 55 may open one of the two dialogs below. Any
                // other state shows the server message.
                mViewModel.receipt(bean.id).observe(OverTimeOrderFragment.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean receiptBean) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (receiptBean.state != 0){
                            if (receiptBean.state == 55){
                                // All three amounts are parsed with Double.valueOf before they are
                                // compared.
                                double orderAmount = Double.valueOf(receiptBean.orderAmount);
                                double realPayAmount = Double.valueOf(receiptBean.realPayAmount);
                                double realPayInvoice = Double.valueOf(receiptBean.realPayInvoice);
                                //实付金额小于订单金额
                                if (realPayAmount < orderAmount){
                                    dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content),getResources().getString(R.string.dialog_receipt_abnormal_finance),MathUtil.getStr(String.valueOf(orderAmount - realPayAmount)),getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                        @Override
                                        public void cancel() {
                                        }

                                        @Override
                                        public void submit() {
                                            //跳转金融界面
                                            Intent intent = new Intent(getActivity(), FinanceManagerActivity.class);
                                            // The abnormal dialog is not dismissed on this path
                                            // before the finance screen opens.
                                            startActivity(intent);
                                        }
                                    });
                                }
                                //实付金额足够，但是已开票金额小于订单金额
                                if (realPayAmount >= orderAmount && realPayInvoice < orderAmount){
                                    dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content),getResources().getString(R.string.dialog_receipt_abnormal_ticket), MathUtil.getStr(String.valueOf(orderAmount - realPayInvoice)),getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                        @Override
                                        public void cancel() {
                                        }

                                        @Override
                                        public void submit() {
                                            // The abnormal dialog is closed before ticket
                                            // management opens.
                                            dialogManager.getReceiptAbnormalDialog().dismiss();
                                            //跳转票管界面
                                            Intent intent = new Intent(getActivity(), TicketingManagerActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }else{
                                ToastUtil.showShort(receiptBean.msg);
                            }
                        }else{
                            // After a successful receipt, the list is reloaded from page 1 so the
                            // order's new state appears.
                            mRefresh.autoRefresh();
                        }
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void evaluate(OrderListBean bean, int position) {
        //已评价则进查看页面，否则进评价页面
        if (bean.appraiseVOMap != null) {
            // The review screen and the evaluation screen both receive the whole bean as an extra.
            Intent intent = new Intent(getActivity(), LookEvaluateActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), EvaluateActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void seeProgress(OrderListBean bean, int position) {
        //看进度
        Intent intent = new Intent(getActivity(), OrderProgressActivity.class);
        intent.putExtra("orderId", bean.id);
        // The progress screen receives the order id together with the bean's progress value.
        intent.putExtra("progress", bean.progress);
        startActivity(intent);
    }

    @Override
    public void goInspection(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), DeliverMessageActivity.class);
        intent.putExtra("bean",bean);
        startActivity(intent);
    }

    @Override
    public void cancelRequest(OrderListBean bean, int position) {
    }

    @Override
    public void alradyChargeback(OrderListBean bean, int position) {
        // Opens the chargeback screen with the order id, the status as a string, and the three
        // party names.
        Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
        intent.putExtra("orderId",bean.id);
        intent.putExtra("orderId", bean.id);
        // Concatenating with "" turns the status into a String extra.
        intent.putExtra("orderStatu", bean.orderStatus + "");
        //参与方名称
        intent.putExtra("partnerName", bean.partnerName);
        intent.putExtra("providerName", bean.providerName);
        intent.putExtra("customerName", bean.customerName);
        startActivity(intent);
    }


    @Override
    public void againSend(OrderListBean bean, int position) {
        //回到首页
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // Starts Home as the root of a new task and clears the old one, so Back does not return to
        // this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void handle(OrderListBean bean, int position) {
        // A null orderRetreatPageVO counts as "not mine" and falls through to the chargeback
        // screen.
        if (bean.orderRetreatPageVO != null && bean.orderRetreatPageVO.isMy) {
            //自己发起的退单则撤回
            dialogManager.showLoadingDialog();
            mViewModel.cancelChargeback(bean.id).observe(this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> data) {
                    // On state 0 the list is reloaded; otherwise the server message is shown.
                    dialogManager.getLoadingDialog().dismiss();
                    if (data.state == 0){
                        // The list is reloaded only when the withdrawal succeeds.
                        mRefresh.autoRefresh();
                    }else{
                        ToastUtil.showShort(data.msg);
                    }
                }
            });
        } else {
            // Sends the same extras as alradyChargeback, so the chargeback screen gets identical
            // input from both buttons.
            Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
            intent.putExtra("orderId",bean.id);
            intent.putExtra("orderStatu", bean.orderStatus + "");
            //参与方名称
            intent.putExtra("partnerName", bean.partnerName);
            intent.putExtra("providerName", bean.providerName);
            intent.putExtra("customerName", bean.customerName);
            startActivity(intent);
        }
    }

    @Override
    public void seeFile(OrderListBean.FileDetailListBean bean, int position) {
        // Only URLs accepted by FormatUtil.isLook are opened in the reader, passed under the
        // "path" extra. Any other URL only shows a toast.
        if (FormatUtil.isLook(bean.fileUrl)){
            Intent intent = new Intent(getActivity(), TbsReadActivity.class);
            intent.putExtra("path",bean.fileUrl);
            startActivity(intent);
        }else{
            ToastUtil.showShort(getResources().getString(R.string.no_chichi));
        }
    }
}
