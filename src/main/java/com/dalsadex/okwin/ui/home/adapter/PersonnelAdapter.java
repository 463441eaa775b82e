/*
 * Binds each PersonnelBean to a row showing the partner's picture, name, experience, star rating,
 * comment count and months since joining, plus the bean's viewing count. The partner is optional.
 * When partner is null, every view derived from it is blanked so a recycled row shows nothing from
 * its previous item. Tapping the row container reports the bean and its position to the
 * AdapterItemClickListener.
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
import com.dalsadex.okwin.bean.PersonnelBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class PersonnelAdapter extends BaseAdapter<PersonnelBean> {

    private Context mContext;
    private AdapterItemClickListener<PersonnelBean> itemClickListener;


    public PersonnelAdapter(int layoutId, Context context, AdapterItemClickListener<PersonnelBean> itemClickListener) {
        super(layoutId);
        mContext = context;
        this.itemClickListener = itemClickListener;
    }


    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        final PersonnelBean bean = mDatas.get(position);
        final ImageView headView = (ImageView) holder.getView(R.id.adapter_home_personnel_head);
        final TextView nameView = (TextView) holder.getView(R.id.adapter_home_personnel_name);
        final TextView starView = (TextView) holder.getView(R.id.adapter_home_personnel_star);
        final TextView seeView = (TextView) holder.getView(R.id.adapter_home_personnel_see);
        final TextView plView = (TextView) holder.getView(R.id.adapter_home_personnel_pl);
        final TextView timeView = (TextView) holder.getView(R.id.adapter_home_personnel_time);
        final TextView jyView = (TextView) holder.getView(R.id.adapter_home_personnel_jy);
        final RelativeLayout containerView = (RelativeLayout) holder.getView(R.id.adapter_home_personnel_container);

        // The head, name, experience, star and comment fields are set only when partner exists.
        // Otherwise they are cleared and the head shows the default picture.
        if (bean.partner != null) {

            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(mContext, bean.partner.headPortrait, headView, 20);
            nameView.setText(bean.partner.name);
            // Experience is wrapped in a label prefix and a year suffix, so an experience of 3
            // becomes "经验:3年".
            jyView.setText("经验:" + bean.partner.experience + "年");
            // The star value is totalScore halved, so a totalScore of 9 shows as 4.5.
            // partner.appraise must be present for this line and the next.
            starView.setText("星级:" + (Double.valueOf(bean.partner.appraise.totalScore) / 2));
            plView.setText(bean.partner.appraise.statementQuantity);

        } else {
            headView.setImageResource(R.mipmap.moren);
            nameView.setText("");
            jyView.setText("");
            starView.setText("");
            plView.setText("");
        }

        // Set for every row, whether or not a partner exists.
        seeView.setText(bean.viewingTimes);

        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bean captured at bind time rather than looking it up again in
                // mDatas.
                itemClickListener.itemClickListener(bean, position);
            }
        });

        // Partner is tested a second time for the join time. Without a partner this field is
        // cleared like the other partner fields; with one, a betweenDate of 6 shows as "入驻：6个月".
        if (bean.partner != null) {
            timeView.setText("入驻：" + bean.partner.betweenDate + "个月");
        } else {
            timeView.setText("");
        }


    }


}
