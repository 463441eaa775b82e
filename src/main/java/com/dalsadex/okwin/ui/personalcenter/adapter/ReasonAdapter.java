/*
 * Renders a chargeback-reason progress list from one ChargebackReasonBean. Row 0 shows the
 * applicant, with the source member type picking one of the three names given to the constructor.
 * Each later row shows one detail entry with its target name, update date and approval result. The
 * bean comes in through add, which replaces it and redraws. Until then getItemCount reports three
 * rows, but logicHandle leaves them unfilled.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.ChargebackReasonBean;

import java.util.List;

/**
 * 拒单理由信息适配器
 */
public class ReasonAdapter extends BaseAdapter<ChargebackReasonBean> {
    private Context mContext;
    /**
     * The only data source. It is null until add is called, so no row binds anything before that.
     */
    private ChargebackReasonBean bean;
    private String partnerName;
    private String providerName;
    private String customerName;

    /**
     * The three names are the display texts for member types 2, 3 and 4. Any other type leaves the
     * row text as it was.
     */
    public ReasonAdapter(int layoutId, Context context, String partnerName, String providerName, String customerName) {
        super(layoutId);
        this.mContext = context;
        this.partnerName = partnerName;
        this.providerName = providerName;
        this.customerName = customerName;
    }

    @Override
    protected void logicHandle(BaseHolder baseHolder, int position) {
        ImageView image = baseHolder.getView(R.id.adapter_order_progress_point);
        TextView text = baseHolder.getView(R.id.adapter_reason_text);
        TextView time = baseHolder.getView(R.id.adapter_reason_time);
        TextView statu = baseHolder.getView(R.id.adapter_reason_statu);
        baseHolder.getView(R.id.adapter_offer_detail_bottom_line);

        // Views are fetched first, but nothing is bound while no bean has been supplied.
        if (bean == null) return;

        if (position == 0) {
            image.setImageResource(R.mipmap.tuidan_icon_tongyi);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333));

            if (bean.getSourceMembType().equals("2")) {
                text.setText(partnerName);
            } else if (bean.getSourceMembType().equals("3")) {
                text.setText(providerName);
            } else if (bean.getSourceMembType().equals("4")) {
                text.setText(customerName);
            }

            time.setText(bean.getCreateDate());
            statu.setText("");
        } else {
            image.setImageResource(R.mipmap.tuidan_icon_deng);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF999999));
            // Row n maps to detail entry n - 1, and there are at most two detail rows, so only
            // entries 0 and 1 are read. For example, a bean with one entry gives rows 0 and 1, and
            // row 1 reads entry 0.
            List<ChargebackReasonBean.DetailVOListBean> detailVOList = bean.getDetailVOList();

            if (detailVOList.get(position - 1).getTargetMembType().equals("2")) {
                text.setText(partnerName);
            } else if (bean.getDetailVOList().get(position - 1).getTargetMembType().equals("3")) {
                text.setText(providerName);
            } else if (bean.getDetailVOList().get(position - 1).getTargetMembType().equals("4")) {
                text.setText(customerName);
            }

            time.setText(bean.getDetailVOList().get(position - 1).getUpdateDate());
            //审批结果（0.待审批；1.同意；其他.不同意）
            if (bean.getDetailVOList().get(position - 1).getResult().equals("0")) {
                statu.setText("待审批");
                image.setImageResource(R.mipmap.tuidan_icon_deng);
            } else if (bean.getDetailVOList().get(position - 1).getResult().equals("1")) {
                statu.setText("同意");
                image.setImageResource(R.mipmap.tuidan_icon_tongyi);
            } else {
                statu.setText("不同意");
                image.setImageResource(R.mipmap.tuidan_icon_jujue);
            }
        }
    }

    /**
     * Replaces rather than appends, because the adapter holds a single bean. notifyDataSetChanged
     * rebinds all rows and picks up the new row count.
     */
    public void add(ChargebackReasonBean bean){
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One applicant row plus detail entries 0 and 1, limited to the entries the bean holds;
        // three rows until a bean is supplied.
        if (bean != null) {
            return 1 + Math.min(2, bean.getDetailVOList().size());
        }
        return 3;
    }
}
