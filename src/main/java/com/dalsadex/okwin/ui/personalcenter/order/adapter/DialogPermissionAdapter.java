/*
 * Shows permission options as check boxes, ticking each one whose key appears in the permissions
 * array passed at construction. Key "1" gets the moren drawable and a disabled box, so the user
 * cannot toggle it. Ticking a box calls the listener's first callback and unticking it calls the
 * second, each with the item and its position.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;

public class DialogPermissionAdapter extends BaseAdapter<OneColumnBean> {

    private String[] permissions;
    private AdapterItemDoubleClickListener<OneColumnBean> itemDoubleClickListener;

    public DialogPermissionAdapter(int layoutId, String[] permissions,AdapterItemDoubleClickListener<OneColumnBean> itemDoubleClickListener) {
        super(layoutId);
        this.permissions = permissions;
        this.itemDoubleClickListener = itemDoubleClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {

        CheckBox cb = (CheckBox) holder.getView(R.id.adapter_dialog_permission_cb);
        TextView text = (TextView) holder.getView(R.id.adapter_dialog_permission_text);

        // The old listener is removed before the reset and preset below, so restoring a recycled
        // row's state fires no callbacks; the new listener is attached only at the end.
        cb.setOnCheckedChangeListener(null);
        // Every bind first returns the box to unchecked and enabled, which undoes any state a
        // previous item left on a recycled view.
        cb.setChecked(false);
        cb.setEnabled(true);
        // The box's own drawable is kept on first bind, so a row recycled from key "1" gets it
        // back.
        if (cb.getTag() == null) {
            cb.setTag(CompoundButtonCompat.getButtonDrawable(cb));
        }
        cb.setButtonDrawable((Drawable) cb.getTag());

        if (permissions.length > 0){
            // This is a linear scan of the array for each row; a key repeated in the array only
            // sets the same checked state again.
            for (String str : permissions){
                if (str.equals(mDatas.get(position).dataKey)){
                    cb.setChecked(true);
                    cb.setEnabled(true);
                }
            }
        }

        if (mDatas.get(position).dataKey.equals("1")){
            cb.setButtonDrawable(R.mipmap.moren);
            cb.setEnabled(false);
        }

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    itemDoubleClickListener.oneClickListener(mDatas.get(position),position);
                } else {
                    itemDoubleClickListener.twoClickListener(mDatas.get(position),position);
                }
            }
        });

        text.setText(mDatas.get(position).dataValue);
    }
}
