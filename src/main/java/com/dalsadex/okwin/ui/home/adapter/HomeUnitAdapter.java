/*
 * Shows each OneColumnBean's dataValue as a text row and, on a tap, hands the bean and its
 * position to the AdapterItemClickListener. The listener is attached again on every bind, so a
 * recycled row reports the item it now shows.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

public class HomeUnitAdapter extends BaseAdapter<OneColumnBean> {

    private Context mContext;
    private AdapterItemClickListener<OneColumnBean> itemClickListener;

    public HomeUnitAdapter(Context context, int layoutId, AdapterItemClickListener<OneColumnBean> itemClickListener) {
        super(layoutId);
        mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

         TextView textView = (TextView) holder.getView(R.id.adapter_uini_text);
         textView.setText(mDatas.get(position).dataValue);

         textView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                   itemClickListener.itemClickListener(mDatas.get(position), position);
             }
         });
    }


}
