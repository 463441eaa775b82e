/*
 * Lists folder names for a move dialog and shows a check image on the row last tapped. Selection
 * lives in maps, keyed by position, which the first addDatas call seeds with false for every
 * index. A tap reports the item to the listener, marks only the tapped position true, sets all
 * other keys false and rebinds every row. logicHandle then shows or hides each row's image from
 * the flag stored for its position.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择保存移动的文件夹
 */

public class AdapterDialogMoveFile extends BaseAdapter<OneColumnBean> {

    /**
     * Called first on each tap, with the tapped item and its position, before the selection flags
     * change.
     */
    private AdapterItemClickListener<OneColumnBean> itemClickListener;
    private boolean isFirst = true;
    /**
     * Only keys seeded by the first addDatas exist, and the click loop updates existing keys only,
     * so a position added by a later addDatas call is never marked.
     */
    private Map<Integer,Boolean> maps = new HashMap<Integer,Boolean>();


    public AdapterDialogMoveFile(int layoutId, AdapterItemClickListener<OneColumnBean> itemClickListener) {
        super(layoutId);
        this.itemClickListener = itemClickListener;

    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        TextView name = (TextView) holder.getView(R.id.adapter_dialog_move_file_name);
        ImageView img = (ImageView) holder.getView(R.id.adapter_dialog_move_file_img);
        RelativeLayout container = (RelativeLayout) holder.getView(R.id.adapter_dialog_move_file_container);

        Log.e("TAG", maps.toString());

        name.setText(mDatas.get(position).dataValue);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.itemClickListener(mDatas.get(position), position);

                // put on a key that already exists changes a value, not the map's structure, so
                // writing while iterating over entrySet works here.
                for (Map.Entry<Integer, Boolean> entry : maps.entrySet()) {

                    if (entry.getKey().intValue() == position) {
                        maps.put(entry.getKey(), true);
                    } else {
                        maps.put(entry.getKey(), false);
                    }
                }
                // Rebinds all rows so the previously marked row hides its image and the new one
                // shows it.
                notifyDataSetChanged();



            }
        });


        // A key absent from the map reads as null and counts as not selected.
        if (maps != null && Boolean.TRUE.equals(maps.get(position))) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }


    }

    @Override
    public void addDatas(List<OneColumnBean> jsonData) {
        super.addDatas(jsonData);

        // isFirst limits seeding to one call; later calls keep the current selection. With 4
        // folders the map becomes {0=false, 1=false, 2=false, 3=false}.
        if (isFirst) {
            isFirst = false;
            for (int i = 0; i < jsonData.size(); i++) {
                maps.put(i, false);
            }
        }

    }

}
