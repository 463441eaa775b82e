/*
 * A plain RecyclerView adapter that lists provinces, with a name and a number in each row. It
 * keeps the caller's list when that list has items and otherwise creates its own empty list, so
 * mDatas is never null after construction. add appends items and refreshes the screen, while clear
 * empties the list without refreshing it.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class HomeProvinceAdapter extends RecyclerView.Adapter<HomeProvinceAdapter.ProvinceHolder> {

    private List<ProvinceBean> mDatas;
    private Context mContext;

    public HomeProvinceAdapter(Context context,List<ProvinceBean> datas){
        if(datas == null || datas.size() <= 0){
            mDatas = new ArrayList<>();
        } else {
            mDatas = datas;
        }
        mContext = context;
    }


    /**
     * There is no notifyDataSetChanged here, so the screen keeps its old rows until something,
     * such as an add with items, triggers a refresh.
     */
    public void clear(){
        mDatas.clear();
    }


    public void add(List<ProvinceBean> datas){
        // Null or empty input returns early and leaves both the list and the screen untouched.
        if(datas == null || datas.size() <= 0){
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();

    }

    @Override
    public ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //该方法负责创建出ViewHolder实例
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_province, parent,false);
        return new ProvinceHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvinceHolder holder, final int position) {
        if (mDatas != null){
            holder.name.setText(mDatas.get(position).name);
            holder.number.setText(mDatas.get(position).number);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }





    public class ProvinceHolder extends RecyclerView.ViewHolder{

        TextView number;
        TextView name;

        /**
         * The two text views are looked up once per holder, so binding only has to set their text.
         */
        public ProvinceHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.adapter_province_numner);
            name = itemView.findViewById(R.id.adapter_province_name);
        }
    }

}
