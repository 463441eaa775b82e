/*
 * Holds the files picked for a message and shows each one as a row with its name, a type icon and
 * the permission labels chosen for it. The list starts empty. add appends one file and remove
 * drops one by index, and each is followed by a full refresh. Tapping a row passes the file and
 * its position to the listener's delFile callback, which decides what happens next.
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
import com.dalsadex.okwin.bean.MessageFileBean;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.glide.GlideFactory;

import java.util.ArrayList;
import java.util.List;

public class MessageAddFileAdapter extends RecyclerView.Adapter<MessageAddFileAdapter.MessageAddFileHolder> {

    private FileAdapterItemLisener<MessageFileBean> itemLisener;
    private List<MessageFileBean> mDatas;
    private Context mContext;


    public MessageAddFileAdapter(Context context, FileAdapterItemLisener<MessageFileBean> fileAdapterItemLisener){
        mContext = context;
        itemLisener = fileAdapterItemLisener;
        mDatas = new ArrayList<>();
    }

    /**
     * Removes by index, so position must lie within the current list; later rows shift down, and
     * the full refresh rebinds them with their new positions.
     */
    public void remove(int position){
        mDatas.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public MessageAddFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_add_file,null);
        return new MessageAddFileHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageAddFileHolder holder, final int position) {
        holder.fileName.setText(mDatas.get(position).fileName);
        // The position captured here comes from this bind; after a removal the full refresh
        // rebinds every row, so the captured positions match the list again.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLisener.delFile(mDatas.get(position),position);
            }
        });

        MessageFileBean bean = mDatas.get(position);
        // Image endings are matched in both lower and upper case, while every other type matches
        // lowercase only; for example, scan.PNG loads as a picture but doc.PDF gets the more icon.
        if (bean.filePath.endsWith(".jpg") || bean.filePath.endsWith(".png") || bean.filePath.endsWith(".JPG") || bean.filePath.endsWith(".PNG")){
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext,bean.filePath,holder.fileImg,R.mipmap.more);
        } else {
            // Older and newer Office endings share an icon: .xls and .xlsx, .doc and .docx, .ppt
            // and .pptx.
            if (bean.filePath.endsWith(".xlsx") || bean.filePath.endsWith(".xls")){
                holder.fileImg.setImageResource(R.mipmap.excel);
            }else if (bean.filePath.endsWith(".docx") || bean.filePath.endsWith(".doc")){
                holder.fileImg.setImageResource(R.mipmap.word);
            }else if (bean.filePath.endsWith(".rar")){
                holder.fileImg.setImageResource(R.mipmap.zip);
            }else if (bean.filePath.endsWith(".pdf")){
                holder.fileImg.setImageResource(R.mipmap.pdf);
            }else if (bean.filePath.endsWith(".pptx") || bean.filePath.endsWith(".ppt")){
                holder.fileImg.setImageResource(R.mipmap.ppt);
            }else if (bean.filePath.endsWith(".mp4") || bean.filePath.endsWith(".avi")){
                holder.fileImg.setImageResource(R.mipmap.video);
            }else if (bean.filePath.endsWith(".txt")){
                holder.fileImg.setImageResource(R.mipmap.text);
            }else {
                holder.fileImg.setImageResource(R.mipmap.more);
            }
        }
        // Builds the permission label: each code 1, 2 or 3 adds its string resource followed by 、,
        // and any other code adds nothing.
        StringBuffer sb = new StringBuffer();
        for (String s : bean.filePermission){
            if (s.equals("1")){
                sb.append(mContext.getResources().getString(R.string.dialog_message_permission_pt) + "、");
            }
            if (s.equals("2")){
                sb.append(mContext.getResources().getString(R.string.dialog_message_permission_rc) + "、");
            }
            if (s.equals("3")){
                sb.append(mContext.getResources().getString(R.string.dialog_message_permission_gc) + "、");
            }
        }
        String ss = new String(sb);
        // Drops the trailing separator; for codes [1, 3] the buffer holds the _pt text, 、, the _gc
        // text, 、, and the row shows it without the last 、.
        holder.type.setText(ss.substring(0,ss.length() - 1));
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * Appends one file at the end of the list and refreshes every row.
     */
    public void add(MessageFileBean bean){
        mDatas.add(bean);
        notifyDataSetChanged();
    }



    public class MessageAddFileHolder extends RecyclerView.ViewHolder{
        ImageView fileImg;
        TextView fileName;
        TextView type;
        RelativeLayout container;
        /**
         * The four views are looked up once per holder; the tap target is the container found by
         * adapter_place_order_file_container.
         */
        public MessageAddFileHolder(View itemView) {
            super(itemView);
            fileImg = (ImageView) itemView.findViewById(R.id.adapter_message_file_img);
            fileName = (TextView) itemView.findViewById(R.id.adapter_message_file_name);
            type = (TextView) itemView.findViewById(R.id.adapter_message_file_type);
            container = (RelativeLayout) itemView.findViewById(R.id.adapter_place_order_file_container);
        }
    }
}
