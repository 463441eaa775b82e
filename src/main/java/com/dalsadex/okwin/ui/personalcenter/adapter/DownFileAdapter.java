/*
 * Groups downloaded files by time. Each outer row shows a time label and a nested vertical list of
 * that group's files, drawn by its own AdapterDownFileItem. The same click listener is handed to
 * every inner adapter, so delete reports from any group reach one listener.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.DownLoadFileBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

import java.io.File;

public class DownFileAdapter extends BaseAdapter<DownLoadFileBean> {
    private Context mContext;
    private AdapterItemClickListener<File> itemClickListener;

    public DownFileAdapter(Context mContext, int layoutId, AdapterItemClickListener<File> itemClickListener) {
        super(layoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView tiem = (TextView) holder.getView(R.id.adapter_down_file_time);
        RecyclerView rv = (RecyclerView) holder.getView(R.id.adapter_down_file_rv);

        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous group's files.
        AdapterDownFileItem adapterDownFileItem = new AdapterDownFileItem(mContext, R.layout.adapter_down_file_item,itemClickListener);
        rv.setAdapter(adapterDownFileItem);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapterDownFileItem.addDatas(mDatas.get(position).files);
        tiem.setText(mDatas.get(position).time);
    }
}
