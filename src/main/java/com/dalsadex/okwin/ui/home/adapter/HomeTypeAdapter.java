package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;

/**
 * Check-box list. Checking an item and unchecking it go to two separate listener callbacks.
 */
public class HomeTypeAdapter extends BaseAdapter<OneColumnBean> {


    private Context mContext;
    private AdapterItemDoubleClickListener<OneColumnBean> itemLisener;

    public HomeTypeAdapter(int layoutId, Context context, AdapterItemDoubleClickListener<OneColumnBean> itemClickListener) {
        super(layoutId);
        this.mContext = context;
        this.itemLisener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        final CheckBox cb = (CheckBox) holder.getView(R.id.adapter_home_type_item);
        cb.setText(mDatas.get(position).dataValue);

        // The text colour is changed only here, so a freshly bound box shows whatever colour its
        // layout gives.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked turns the text blue and calls oneClickListener. Unchecked turns it grey
                // and calls twoClickListener.
                if (isChecked) {
                    cb.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3385FF));
                    itemLisener.oneClickListener(mDatas.get(position), position);
                } else {
                    cb.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF666666));
                    itemLisener.twoClickListener(mDatas.get(position), position);
                }
            }
        });
    }


}
