/*
 * Shows a pull-to-refresh list of orders fetched with status filter 22, in pages of 20, and sends
 * each row's buttons to other screens or to view model calls. Refresh and load-more share
 * pageNumber and allDatas: a refresh resets the page and stores the server's total count, and
 * load-more compares the adapter's item count to that total before asking for another page.
 * onResume and every successful receipt or chargeback cancel call autoRefresh, which runs the
 * refresh listener again. Every dialog flow goes through the one DialogManager that initData
 * creates.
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

// 已结束订单 退单
public class ChargeBackOrderFragment extends BaseVmFragment<OrderManagerViewModel> implements AdapterItemClickListener<OrderListBean>, OrderBtListener<OrderListBean> {

    @BindView(R.id.chargeback_order_fragment_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.chargeback_order_fragment_empty)
    EasyStateView mEmptyView;
    @BindView(R.id.chargeback_order_fragment_rv)
    RecyclerView mReclerView;
    /**
     * Created in initData with this fragment as both the item-click and the button listener, so
     * each row tap and row button ends in one of the methods below.
     */
    private AllOrderFragmentAdapter mAdapter;
    /**
     * Page index sent to getOrderList. Refresh sets it to 1, and each load-more raises it before
     * the request, so the first load-more after a refresh asks for page 2.
     */
    private int pageNumber = 0;
    private boolean isRefresh = true;
    // 订单状态
    private List<Integer> orderStatu = new ArrayList<>();
    /**
     * Total count the server reported on the latest refresh. Load-more stops asking once the
     * adapter holds this many rows.
     */
    private int allDatas = 0;
    /**
     * One instance serves every dialog flow here. Its loading, cancel-order and receipt-abnormal
     * dialogs are fetched back through its getters to dismiss them.
     */
    DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chargeback_order;
    }

    /**
     * Fills the dialog manager, adapter, list and both refresh listeners. The callbacks below use
     * these fields, so they depend on this having run first.
     */
    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());
        //退单状态
        orderStatu.add(22);
        mAdapter = new AllOrderFragmentAdapter(getContext(), this, this);
        mReclerView.setAdapter(mAdapter);
        mReclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //自定义分隔线
        LinearDecoration linearDecoration = new LinearDecoration(getContext(), R.drawable.order_rv_decoration);
        mReclerView.addItemDecoration(linearDecoration);

        //设置刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh restarts at page 1, with a page size of 20 and the single status
                // 22.
                pageNumber = 1;
                isRefresh = true;
                // Each refresh calls getOrderList anew and attaches a new observer, with the
                // fragment as lifecycle owner.
                mViewModel.getOrderList(pageNumber, 20, new Integer[]{22}).observe(ChargeBackOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<OrderListBean>> orderListResult) {
                        // Stored even when the page is empty. A total of 0 makes the next
                        // load-more see 0 rows equal to 0 and stop without a request.
                        allDatas = orderListResult.dataCount;
                        // A non-empty page replaces the adapter contents. A null or empty list
                        // clears them and switches the state view to the no-data text.
                        if (orderListResult.aaData != null && orderListResult.aaData.size() > 0) {
                            mEmptyView.showViewState(0);
                            mAdapter.clearDatas();
                            mAdapter.addDatas(orderListResult.aaData);
                        } else {
                            mAdapter.clearDatas();
                            mEmptyView.showViewState(-4);
                            mEmptyView.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                        }
                        // Reached on both branches, so the refresh indicator stops once any result
                        // arrives.
                        mRefresh.finishRefresh();
                    }
                });
            }
        });
        //设置加载更多
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the end check, so it moves even when no request follows. The next
                // refresh puts it back to 1.
                pageNumber++;
                isRefresh = true;
                // Example: allDatas is 45. After two pages the list holds 40 rows, so page 3 is
                // requested and adds 5. On the next load-more 45 equals 45, so no request is made
                // and a toast appears.
                if (mAdapter.getItemCount() == allDatas) {
                    mRefresh.finishLoadMore();
                    ToastUtil.showShort("没有更多数据");
                } else {
                    mViewModel.getOrderList(pageNumber, 20, new Integer[]{22}).observe(ChargeBackOrderFragment.this, new Observer<BaseResultList<List<OrderListBean>>>() {
                        @Override
                        public void onChanged(BaseResultList<List<OrderListBean>> orderListResult) {
                            if (orderListResult.aaData != null && orderListResult.aaData.size() > 0) {
                                // Checked again once the response arrives, so a page is not
                                // appended when the adapter already holds allDatas rows.
                                if (mAdapter.getItemCount() < allDatas) {
                                    mAdapter.addDatas(orderListResult.aaData);
                                } else {
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                            // Runs in every response branch, so the load-more indicator always
                            // stops.
                            mRefresh.finishLoadMore();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the refresh listener on each resume, so coming back from any screen opened here
        // reloads page 1.
        mRefresh.autoRefresh();
    }

    @Override
    public void itemClickListener(OrderListBean bean, int position) {
        // Passes only the order id. Several other handlers pass the whole bean under "bean"
        // instead.
        startActivity(new Intent(getActivity(), AllOrderDetailActivity.class).putExtra("orderId", bean.id));
    }

    // 联系信息
    @Override
    public void sendMsg(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), ReceiveMessageActivity.class);
        intent.putExtra("orderId", bean.id);
        startActivity(intent);
    }

    @Override
    public void placeOrder(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }


    // 取消订单
    @Override
    public void cancelOrder(OrderListBean bean, int position) {
        // The loading dialog appears on submit and is dismissed first when the response comes. The
        // cancel-order dialog closes only on a zero state; otherwise it stays open while the
        // server message is shown.
        dialogManager.showCancleOrderDialog(new DialogListener() {
            @Override
            public void cancel() {
                dialogManager.getCancelOrderDialog().dismiss();
            }

            @Override
            public void submit() {
                // 确认取消订单
                dialogManager.showLoadingDialog();
                mViewModel.cancelOrder(bean.id).observe(ChargeBackOrderFragment.this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> stringBaseResult) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (stringBaseResult.state == 0) {
                            dialogManager.getCancelOrderDialog().dismiss();
                        } else {
                            ToastUtil.showShort(stringBaseResult.msg);

                        }
                    }
                });
            }
        });
    }

    // 去支付
    @Override
    public void goPay(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    // 确认收款
    @Override
    public void payment(OrderListBean bean, int position) {
        // On a zero state the list reloads. Otherwise, state 55 leads to the amount checks below,
        // and any other state shows the server message.
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                // Observed with the fragment as lifecycle owner, like the other calls here.
                mViewModel.receipt(bean.id).observe(ChargeBackOrderFragment.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean receiptBean) {
                        dialogManager.getLoadingDialog().dismiss();
                        // 收款确认有误：
                        if (receiptBean.state != 0) {
                            if (receiptBean.state == 55) {
                                // The three amounts come as strings and are parsed with
                                // Double.valueOf. Text that is not a number throws
                                // NumberFormatException here.
                                double orderAmount = Double.valueOf(receiptBean.orderAmount);
                                double realPayAmount = Double.valueOf(receiptBean.realPayAmount);
                                double realPayInvoice = Double.valueOf(receiptBean.realPayInvoice);
                                // 和预期到账金额不符
                                if (realPayAmount < orderAmount) {
                                    dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content),getResources().getString(R.string.dialog_receipt_abnormal_finance)
                                            , MathUtil.getStr(String.valueOf(orderAmount - realPayAmount)), getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void submit() {
                                            Intent intent = new Intent(getActivity(), FinanceManagerActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                // 开票和实际回款金额不符
                                if (realPayAmount >= orderAmount && realPayInvoice < orderAmount) {
                                    dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content),getResources().getString(R.string.dialog_receipt_abnormal_ticket)
                                            , MathUtil.getStr(String.valueOf(orderAmount - realPayInvoice)), getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void submit() {
                                            // This dialog is dismissed before the ticketing
                                            // manager opens. The finance branch above does not
                                            // dismiss its dialog.
                                            dialogManager.getReceiptAbnormalDialog().dismiss();
                                            Intent intent = new Intent(getActivity(), TicketingManagerActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                }
                            } else {
                                ToastUtil.showShort(receiptBean.msg);
                            }

                        } else {
                            // Reloads page 1 through the refresh listener so the row shows its
                            // updated state.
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

    // 用户评价
    @Override
    public void evaluate(OrderListBean bean, int position) {
        // 已评价则查看评价，否则去评价页面
        if (bean.appraiseVOMap != null) {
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
        // The progress screen gets the order id plus the bean's progress value.
        Intent intent = new Intent(getActivity(), OrderProgressActivity.class);
        intent.putExtra("orderId", bean.id);
        intent.putExtra("progress", bean.progress);
        startActivity(intent);
    }

    @Override
    public void goInspection(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), DeliverMessageActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void alradyChargeback(OrderListBean bean, int position) {
        // 已经申请，进行商量
        Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
        intent.putExtra("orderId", bean.id);
        intent.putExtra("orderId", bean.id);
        intent.putExtra("orderStatu", "" + bean.orderStatus);
        intent.putExtra("partnerName", bean.partnerName);
        intent.putExtra("providerName", bean.providerName);
        intent.putExtra("customerName", bean.customerName);
        startActivity(intent);
    }

    @Override
    public void againSend(OrderListBean bean, int position) {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        //在新任务中打开首页并清空原有任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void handle(OrderListBean bean, int position) {
        // The cancel request runs only when orderRetreatPageVO is present and isMy is true. A null
        // orderRetreatPageVO, or isMy false, opens the chargeback screen instead.
        if (bean.orderRetreatPageVO != null && bean.orderRetreatPageVO.isMy) {
            // 撤销/处理
            dialogManager.showLoadingDialog();
            mViewModel.cancelChargeback(bean.id).observe(ChargeBackOrderFragment.this, new Observer<BaseResult<String>>() {
                @Override
                public void onChanged(BaseResult<String> stringBaseResult) {
                    dialogManager.getLoadingDialog().dismiss();
                    if (stringBaseResult.state == 0) {
                        // A zero state reloads the list so the withdrawn chargeback shows up.
                        mRefresh.autoRefresh();
                    } else {
                        ToastUtil.showShort(stringBaseResult.msg);
                    }
                }
            });
        } else {
            // 跳转退单页
            Intent intent = new Intent(getActivity(), ApplayChargebackActivity.class);
            intent.putExtra("orderId", bean.id);
            // The status is sent as a String, built by concatenating with an empty string.
            intent.putExtra("orderStatu", "" + bean.orderStatus);
            intent.putExtra("partnerName", bean.partnerName);
            intent.putExtra("providerName", bean.providerName);
            intent.putExtra("customerName", bean.customerName);
            startActivity(intent);
        }

    }

    @Override
    public void cancelRequest(OrderListBean bean, int position) {

    }

    @Override
    public void seeFile(OrderListBean.FileDetailListBean bean, int position) {
        // FormatUtil.isLook decides whether the file URL opens in TbsReadActivity under the extra
        // "path". Otherwise a string resource is shown as a toast.
        if (FormatUtil.isLook(bean.fileUrl)) {
            Intent intent = new Intent(getActivity(), TbsReadActivity.class);
            intent.putExtra("path", bean.fileUrl);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getResources().getString(R.string.no_chichi));
        }

    }

}
