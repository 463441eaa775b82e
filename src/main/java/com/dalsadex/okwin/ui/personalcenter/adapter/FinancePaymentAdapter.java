/*
 * Renders finance order rows: project name, code, scope label, and the total, outstanding, latest
 * and service amounts, each prefixed with the money_f string. Two caption texts are picked from
 * the pair (type, statu). This is a plain RecyclerView.Adapter that owns its list. Callers fill it
 * through addDatas, empty it through clear, and set type through setType before rows are bound.
 * Row taps pass the bean and its position to the listener.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.FinanceListeBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.utils.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class FinancePaymentAdapter extends RecyclerView.Adapter<FinancePaymentAdapter.FinacnePaymentHolder> {

    /**
     * A value of 1 selects the ticket captions; any other value, including the default 0, selects
     * the finance captions.
     */
    private int type = 0;

    private Context mContext;

    private List<FinanceListeBean> mDatas;

    AdapterItemClickListener<FinanceListeBean> listener;

    /**
     * Fixed at construction. Within each type, 0 selects one caption pair and any other value
     * selects the other.
     */
    private int statu;

    public FinancePaymentAdapter(Context context, AdapterItemClickListener<FinanceListeBean> itemClickListener, int statu) {
        mContext = context;
        mDatas = new ArrayList<>();
        listener = itemClickListener;
        this.statu = statu;
    }

    @Override
    public FinacnePaymentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root, the row's own layout_ attributes are not resolved against a parent,
        // and the RecyclerView gives the row default layout params instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_finance_payment, null);
        FinacnePaymentHolder holder = new FinacnePaymentHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(FinacnePaymentHolder viewHolder, final int position) {
        final FinanceListeBean bean = mDatas.get(position);
        viewHolder.projectName.setText(bean.getName());
        viewHolder.orderCode.setText(bean.getCode());
        viewHolder.orderMoney.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(bean.getTotalPrice()));
        // Null outstanding and latest amounts fall back to the fixed literal "¥0.00" rather than
        // money_f plus a formatted value.
        if (bean.getNotYetAmount() != null) {
            viewHolder.waitMoney.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(bean.getNotYetAmount()));
        } else {
            viewHolder.waitMoney.setText("¥0.00");
        }
        if (bean.getNewestAmount() != null) {
            viewHolder.nowMoney.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(bean.getNewestAmount()));
        } else {
            viewHolder.nowMoney.setText("¥0.00");
        }

        Log.e("TAG", "---->" + bean.tipPrice);

        // TextUtils.isEmpty is also true for null, so a null or empty tipPrice gives money_f
        // followed by "0.00".
        if (bean.tipPrice != null && !TextUtils.isEmpty(bean.tipPrice)) {
            viewHolder.servicePrice.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(bean.tipPrice));
        } else {
            viewHolder.servicePrice.setText(mContext.getResources().getString(R.string.money_f) + "0.00");
        }


        // The scope label comes from a linear scan of MyApplication.getParentColumn(). The last
        // matching key wins, and with no match the label is not set during this bind.
        List<OneColumnBean> oneColumnBeans = MyApplication.getParentColumn();
        for (OneColumnBean oneColumnBean : oneColumnBeans) {
            if (oneColumnBean.dataKey.equals(bean.getBusinessScope())) {
                viewHolder.moudleName.setText(oneColumnBean.dataValue);
            }
        }

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemClickListener(bean, position);
            }
        });

        // Caption choice: type 1 with statu 0 uses adapter_ticket_wait/adapter_ticket_now; type 1
        // otherwise uses adapter_ticket_k/adapter_ticket_now_k. Any other type with statu 0 uses
        // finance_wait_k/adapter_tiket_now_k; otherwise finance_wait_moeny/adapter_finance_now_k.
        if (type == 1) {
            if (statu == 0) {
                viewHolder.waitText.setText(mContext.getResources().getString(R.string.adapter_ticket_wait));
                viewHolder.nowText.setText(mContext.getResources().getString(R.string.adapter_ticket_now));
            } else {
                viewHolder.waitText.setText(mContext.getResources().getString(R.string.adapter_ticket_k));
                viewHolder.nowText.setText(mContext.getResources().getString(R.string.adapter_ticket_now_k));
            }
        } else {
            if (statu == 0) {
                viewHolder.waitText.setText(mContext.getResources().getString(R.string.finance_wait_k));
                viewHolder.nowText.setText(mContext.getResources().getString(R.string.adapter_tiket_now_k));

            } else {
                viewHolder.waitText.setText(mContext.getResources().getString(R.string.finance_wait_moeny));
                viewHolder.nowText.setText(mContext.getResources().getString(R.string.adapter_finance_now_k));

            }
        }
    }


    /**
     * Looks up the row's views once per inflated row, so binding reuses the fields instead of
     * calling findViewById each time.
     */
    class FinacnePaymentHolder extends RecyclerView.ViewHolder {
        TextView moudleName, orderCode, projectName, orderMoney, waitMoney, nowMoney, waitText, nowText, servicePrice;
        RelativeLayout container;

        public FinacnePaymentHolder(View view) {
            super(view);
            moudleName = (TextView) view.findViewById(R.id.adapter_finance_moudle_name);
            orderCode = (TextView) view.findViewById(R.id.adapter_finance_order_code);
            projectName = (TextView) view.findViewById(R.id.adapter_finance_project_name);
            orderMoney = (TextView) view.findViewById(R.id.adapter_finance_order_money);
            waitMoney = (TextView) view.findViewById(R.id.adapter_finance_wait_money);
            nowMoney = (TextView) view.findViewById(R.id.adapter_finance_now_money);
            container = (RelativeLayout) view.findViewById(R.id.adapter_finance_rl);
            waitText = (TextView) view.findViewById(R.id.adapter_finance_wait_text);
            nowText = (TextView) view.findViewById(R.id.adapter_finance_now_text);
            servicePrice = (TextView) view.findViewById(R.id.adapter_finance_service_price);
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * No notification is sent, so the new type shows only on rows bound after this call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void clear() {
        // No notification is sent here. The displayed rows refresh at the next notify, which
        // addDatas sends only for a non-empty list.
        mDatas.clear();
    }

    public void addDatas(List<FinanceListeBean> beans) {
        // Null or empty input is ignored without a refresh; otherwise the beans are appended after
        // the existing rows.
        if (beans != null && beans.size() > 0) {
            mDatas.addAll(beans);
            notifyDataSetChanged();
        }
    }


}
