/*
 * Lays out an offer history as a vertical timeline: one row per OfferBean, then one extra row
 * showing the time string passed to the constructor. getItemCount reserves that extra row, and
 * logicHandle picks the row shape from the position. The first offer is marked with point_re and
 * later offers with point_b; the extra row shows only the time and has no bottom line. Prices are
 * shown as the money_f string followed by MathUtil.getStr of the raw price string. The see link
 * reports the row to the AdapterItemClickListener.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OfferBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.utils.MathUtil;

public class OfferDetailAdapter extends BaseAdapter<OfferBean> {

    /**
     * Text for the trailing row only.
     */
    private String time;
    private AdapterItemClickListener<OfferBean> itemClickListener;
    private Context mContext;

    public OfferDetailAdapter(int layoutId, String time, AdapterItemClickListener<OfferBean> itemClickListener, Context mContext) {
        super(layoutId);
        this.time = time;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        //最后一个多创建时间占用一格
        if (mDatas != null && mDatas.size() > 0) {
            // With 3 offers this returns 4: positions 0 to 2 are offers and 3 is the time row. An
            // empty or null list returns 0, so the time row never shows on its own.
            return mDatas.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {
        // Matches getItemCount, so with no data nothing is bound.
        if (mDatas != null && mDatas.size() != 0) {
            ImageView point = (ImageView) holder.getView(R.id.adapter_offer_detail_point);
            View bottomLine = holder.getView(R.id.adapter_offer_detail_bottom_line);
            RelativeLayout lastRl = (RelativeLayout) holder.getView(R.id.adapter_offer_detail_last_rl);
            TextView lastTime = (TextView) holder.getView(R.id.adapter_last_time);
            RelativeLayout detailRl = (RelativeLayout) holder.getView(R.id.adapter_offer_detail_rl);
            TextView detailTime = (TextView) holder.getView(R.id.adapter_offer_detail_time);
            TextView totalPrices = (TextView) holder.getView(R.id.adapter_offer_detail_total_price);
            TextView totalPricesText = (TextView) holder.getView(R.id.adapter_offer_detail_total_price_text);
            TextView moudlePrices = (TextView) holder.getView(R.id.adapter_offer_detail_moudle_price);
            TextView moudlePricesText = (TextView) holder.getView(R.id.adapter_offer_detail_moudle_price_text);
            TextView productPrices = (TextView) holder.getView(R.id.adapter_offer_detail_product_price);
            TextView producePriceText = (TextView) holder.getView(R.id.adapter_offer_detail_produce_price_text);
            // Uses the same view id as detailTime, so the createDate written through it appears in
            // that time view.
            TextView descriptionText = (TextView) holder.getView(R.id.adapter_offer_detail_time);
            TextView seeText = (TextView) holder.getView(R.id.adapter_offer_detail_see);
            TextView serviceCharge = (TextView) holder.getView(R.id.adapter_offer_detail_service_price);
            // The click reads mDatas at tap time and passes that item along with its position.
            seeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.itemClickListener(mDatas.get(position), position);
                }
            });
            if (position == 0) {
                //第一条报价
                lastRl.setVisibility(View.GONE);
                detailRl.setVisibility(View.VISIBLE);
                point.setImageResource(R.mipmap.point_re);
                bottomLine.setVisibility(View.VISIBLE);
                // With a mould price, the total shows the mould price, and the mould, product and
                // service rows are all made visible. Without one, the total shows the product
                // price and only the mould pair is hidden; other visibility stays as it was
                // before.
                if (mDatas.get(position).mouldPrice != null && !TextUtils.isEmpty(mDatas.get(position).mouldPrice)) {
                    totalPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).mouldPrice));
                    moudlePrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).mouldPrice));
                    totalPrices.setVisibility(View.VISIBLE);
                    totalPricesText.setVisibility(View.VISIBLE);
                    moudlePrices.setVisibility(View.VISIBLE);
                    moudlePricesText.setVisibility(View.VISIBLE);
                    productPrices.setVisibility(View.VISIBLE);
                    producePriceText.setVisibility(View.VISIBLE);
                    serviceCharge.setVisibility(View.VISIBLE);
                } else {
                    totalPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).productPrice));
                    moudlePrices.setVisibility(View.GONE);
                    moudlePricesText.setVisibility(View.GONE);
                }

                // An empty or missing tip prints the literal 0.00 after the currency string
                // instead of going through MathUtil.
                if (mDatas.get(position).tipPrice != null && !TextUtils.isEmpty(mDatas.get(position).tipPrice)) {
                    serviceCharge.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).tipPrice));
                } else {
                    serviceCharge.setText(mContext.getResources().getString(R.string.money_f) + "0.00");
                }

                // The product price is written after the branch, so it shows on both paths of the
                // first row.
                productPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).productPrice));
                productPrices.setVisibility(View.VISIBLE);
                producePriceText.setVisibility(View.VISIBLE);
                descriptionText.setText(mDatas.get(position).createDate);
            } else if (position == mDatas.size()) {
                //显示最后一条，显示创建报价时间，不显示价格图片等，设置内框全部显示
                lastRl.setVisibility(View.VISIBLE);
                // Reached only at position size, the slot added by getItemCount. No offer fields
                // are read here, since mDatas has no element at this index.
                detailRl.setVisibility(View.GONE);
                point.setImageResource(R.mipmap.point_b);
                bottomLine.setVisibility(View.GONE);
                lastTime.setText(time);
            } else {
                //详情显示
                lastRl.setVisibility(View.GONE);
                // Middle rows follow the first row's price rules but use point_b and write the
                // product price inside each branch. Service charge visibility is not set here.
                detailRl.setVisibility(View.VISIBLE);
                point.setImageResource(R.mipmap.point_b);
                bottomLine.setVisibility(View.VISIBLE);
                if (mDatas.get(position).tipPrice != null && !TextUtils.isEmpty(mDatas.get(position).tipPrice)) {
                    serviceCharge.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).tipPrice));
                } else {
                    serviceCharge.setText(mContext.getResources().getString(R.string.money_f) + "0.00");
                }
                if (mDatas.get(position).mouldPrice != null && !TextUtils.isEmpty(mDatas.get(position).mouldPrice)) {
                    totalPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).mouldPrice));
                    moudlePrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).mouldPrice));
                    productPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).productPrice));
                    totalPrices.setVisibility(View.VISIBLE);
                    totalPricesText.setVisibility(View.VISIBLE);
                    moudlePrices.setVisibility(View.VISIBLE);
                    moudlePricesText.setVisibility(View.VISIBLE);
                    productPrices.setVisibility(View.VISIBLE);
                    producePriceText.setVisibility(View.VISIBLE);
                } else {
                    totalPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).productPrice));
                    productPrices.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(mDatas.get(position).productPrice));
                    moudlePrices.setVisibility(View.GONE);
                    moudlePricesText.setVisibility(View.GONE);
                }
                // createDate goes to the shared time view, as it does in the first row.
                descriptionText.setText(mDatas.get(position).createDate);
            }
        }
    }
}
