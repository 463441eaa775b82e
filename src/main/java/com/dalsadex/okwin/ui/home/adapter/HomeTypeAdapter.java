/*
 * Binds each OneColumnBean as a checkbox and records in checkedItems which beans are checked, so a
 * check survives view recycling. Checking a box colours it, records the bean and calls
 * oneClickListener. Unchecking recolours it, forgets the bean and calls twoClickListener. Both
 * calls pass the bean and its bound position.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;

public class HomeTypeAdapter extends BaseAdapter<OneColumnBean> {


    private Context mContext;
    private AdapterItemDoubleClickListener<OneColumnBean> itemLisener;
    /**
     * Membership follows OneColumnBean's equals and hashCode. Nothing here ever clears the set, so
     * it keeps beans across later data changes.
     */
    private final Set<OneColumnBean> checkedItems = new HashSet<>();

    public HomeTypeAdapter(int layoutId, Context context, AdapterItemDoubleClickListener<OneColumnBean> itemClickListener) {
        super(layoutId);
        this.mContext = context;
        this.itemLisener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        final CheckBox cb = (CheckBox) holder.getView(R.id.adapter_home_type_item);
        cb.setText(mDatas.get(position).dataValue);

        // A recycled box gets this item's own checked state and colour (the layout's colour while
        // unchecked), without firing the old listener.
        cb.setOnCheckedChangeListener(null);
        boolean checked = checkedItems.contains(mDatas.get(position));
        cb.setChecked(checked);
        cb.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.color_FF3385FF : R.color.color_FF333333));
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position used in both branches is the one captured when the row was bound.
                if (isChecked) {
                    cb.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3385FF));
                    checkedItems.add(mDatas.get(position));
                    itemLisener.oneClickListener(mDatas.get(position), position);
                } else {
                    cb.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF666666));
                    checkedItems.remove(mDatas.get(position));
                    itemLisener.twoClickListener(mDatas.get(position), position);
                }
            }
        });
    }


}
