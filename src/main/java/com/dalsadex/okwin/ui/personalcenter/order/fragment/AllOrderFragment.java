/*
 * Shows the user's orders in a pull-to-refresh list and turns each row action into a screen
 * launch, a confirmation dialog or a ViewModel call. initData wires the adapter, which reports row
 * clicks and button presses back to this fragment, and the refresh and load-more listeners, which
 * page through getOrderList 20 rows at a time. onResume calls autoRefresh, so each return to the
 * fragment reloads from page 1. Actions that change an order on the server (cancel, receipt,
 * chargeback cancel) refresh again when they finish. dialogManager and mAdapter are created in
 * initData, so every handler relies on it having run first.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Serves as both the adapter's row-click listener and its per-button listener; each callback gets
 * the row's bean and position, and no handler here reads the position.
 */
public class AllOrderFragment extends BaseVmFragment<OrderManagerViewModel> implements AdapterItemClickListener<OrderListBean>, OrderBtListener<OrderListBean> {

    @BindView(R.id.all_order_fragment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.all_order_fragment_empty)
    EasyStateView mEmptyView;
    @BindView(R.id.all_order_fragment_rv)
    RecyclerView mReclerView;
    /**
     * Holds the shown rows: a successful refresh clears it and adds the first page, while
     * load-more only appends.
     */
    private AllOrderFragmentAdapter mAdapter;
    /**
     * Page index sent to getOrderList; refresh resets it to 1 and each load-more adds one, so the
     * first load-more after a refresh asks for page 2.
     */
    private int pageNumber = 0;
    private boolean isRefresh = true;
    /**
     * Row total reported by the server in the last successful refresh; load-more stops once the
     * adapter holds exactly this many rows.
     */
    private int allDatas = 0;
    /**
     * Set by sendMsg on each call: true only if a permission entry is currently stored.
     */
    private boolean isIntentMessage = false;
    /**
     * Created in initData; shows the cancel, receipt and loading dialogs and keeps them, so later
     * callbacks can fetch and dismiss the same instances.
     */
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());

        // The fragment is passed twice, once as the row-click listener and once as the button
        // listener.
        mAdapter = new AllOrderFragmentAdapter(getContext(), this, this);
        mReclerView.setAdapter(mAdapter);
        mReclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mReclerView.addItemDecoration(new LinearDecoration(getContext(), R.drawable.order_rv_decoration));
        // Fired by pull-down and by autoRefresh; always starts again from page 1 with a page size
        // of 20 and an empty Integer array as the last argument.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                isRefresh = true;

                mViewModel.getOrderList(pageNumber, 20
                        , new Integer[0]).observe(AllOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> orderListBaseResult) {
                        // Stopping the refresh animation first ends it on every outcome, success
                        // or failure.
                        mRefresh.finishRefresh();
                        // Only a successful response updates the total used by load-more.
                        if (orderListBaseResult.state == 0) {
                            allDatas = orderListBaseResult.dataCount;
                            if (orderListBaseResult.aaData != null && orderListBaseResult.aaData.size() > 0) {
                                // State 0 is used when rows arrive, and -4 with the no-data text
                                // when the list is empty or the request failed.
                                mEmptyView.showViewState(0);

                                // Clearing before adding makes a refresh replace the list instead
                                // of appending page 1 to old rows.
                                mAdapter.clearDatas();
                                mAdapter.addDatas(orderListBaseResult.aaData);
                            } else {
                                mEmptyView.showViewState(-4);
                                mEmptyView.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                            }
                        } else {
                            mEmptyView.showViewState(-4);
                            mEmptyView.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                        }
                    }
                });
            }
        });
        // Appends the next page of 20; it relies on allDatas from the last successful refresh to
        // know when to stop.
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber += 1;
                isRefresh = false;
                // Example: dataCount 45 gives 20 rows after refresh, 40 after page 2 and 45 after
                // page 3; the next pull finds 45 == 45, shows the no-more-data toast and sends no
                // request.
                if (mAdapter.getItemCount() == allDatas) {
                    mRefresh.finishLoadMore();
                    ToastUtil.showShort("没有更多数据");
                    return;
                }
                mViewModel.getOrderList(pageNumber, 20
                        , new Integer[0]).observe(AllOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> orderListBaseResult) {
                        // The response state is not checked here; any non-empty aaData is
                        // appended, and an empty page shows the no-more-data toast.
                        mRefresh.finishLoadMore();

                        if (orderListBaseResult.aaData != null && orderListBaseResult.aaData.size() > 0) {
                            mAdapter.addDatas(orderListBaseResult.aaData);
                        } else {
                            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener set in initData, so the list reloads from page 1
        // whenever the fragment resumes, for example on return from a detail screen.
        mRefresh.autoRefresh();
        mReclerView.scrollBy(0, 0);
    }

    @Override
    public void itemClickListener(OrderListBean bean, int position) {
        // A row tap opens the detail screen with only the order id as the extra.
        startActivity(new Intent(getActivity(), AllOrderDetailActivity.class)
                .putExtra("orderId", bean.id));
    }

    @Override
    public void sendMsg(OrderListBean bean, int position) {
        // any stored project_manage_1..11 entry grants access
        isIntentMessage = false;
        // Checks keys project_manage_1 through project_manage_11 with no early exit; example: if
        // only project_manage_7 holds a non-empty value the flag ends true and
        // ReceiveMessageActivity opens with the order id.
        for (int i = 1; i < 12; i++) {
            String re = PreferenceUtil.get("project_manage_" + i, "").toString();
            if (re != null && !TextUtils.isEmpty(re)) {
                isIntentMessage = true;
            }
        }

        if (isIntentMessage) {
            Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
            intent.putExtra("orderId", bean.id);
            startActivity(intent);
        } else {
            ToastUtil.showShort("暂无操作权限");
        }
    }

    @Override
    public void cancelRequest(OrderListBean bean, int position) {

    }

    /**
     * The whole bean travels as the "bean" extra, so OrderListBean must be Serializable or
     * Parcelable for putExtra to accept it.
     */
    @Override
    public void placeOrder(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    /**
     * Confirmation flow: submit shows a loading dialog and calls cancelOrder; cancel only closes
     * the confirmation dialog.
     */
    @Override
    public void cancelOrder(OrderListBean bean, int position) {
        dialogManager.showCancleOrderDialog(new DialogListener() {
            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                mViewModel.cancelOrder(bean.id).observe(AllOrderFragment.this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> jsonObjectBaseResult) {
                        dialogManager.getLoadingDialog().dismiss();
                        // On success the confirmation dialog closes and the list reloads; on
                        // failure it stays open behind the server message, so the user can submit
                        // again or cancel.
                        if (jsonObjectBaseResult.state == 0) {
                            dialogManager.getCancelOrderDialog().dismiss();
                            mRefresh.autoRefresh();
                        } else {
                            ToastUtil.showShort(jsonObjectBaseResult.msg);
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                dialogManager.getCancelOrderDialog().dismiss();
            }
        });
    }

    @Override
    public void goPay(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }



    /**
     * Confirms receipt of the order: submit calls receipt, and the reply either refreshes the
     * list, opens an amount-mismatch dialog when the state is 55, or shows the server message.
     */
    @Override
    public void payment(OrderListBean bean, int position) {
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                // Observed with this fragment as lifecycle owner, so this observer lives as long as
                // the fragment.
                mViewModel.receipt(bean.id).observe(AllOrderFragment.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean s) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (s.state == 0) {
                            mRefresh.autoRefresh();
                        } else if (s.state == 55) {
                            // All three amounts arrive as strings and must parse as numbers;
                            // Double.valueOf throws NumberFormatException on text and
                            // NullPointerException on null.
                            double orderAmount = Double.valueOf(s.orderAmount);
                            double realPayAmount = Double.valueOf(s.realPayAmount);
                            double realPayInvoice = Double.valueOf(s.realPayInvoice);

                            // Example: orderAmount 100 and realPayAmount 80 open the finance
                            // dialog with the 20 shortfall passed through MathUtil.getStr.
                            if (realPayAmount < orderAmount) {
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content)
                                        , getContext().getResources().getString(R.string.dialog_receipt_abnormal_finance),
                                        MathUtil.getStr(String.valueOf(orderAmount - realPayAmount)), getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                            @Override
                                            public void submit() {
                                                // Submit here opens the finance screen without
                                                // dismissing the abnormal dialog, unlike the invoice
                                                // case below.
                                                Intent i = new Intent(getActivity(), FinanceManagerActivity.class);
                                                startActivity(i);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }

                            // This needs realPayAmount >= orderAmount, so it never fires together
                            // with the check above. Example: paid 100, invoiced 60 on an order of
                            // 100 opens the ticket dialog with a 40 difference; if both amounts
                            // reach orderAmount, state 55 shows nothing.
                            if (realPayAmount >= orderAmount && realPayInvoice < orderAmount) {
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content),
                                        getContext().getResources().getString(R.string.dialog_receipt_abnormal_ticket),
                                        MathUtil.getStr(String.valueOf(orderAmount - realPayInvoice)), getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                            @Override
                                            public void submit() {
                                                // The abnormal dialog is dismissed before the
                                                // ticketing screen opens.
                                                dialogManager.getReceiptAbnormalDialog().dismiss();
                                                Intent i = new Intent(getActivity(), TicketingManagerActivity.class);
                                                startActivity(i);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }
                        } else {
                            ToastUtil.showShort(s.msg);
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
        // Rows with retreatStatus 5 get only a toast; otherwise a non-null appraiseVOMap opens the
        // existing evaluation and a null one opens the evaluation form.
        if (bean.retreatStatus != 5) {
            if (bean.appraiseVOMap != null) {
                Intent intent = new Intent(getActivity(), LookEvaluateActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        } else {
            ToastUtil.showShort("订单异常无法评价");
        }
    }

    @Override
    public void seeProgress(OrderListBean bean, int position) {
        // Sends both the order id and the row's progress value, so the progress screen can show
        // the current stage.
        Intent intent = new Intent(getActivity(), OrderProgressActivity.class);
        intent.putExtra("orderId", bean.id);
        intent.putExtra("progress", bean.progress);
        startActivity(intent);
    }

    @Override
    public void goInspection(OrderListBean bean, int position) {
        // Passes the whole bean, under the same Serializable or Parcelable rule as placeOrder.
        Intent intent = new Intent(getActivity(), DeliverMessageActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void alradyChargeback(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
        intent.putExtra("orderId", bean.id);
        // Appending "" sends orderStatus as a String extra under the key "orderStatu"; the other
        // extras are the three party names taken from the bean.
        intent.putExtra("orderStatu", bean.orderStatus + "");
        intent.putExtra("partnerName", bean.partnerName);
        intent.putExtra("providerName", bean.providerName);
        intent.putExtra("customerName", bean.customerName);
        startActivity(intent);
    }

    @Override
    public void againSend(OrderListBean bean, int position) {
        // The bean is not used; NEW_TASK with CLEAR_TASK finishes the activities in the current
        // task, so HomeActivity starts as the only activity.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void handle(OrderListBean bean, int position) {
        Log.e("TAG", "-------------------0");
        // The null check comes first so isMy is read only when chargeback details exist; when the
        // chargeback is the user's own it is cancelled through the ViewModel, and otherwise the
        // chargeback application opens with the same extras as alradyChargeback.
        if (null != bean.orderRetreatPageVO && bean.orderRetreatPageVO.isMy) {
            dialogManager.showLoadingDialog();
            mViewModel.cancelChargeback(bean.id).observe(AllOrderFragment.this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> s) {
                    // The list is refreshed whatever state the cancel returns; a failure also
                    // shows the server message.
                    dialogManager.getLoadingDialog().dismiss();
                    if (s.state != 0) {
                        ToastUtil.showShort(s.msg);
                    }
                    mRefresh.autoRefresh();
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
            intent.putExtra("orderId", bean.id);
            intent.putExtra("orderStatu", bean.orderStatus + "");
            intent.putExtra("partnerName", bean.partnerName);
            intent.putExtra("providerName", bean.providerName);
            intent.putExtra("customerName", bean.customerName);
            startActivity(intent);
        }
    }

    @Override
    public void seeFile(OrderListBean.FileDetailListBean bean, int position) {
        // Only when FormatUtil.isLook accepts the file URL is it opened in TbsReadActivity under
        // the "path" extra; otherwise a string resource is shown as a toast.
        if (FormatUtil.isLook(bean.fileUrl)) {
            Intent intent = new Intent(getActivity(), TbsReadActivity.class);
            intent.putExtra("path", bean.fileUrl);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getResources().getString(R.string.no_chichi));
        }

    }


}
