/*
 * Shows the user's orders as a paged list in a pull-to-refresh RecyclerView. Each request asks for
 * 20 orders with status codes 1 to 7. Pull-down refresh replaces the list with page 1 and stores
 * the server's total count. Load-more appends further pages until the adapter holds that total.
 * The adapter reports row taps and button taps back to this fragment, which opens another screen
 * or calls the view model. Server actions show a shared loading dialog and, on state 0, call
 * autoRefresh so the list reloads.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.content.Intent;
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
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中的订单
 */
public class ConductOrderFragment extends BaseVmFragment<OrderManagerViewModel> implements AdapterItemClickListener<OrderListBean>, OrderBtListener<OrderListBean> {

    /**
     * Views are filled in by the generated ButterKnife binding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.conduct_order_fragment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.conduct_order_fragment_empty)
    EasyStateView mEmptyView;
    @BindView(R.id.conduct_order_fragment_rv)
    RecyclerView mReclerView;


    /**
     * Built in initData with this fragment passed as both the item-click listener and the button
     * listener, so every row callback lands in the methods below.
     */
    private AllOrderFragmentAdapter mAdapter;
    /**
     * Page index sent to getOrderList. Refresh resets it to 1 and each load-more adds one.
     */
    private int pageNumber = 0;
    private boolean isRefresh = true;
    private List<Integer> orderStatu = new ArrayList<>();
    /**
     * Total order count from the last refresh response (dataCount). Load-more compares the
     * adapter's item count against it to decide whether another page exists. It stays 0 until the
     * first refresh answers.
     */
    private int allDatas = 0;
    /**
     * Holds every dialog this fragment uses, so a callback can fetch the same dialog instance
     * later and dismiss it.
     */
    DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conduct_order;
    }

    @Override
    protected void initData() {
        // Created before any adapter callback can fire, because cancelOrder, payment and handle
        // all rely on it.
        dialogManager = new DialogManager(getContext());

        orderStatu.add(2);
        orderStatu.add(2);
        orderStatu.add(3);
        orderStatu.add(4);
        orderStatu.add(5);
        orderStatu.add(23);

        // The adapter must be set here, after the views are bound, since mReclerView is null
        // before binding.
        mAdapter = new AllOrderFragmentAdapter(getContext(), this, this);
        mReclerView.setAdapter(mAdapter);
        mReclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mReclerView.addItemDecoration(new LinearDecoration(getContext(), R.drawable.order_rv_decoration));

        // Pull-down refresh: reset to page 1 and replace the whole list with the response.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                isRefresh = true;
                // Each refresh observes a new LiveData tied to this fragment's lifecycle. It asks
                // for 20 items per page and passes status codes 1 to 7.
                mViewModel.getOrderList(pageNumber, 20, new Integer[]{1, 2, 3, 4, 5, 6, 7}).observe(ConductOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> listBaseResultList) {
                        // The total is stored even when the page is empty, so a later load-more
                        // sees 0 and sends no request.
                        allDatas = listBaseResultList.dataCount;
                        if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                            mEmptyView.showViewState(0);
                            // The list is cleared before adding so a refresh replaces old rows
                            // instead of appending to them.
                            mAdapter.clearDatas();
                            mAdapter.addDatas(listBaseResultList.aaData);
                        } else {
                            mAdapter.clearDatas();
                            // showViewState takes 0 to show the list and -4 for the empty state,
                            // with its text taken from a string resource.
                            mEmptyView.showViewState(-4);
                            mEmptyView.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                        }
                        // The header spinner stops only once a response arrives, on both the data
                        // and the empty branch.
                        mRefresh.finishRefresh();
                    }
                });
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the check below, whether or not a request is then sent.
                pageNumber += 1;
                isRefresh = true;
                // A request goes out only while the shown count differs from the total. For
                // example, 40 shown of 45 requests the next page, while 40 shown of 40 ends with a
                // toast.
                if (mAdapter.getItemCount() != allDatas) {
                    mViewModel.getOrderList(pageNumber, 20, new Integer[]{1, 2, 3, 4, 5, 6, 7}).observe(ConductOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                        @Override
                        public void onChanged(BaseResultList<List<OrderListBean>> listBaseResultList) {
                            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                                // Rows are appended only while the adapter still holds fewer than
                                // the total, so a response arriving after the list is already full
                                // adds nothing.
                                if (mAdapter.getItemCount() < allDatas) {
                                    mAdapter.addDatas(listBaseResultList.aaData);
                                } else {
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                            // The footer is finished on every branch so the loading indicator
                            // never stays visible.
                            mRefresh.finishLoadMore();
                        }
                    });
                } else {
                    mRefresh.finishLoadMore();
                    ToastUtil.showShort("没有更多数据");
                }

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener above. Page 1 therefore reloads each time the
        // fragment resumes, including on return from any screen opened below.
        mRefresh.autoRefresh();
    }

    @Override
    public void itemClickListener(OrderListBean bean, int position) {
        // Opens the order detail screen, passing only the order id.
        startActivity(new Intent(getActivity(), AllOrderDetailActivity.class).putExtra("orderId", bean.id));
    }

    @Override
    public void cancelRequest(OrderListBean bean, int position) {

    }

    @Override
    public void sendMsg(OrderListBean bean, int position) {
        // The message screen receives only the order id.
        Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
        intent.putExtra("orderId", bean.id);
        startActivity(intent);
    }

    @Override
    public void placeOrder(OrderListBean bean, int position) {
        // The whole bean is passed as an extra, so OrderListBean has to be Serializable or
        // Parcelable for putExtra to accept it.
        Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void cancelOrder(OrderListBean bean, int position) {
        // Confirm first, then cancel. On state 0 the confirm dialog is closed and the list is
        // reloaded. On any other state it stays open and the server message is toasted, so the
        // user can confirm again or back out.
        dialogManager.showCancleOrderDialog(new DialogListener() {
            @Override
            public void submit() {
                // The loading dialog is shown on top of the still-open confirm dialog.
                dialogManager.showLoadingDialog();
                mViewModel.cancelOrder(bean.id).observe(ConductOrderFragment.this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        // The loading dialog is dismissed first on both outcomes, so it never
                        // stays up after a response.
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state == 0) {
                            dialogManager.getCancelOrderDialog().dismiss();
                            mRefresh.autoRefresh();
                        } else {
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                // Backing out just closes the confirm dialog without calling the server.
                dialogManager.getCancelOrderDialog().dismiss();
            }
        });
    }

    @Override
    public void goPay(OrderListBean bean, int position) {
        // The payment screen gets the whole order bean.
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void payment(OrderListBean bean, int position) {
        // 发票收票确认
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void submit() {
                // The loading dialog stays up until the receipt response arrives.
                dialogManager.showLoadingDialog();
                // This observer is tied to the fragment's lifecycle, so it is removed when the
                // fragment is destroyed.
                mViewModel.receipt(bean.id).observe(ConductOrderFragment.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean result) {
                        // The loading dialog is closed before any result dialog can open.
                        dialogManager.getLoadingDialog().dismiss();
                        // State 0 reloads the list. State 55 means receipt is blocked by an
                        // amount shortfall. Any other state just shows the server message.
                        if (result.state == 0) {
                            mRefresh.autoRefresh();
                        } else if (result.state == 55) {
                            //收票异常
                            double orderAmount = Double.valueOf(result.orderAmount);
                            // The amounts arrive as strings, and Double.valueOf throws if any of
                            // them is null or not numeric.
                            double realPayAmount = Double.valueOf(result.realPayAmount);
                            double realPayInvoice = Double.valueOf(result.realPayInvoice);
                            // Payment shortfall is checked first. For example, order 100 with 80
                            // paid shows a missing amount of 20, and Go opens finance management.
                            if (realPayAmount < orderAmount) {
                                //收款金额不足
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content), getResources().getString(R.string.dialog_receipt_abnormal_finance), MathUtil.getStr(String.valueOf(orderAmount - realPayAmount)), getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                    @Override
                                    public void submit() {
                                        //跳转到收款管理
                                        Intent intent = new Intent(getActivity(), FinanceManagerActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                            }

                            // The invoice check runs only when payment covers the order, so at
                            // most one of the two dialogs opens. For example, order 100, paid 100,
                            // invoiced 60 shows 40 missing. When both amounts reach the order
                            // amount, state 55 shows no dialog.
                            if (realPayAmount >= orderAmount && realPayInvoice < orderAmount) {
                                //发票金额不足
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content), getResources().getString(R.string.dialog_receipt_abnormal_ticket), MathUtil.getStr(String.valueOf(orderAmount - realPayInvoice)), getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                    @Override
                                    public void submit() {
                                        // The abnormal-receipt dialog is closed before ticketing
                                        // management opens.
                                        dialogManager.getReceiptAbnormalDialog().dismiss();
                                        //跳转到发票管理
                                        Intent intent = new Intent(getActivity(), TicketingManagerActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }
                        } else {
                            // On any state other than 0 or 55, the server message is shown and the
                            // list is left as it is.
                            ToastUtil.showShort(result.msg);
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
        Intent intent;
        // A non-null appraiseVOMap means an evaluation already exists, so it is shown read-only.
        // Otherwise the evaluation form opens.
        if (bean.appraiseVOMap != null) {
            intent = new Intent(getActivity(), LookEvaluateActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        } else {
            intent = new Intent(getActivity(), EvaluateActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }

    }

    @Override
    public void seeProgress(OrderListBean bean, int position) {
        // The progress screen gets the order id and the bean's progress value rather than the
        // whole bean.
        Intent intent = new Intent(getActivity(), OrderProgressActivity.class);
        intent.putExtra("orderId", bean.id);
        intent.putExtra("progress", bean.progress);
        startActivity(intent);
    }

    @Override
    public void goInspection(OrderListBean bean, int position) {
        // 立即报检
        Intent intent1 = new Intent(getActivity(), DeliverMessageActivity.class);
        // The inspection screen receives the whole order bean.
        intent1.putExtra("bean", bean);
        startActivity(intent1);
    }

    @Override
    public void alradyChargeback(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
        intent.putExtra("orderId", bean.id);
        // The status is sent as a String built by concatenation, so the receiving screen has to
        // read it with getStringExtra.
        intent.putExtra("orderStatu", "" + bean.orderStatus);
        intent.putExtra("partnerName", bean.partnerName);
        intent.putExtra("providerName", bean.providerName);
        intent.putExtra("customerName", bean.customerName);
        startActivity(intent);
    }

    @Override
    public void againSend(OrderListBean bean, int position) {
        //再次下单
        Intent intent1 = new Intent(getActivity(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the current task, including the activity hosting
        // this fragment, and makes HomeActivity the new root.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
    }

    @Override
    public void handle(OrderListBean bean, int position) {
        // 作废或者去拒绝
        if (bean.orderRetreatPageVO != null && bean.orderRetreatPageVO.isMy) {
            dialogManager.showLoadingDialog();
            mViewModel.cancelChargeback(bean.id).observe(ConductOrderFragment.this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> result) {
                    dialogManager.getLoadingDialog().dismiss();
                    if (result.state == 0) {
                        mRefresh.autoRefresh();
                    } else {
                        ToastUtil.showShort(result.msg);
                    }
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
            intent.putExtra("orderId", bean.id);
            intent.putExtra("orderStatu", "" + bean.orderStatus);
            intent.putExtra("partnerName", bean.partnerName);
            intent.putExtra("providerName", bean.providerName);
            intent.putExtra("customerName", bean.customerName);
            startActivity(intent);
        }
    }

    @Override
    public void seeFile(OrderListBean.FileDetailListBean bean, int position) {
        //查看不同文件
        if (FormatUtil.isLook(bean.fileUrl)) {
            Intent intent = new Intent(getActivity(), TbsReadActivity.class);
            intent.putExtra("path", bean.fileUrl);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getResources().getString(R.string.no_chichi));
        }
    }
}
