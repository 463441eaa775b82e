/*
 * Shows the files picked for a new order in a RecyclerView, each with its name and a thumbnail or
 * type icon. It keeps its own list, which callers change through add and remove; each of these
 * refreshes the whole list. A tap anywhere on a row passes its bean and position to the listener's
 * delFile, so the row works as a removal trigger for whoever owns the list.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.glide.GlideFactory;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderFileAdapter extends RecyclerView.Adapter<PlaceOrderFileAdapter.FileHolder> {
    /**
     * Created empty in the constructor and never set to null afterwards.
     */
    private List<FileTypeBean> mDatas;
    private FileAdapterItemLisener<FileTypeBean> itemLisener;
    private Context mContext;

    public PlaceOrderFileAdapter(FileAdapterItemLisener<FileTypeBean> lisener,Context context) {
        mDatas=new ArrayList<>();
        itemLisener=lisener;
        mContext=context;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_place_order_file,null);
        return new FileHolder(view);
    }

    @Override
    public void onBindViewHolder(FileHolder holder, final int position) {
        holder.fileName.setText(mDatas.get(position).name);
        // The click reports the position captured when the row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLisener.delFile(mDatas.get(position),position);
            }
        });
        FileTypeBean bean=mDatas.get(position);
        // Here type holds the file's path or URL: it is matched by its ending and is also passed
        // as the image source. Only lowercase .jpg and .png load a thumbnail, so "photo.PNG" or
        // "photo.jpeg" gets the generic icon.
        if(bean.type.endsWith(".jpg")||bean.type.endsWith(".png")){
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext,bean.type,holder.fileImg,R.mipmap.more);
        }else if(bean.type.endsWith(".xlsx")){
            holder.fileImg.setImageResource(R.mipmap.excel);
        }else if(bean.type.endsWith(".docx")){
            holder.fileImg.setImageResource(R.mipmap.word);
        }else if(bean.type.endsWith(".rar")){
            holder.fileImg.setImageResource(R.mipmap.zip);
        }else if(bean.type.endsWith(".pdf")){
            holder.fileImg.setImageResource(R.mipmap.pdf);
        }else if(bean.type.endsWith(".pptx")){
            holder.fileImg.setImageResource(R.mipmap.ppt);
        }else if(bean.type.endsWith(".mp4")||bean.type.endsWith(".avi")){
            holder.fileImg.setImageResource(R.mipmap.video);
        }else if(bean.type.endsWith(".txt")){
            holder.fileImg.setImageResource(R.mipmap.text);
        }else {
            holder.fileImg.setImageResource(R.mipmap.more);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, otherwise the list size.
        if(mDatas!=null&&mDatas.size()>0){
            return mDatas.size();
        }
        return 0;
    }


    /**
     * Holds the three views, found once per inflated row so that binding does not look them up
     * again.
     */
    class FileHolder extends RecyclerView.ViewHolder{
        TextView fileName;
        RelativeLayout container;
        ImageView fileImg;

        public FileHolder(View view) {
            super(view);
            fileName=(TextView) view.findViewById(R.id.adapter_place_order_file_name);
            container=(RelativeLayout)view.findViewById(R.id.adapter_place_order_file_container);
            fileImg=(ImageView)view.findViewById(R.id.adapter_place_order_file_img);
        }
    }
    
    public void remove(int position){
        mDatas.remove(position);
        // positions held by the click listeners shift, so rebind everything
        notifyDataSetChanged();
    }
    
    
    /**
     * Appends at the end without checking for duplicates, so the same bean can appear twice.
     */
    public void add(FileTypeBean str){
        mDatas.add(str);
        notifyDataSetChanged();
    }
}
