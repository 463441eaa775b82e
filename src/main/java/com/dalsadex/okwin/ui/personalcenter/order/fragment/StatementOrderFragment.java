/*
 * Shows a paged, pull-to-refresh list of orders requested with status filter 8, and sends each row
 * action to another screen or to a view-model call. The refresh listener loads page 1 and replaces
 * the adapter rows. The load-more listener advances pageNumber and appends pages until the adapter
 * count reaches the total that the last refresh stored in allDatas. onResume triggers autoRefresh,
 * so the list reloads whenever the fragment returns; successful cancel, receipt and
 * chargeback-cancel calls trigger it again. The adapter calls back into itemClickListener and the
 * OrderBtListener methods with the row bean and its position.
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

public class StatementOrderFragment extends BaseVmFragment<OrderManagerViewModel> implements AdapterItemClickListener<OrderListBean>, OrderBtListener<OrderListBean> {

    /**
     * Assigned by StatementOrderFragment_ViewBinding from the view with this id, and set back to
     * null by its unbind; the same holds for the two views below.
     */
    @BindView(R.id.statement_order_fragment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.statement_order_fragment_empty)
    EasyStateView mEmptyView;

    @BindView(R.id.statement_order_fragment_rv)
    RecyclerView mReclerView;

    /**
     * Holds the rows shown; created in initData with this fragment passed as both the item-click
     * listener and the button listener.
     */
    private AllOrderFragmentAdapter mAdapter;
    /**
     * Last page requested: each refresh resets it to 1 and each load-more increments it before
     * deciding whether to request.
     */
    private int pageNumber = 0;
    private boolean isRefresh = true;

    /**
     * Receives the single value 8 in initData; the list requests build their own array literal
     * holding 8.
     */
    private List<Integer> orderStatu = new ArrayList<>();

    /**
     * Total row count (dataCount) from the last refresh, which load-more compares with the adapter
     * count; it stays 0 until a refresh returns.
     */
    private int allDatas = 0;

    /**
     * Created in initData; shows the cancel, receipt, abnormal-receipt and loading dialogs and
     * hands them back through its getters so handlers can dismiss them.
     */
    DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statement_order;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());

        orderStatu.add(8);

        // The same fragment serves as both listener arguments, so row taps and row buttons all
        // land in the methods below.
        mAdapter = new AllOrderFragmentAdapter(getContext(), this, this);

        mReclerView.setAdapter(mAdapter);
        mReclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a separator between rows using the order_rv_decoration drawable.
        mReclerView.addItemDecoration(new LinearDecoration(getContext(), R.drawable.order_rv_decoration));

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with page size 20 and status filter 8.
                pageNumber = 1;
                isRefresh = true;
                // Each pull observes a new LiveData from the view model, bound to this fragment's
                // lifecycle, and the callback runs on the main thread when the result arrives.
                mViewModel.getOrderList(pageNumber, 20, new Integer[]{8}).observe(StatementOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> listBaseResultList) {
                        // Stored before the row check, so load-more has the server total even when
                        // this page came back empty.
                        allDatas = listBaseResultList.dataCount;

                        if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                            // Adapter rows are replaced when the page has rows. An empty page
                            // clears them and switches to the empty state.
                            mEmptyView.showViewState(0);
                            mAdapter.clearDatas();
                            mAdapter.addDatas(listBaseResultList.aaData);
                        } else {
                            mAdapter.clearDatas();
                            mEmptyView.showViewState(-4);
                            mEmptyView.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                        }

                        // Ends the header spinner in both branches; without it the refresh
                        // indicator would keep spinning.
                        mRefresh.finishRefresh();
                    }
                });


            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the end-of-data check below.
                pageNumber++;
                isRefresh = true;

                // Stops without a request once every row is shown. Example: total 45, page size
                // 20; the refresh shows 20, two pulls bring 40 and then 45, and the third pull
                // finds 45 equal to allDatas and only shows the toast.
                if (mAdapter.getItemCount() == allDatas) {
                    mRefresh.finishLoadMore();
                    ToastUtil.showShort("没有更多数据");
                    return;
                }

                mViewModel.getOrderList(pageNumber, 20, new Integer[]{8}).observe(StatementOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> listBaseResultList) {
                        // A null or empty page, or a page arriving when the adapter already holds
                        // the total, appends nothing and shows the toast instead.
                        if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                            if (mAdapter.getItemCount() < allDatas) {
                                // 如果当前已加载的数据条数小于接口返回的总条数，就接着加载
                                mAdapter.addDatas(listBaseResultList.aaData);
                            } else {
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                        // Ends the footer loading state for every result, whichever branch ran.
                        mRefresh.finishLoadMore();
                    }
                });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh listener above, so each return to this fragment, for example back from
        // a detail or payment screen, reloads page 1.
        mRefresh.autoRefresh();
    }

    @Override
    public void itemClickListener(OrderListBean orderListBean, int pos) {
        // The detail screen receives only the order id.
        Intent intent = new Intent(getActivity(), AllOrderDetailActivity.class);
        intent.putExtra("orderId", orderListBean.id);
        startActivity(intent);
    }

    @Override
    public void sendMsg(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
        intent.putExtra("orderId", orderListBean.id);
        startActivity(intent);
    }

    @Override
    public void placeOrder(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
        // The whole bean goes into the extra, so OrderListBean must be Serializable or Parcelable
        // for putExtra to accept it.
        intent.putExtra("bean", orderListBean);
        startActivity(intent);
    }

    @Override
    public void cancelOrder(OrderListBean orderListBean, int pos) {
        // The confirm dialog stays open while the request runs under a loading dialog. It is
        // closed only on state 0, so a failure leaves it showing with the server message toasted.
        dialogManager.showCancleOrderDialog(new DialogListener() {
            @Override
            public void cancel() {
                dialogManager.getCancelOrderDialog().dismiss();
            }

            @Override
            public void submit() {
                // The loading dialog is dismissed first in the result callback, whatever the
                // state.
                dialogManager.showLoadingDialog();
                mViewModel.cancelOrder(orderListBean.id).observe(StatementOrderFragment.this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> stringBaseResult) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (stringBaseResult.state == 0) {
                            dialogManager.getCancelOrderDialog().dismiss();
                            mRefresh.autoRefresh();
                        } else
                            ToastUtil.showShort(stringBaseResult.msg);
                    }
                });
            }
        });
    }

    @Override
    public void goPay(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("bean", orderListBean);
        startActivity(intent);
    }

    @Override
    public void payment(OrderListBean orderListBean, int pos) {
        // Confirms receipt. State 0 reloads the list, state 55 compares the returned amounts to
        // choose one of two follow-up dialogs, and any other state toasts the server message.
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                mViewModel.receipt(orderListBean.id).observe(StatementOrderFragment.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean receiptBean) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (receiptBean.state == 0) {
                            mRefresh.autoRefresh();

                        } else if (receiptBean.state == 55) {
                            // The three amounts are turned into doubles so they can be compared
                            // and subtracted below.
                            double orderAmount = Double.valueOf(receiptBean.orderAmount);
                            double realPayAmount = Double.valueOf(receiptBean.realPayAmount);
                            double realPayInvoice = Double.valueOf(receiptBean.realPayInvoice);

                            // The payment shortfall is checked first. Example: order 100 and paid
                            // 80 give a dialog showing 20, and its submit opens the finance
                            // screen.
                            if (realPayAmount < orderAmount) {
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content),
                                        getResources().getString(R.string.dialog_receipt_abnormal_finance),
                                        MathUtil.getStr(MathUtil.getStr(String.valueOf(orderAmount - realPayAmount))),
                                        getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                            @Override
                                            public void submit() {
                                                Intent intent = new Intent(getActivity(), FinanceManagerActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }

                            // Reached only when payment covers the order but invoicing does not.
                            // Example: order 100, paid 100 and invoiced 60 show 40, and submit
                            // dismisses the dialog and opens the ticketing screen. When both
                            // amounts reach the order amount, state 55 shows no dialog.
                            if (realPayAmount >= orderAmount && realPayInvoice < orderAmount) {
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content),
                                        getResources().getString(R.string.dialog_receipt_abnormal_ticket),
                                        MathUtil.getStr(String.valueOf(orderAmount - realPayInvoice)),
                                        getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                            @Override
                                            public void submit() {
                                                dialogManager.getReceiptAbnormalDialog().dismiss();
                                                Intent intent = new Intent(getActivity(), TicketingManagerActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }

                        } else {
                            ToastUtil.showShort(receiptBean.msg);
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
    public void evaluate(OrderListBean orderListBean, int pos) {
        // When appraiseVOMap is present the bean goes to LookEvaluateActivity; when it is null it
        // goes to EvaluateActivity.
        if (orderListBean.appraiseVOMap != null) {
            Intent intent = new Intent(getActivity(), LookEvaluateActivity.class);
            intent.putExtra("bean", orderListBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), EvaluateActivity.class);
            intent.putExtra("bean", orderListBean);
            startActivity(intent);
        }
    }

    @Override
    public void seeProgress(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), OrderProgressActivity.class);
        intent.putExtra("orderId", orderListBean.id);
        // The progress value travels with the id, so the progress screen gets both from the
        // intent.
        intent.putExtra("progress", orderListBean.progress);
        startActivity(intent);
    }

    @Override
    public void goInspection(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), DeliverMessageActivity.class);
        intent.putExtra("bean", orderListBean);
        startActivity(intent);
    }

    @Override
    public void cancelRequest(OrderListBean orderListBean, int pos) {

    }

    @Override
    public void alradyChargeback(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
        intent.putExtra("orderId", orderListBean.id);
        // Appending an empty string sends orderStatus as a String extra, so the receiving screen
        // has to read it as a string.
        intent.putExtra("orderStatu", orderListBean.orderStatus + "");
        intent.putExtra("partnerName", orderListBean.partnerName);
        intent.putExtra("providerName", orderListBean.providerName);
        intent.putExtra("customerName", orderListBean.customerName);
        startActivity(intent);
    }

    @Override
    public void againSend(OrderListBean orderListBean, int pos) {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, including
        // the one hosting this fragment, and starts HomeActivity as the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void handle(OrderListBean orderListBean, int pos) {
        // The chargeback is cancelled in place only when orderRetreatPageVO exists and isMy is
        // true. A null record or isMy false opens the chargeback screen with the same extras as
        // alradyChargeback.
        if (orderListBean.orderRetreatPageVO != null && orderListBean.orderRetreatPageVO.isMy) {
            dialogManager.showLoadingDialog();
            mViewModel.cancelChargeback(orderListBean.id).observe(this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> stringBaseResult) {
                    // The loading dialog is closed. State 0 reloads the list, any other state
                    // shows the server message.
                    dialogManager.getLoadingDialog().dismiss();
                    if (stringBaseResult.state == 0) {
                        mRefresh.autoRefresh();
                    } else
                        ToastUtil.showShort(stringBaseResult.msg);
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
            intent.putExtra("orderId", orderListBean.id);
            intent.putExtra("orderStatu", orderListBean.orderStatus + "");
            intent.putExtra("partnerName", orderListBean.partnerName);
            intent.putExtra("providerName", orderListBean.providerName);
            intent.putExtra("customerName", orderListBean.customerName);
            startActivity(intent);
        }
    }

    @Override
    public void seeFile(OrderListBean.FileDetailListBean fileDetailListBean, int pos) {
        // FormatUtil.isLook judges the file URL; when it returns true the viewer opens the path,
        // otherwise only a toast appears.
        if (FormatUtil.isLook(fileDetailListBean.fileUrl)) {
            Intent intent = new Intent(getActivity(), TbsReadActivity.class);
            intent.putExtra("path", fileDetailListBean.fileUrl);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getResources().getString(R.string.no_chichi));
        }
    }
}
