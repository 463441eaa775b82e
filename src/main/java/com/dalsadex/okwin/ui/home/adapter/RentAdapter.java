/*
 * Binds each RentBean to a row showing the financeMain title, its price after a yuan sign, the
 * viewing count, and a picture taken from the first entry of financeMain.details. Tapping the row
 * container reports the bean at the bound position to the AdapterItemClickListener.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.RentBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class RentAdapter extends BaseAdapter<RentBean> {


    private Context mContext;
    private AdapterItemClickListener<RentBean> itemClickListener;

    public RentAdapter(int layoutId, Context context, AdapterItemClickListener<RentBean> itemClickListener) {
        super(layoutId);
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        TextView nameView = (TextView) holder.getView(R.id.adapter_rent_name);
        TextView seeView = (TextView) holder.getView(R.id.adapter_rent_see);
        TextView moneyView = (TextView) holder.getView(R.id.adapter_rent_money);
        ImageView headView = (ImageView) holder.getView(R.id.adapter_rent_head);
        RelativeLayout containerView = (RelativeLayout) holder.getView(R.id.adapter_rent_container);

        nameView.setText(mDatas.get(position).financeMain.title);
        // A price of 1200 shows as "¥1200".
        moneyView.setText("¥" + mDatas.get(position).financeMain.price);
        seeView.setText(mDatas.get(position).viewingTimes);

        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the bean up again in mDatas by the position captured at bind time.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });


        // details must hold at least one entry, or get(0) throws; only the first file's path is
        // shown.
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, mDatas.get(position).financeMain.details.get(0).filePath, headView);
    }


}
