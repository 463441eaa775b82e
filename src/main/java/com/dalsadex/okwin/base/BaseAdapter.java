/*
 * Supplies a RecyclerView adapter that inflates one fixed layout for every row and leaves filling
 * the row to the subclass's logicHandle, which reads mDatas by position. The row list grows only
 * through addDatas and empties only through clearDatas, and each call refreshes the whole list.
 */
package com.dalsadex.okwin.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mDatas with one row layout. Subclasses fill a row in logicHandle.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected List<T> mDatas = new ArrayList<>();
    private final int layoutId;
    private View view;

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself; the view field is overwritten on
        // each new row, so it holds only the last one made.
        view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        logicHandle(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void logicHandle(BaseHolder holder, int position);

    /**
     * Appends the rows; a null list adds nothing.
     */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Notifies even when datas is null or empty, so all visible rows are rebound either way.
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * The row view made last.
     */
    public View getView() {
        return view;
    }
}
