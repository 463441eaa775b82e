/*
 * Renders OneColumnBean values as filter checkboxes. Each position's checked state is kept in a
 * map, so recycled views show the right state. Checking an item calls oneClickListener and
 * unchecking calls twoClickListener. clearAllSelect resets every recorded position to unchecked.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

public class FinanceScreenAdapter extends BaseAdapter<OneColumnBean> {
    private Context mContext;

    AdapterItemDoubleClickListener<OneColumnBean> listener;

    /**
     * Keyed by adapter position, not by bean, so a recorded state stays with the index if the data
     * changes.
     */
    private Map<Integer, Boolean> maps = new HashMap<>();

    public FinanceScreenAdapter(Context mContext, int layoutId, AdapterItemDoubleClickListener<OneColumnBean> listener) {
        super(layoutId);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        // A position bound for the first time is recorded as unchecked before the box is set below.
        if (!maps.containsKey(position)) {
            maps.put(position, false);
        }
        final CheckBox cb = (CheckBox) holder.getView(R.id.adapter_screen_cb);

        cb.setText(mDatas.get(position).dataValue);

        // Runs before the listener is attached, so restoring the state here does not fire it.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(maps.get(position));
        cb.setTextColor(ContextCompat.getColor(mContext, maps.get(position) ? R.color.color_FF3385FF : R.color.color_FF333333));

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The state is stored before the callbacks run, so any rebind they trigger shows
                // the new value.
                maps.put(position, b);
                if (b) {
                    cb.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3385FF));
                    listener.oneClickListener(mDatas.get(position), position);
                } else {
                    cb.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333));
                    listener.twoClickListener(mDatas.get(position), position);

                }
            }
        });

    }

    /**
     * Only positions bound at least once are in the map; unbound ones start as false on their
     * first bind anyway. Calling put on existing keys while iterating does not change the map's
     * structure. Binding detaches the listener before setChecked, so the refresh fires no
     * callbacks.
     */
    public void clearAllSelect() {
        for (Map.Entry<Integer, Boolean> entry : maps.entrySet()) {
            maps.put(entry.getKey(), false);
        }
        notifyDataSetChanged();
    }

}
