/*
 * Lists file-type options by their display value and passes a tapped option, with its position, to
 * the click listener given at construction.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

public class DialogFileTypeAdapter extends BaseAdapter<OneColumnBean> {

    private AdapterItemClickListener<OneColumnBean> adapterItemClickListener;

    public DialogFileTypeAdapter(int layoutId, AdapterItemClickListener<OneColumnBean> adapterItemClickListener) {
        super(layoutId);
        this.adapterItemClickListener = adapterItemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {

        TextView name = (TextView) holder.getView(R.id.adapter_file_type_name);
        RelativeLayout container = (RelativeLayout) holder.getView(R.id.adapter_file_type_rl);
        name.setText(mDatas.get(position).dataValue);

        // The whole row container takes the tap, not just the label, and the listener is
        // reattached on each bind so a recycled row reports its current item.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterItemClickListener.itemClickListener(mDatas.get(position),position);
            }
        });
    }
}
