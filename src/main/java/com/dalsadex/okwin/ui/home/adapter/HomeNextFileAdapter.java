/*
 * Shows up to nine picked files followed by one add tile, and passes taps to the
 * FileAdapterItemLisener: a tap on a file row reports that file for deletion, and a tap on the add
 * tile asks for a new file. getItemCount and getItemViewType agree on the shape of the list. While
 * fewer than maxSize files are held, one extra position equal to mDatas.size() is the add tile;
 * once the list is full, that position no longer exists. add and remove keep this shape by
 * notifying RecyclerView after each change to mDatas.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.glide.GlideFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeNextFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a file row; ADD_VIEW marks the trailing add tile.
     */
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    private Context mContext;
    private FileAdapterItemLisener<String> itemLisener;
    /**
     * Holds only the view inflated most recently in onCreateViewHolder.
     */
    private View view;
    private List<FileTypeBean> mDatas;
    /**
     * Cap on the number of files: add ignores beans past it, and getItemCount drops the add tile
     * once it is reached.
     */
    private int maxSize = 9;


    public HomeNextFileAdapter(Context context, FileAdapterItemLisener<String> itemLisener) {
        this.itemLisener = itemLisener;
        mContext = context;
        mDatas = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any other type, which here is only ADD_VIEW, gets the footer layout and a ViewHolderTwo.
        if (viewType == VIEW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_file, parent, false);
            return new ViewHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_footer_view, parent, false);
        return new ViewHolderTwo(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder class rather than the view type; the two match because
        // onCreateViewHolder builds a ViewHolder only for VIEW.
        if (holder instanceof ViewHolder) {
            final FileTypeBean bean = mDatas.get(position);
            ViewHolder fileHolder = (ViewHolder) holder;
            fileHolder.fileName.setText(bean.name);
            // The row's position at the time of the tap is passed to delFile together with the
            // file name.
            fileHolder.containerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemLisener.delFile(mDatas.get(holder.getAdapterPosition()).name, holder.getAdapterPosition());
                }
            });

            // The icon is chosen from the end of bean.type. Image suffixes match only in
            // all-lowercase or all-uppercase, so "a.Jpg" or "b.doc" fall through to the generic
            // more icon.
            if (bean.type.endsWith(".jpg") || bean.type.endsWith(".png") || bean.type.endsWith(".PNG") || bean.type.endsWith(".JPG")) {
                // For pictures, bean.type itself is passed to the loader as the image source.
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, bean.type, fileHolder.imfileImgg, R.mipmap.more);
            } else if (bean.type.endsWith(".xlsx")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.excel);
            } else if (bean.type.endsWith(".docx")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.word);
            } else if (bean.type.endsWith(".rar")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.zip);
            } else if (bean.type.endsWith(".pdf")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.pdf);
            } else if (bean.type.endsWith(".pptx")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.ppt);
            } else if (bean.type.endsWith(".mp4") || bean.type.endsWith(".avi")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.video);
            } else if (bean.type.endsWith(".txt")) {
                fileHolder.imfileImgg.setImageResource(R.mipmap.text);
            } else {
                fileHolder.imfileImgg.setImageResource(R.mipmap.more);
            }
        } else if (holder instanceof ViewHolderTwo) {
            ((ViewHolderTwo) holder).addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemLisener.addFile();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 files give 4 items, the fourth being the add tile; 9 files give exactly 9
        // items and no tile.
        if (mDatas.size() < maxSize) {

            return mDatas.size() + 1;
        } else {

            return mDatas.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only the position just past the last file is the add tile; every other position is a
        // file row.
        if (isShowAdd(position)) {

            return ADD_VIEW;
        }
        return VIEW;
    }

    /**
     * notifyDataSetChanged rebinds every row, which also removes the add tile when this bean fills
     * the list.
     */
    public void add(FileTypeBean bean) {
        if (mDatas.size() < maxSize) {
            mDatas.add(bean);
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not announced to
     * RecyclerView.
     */
    public List<FileTypeBean> getDatas() {

        return mDatas;
    }


    /**
     * Holder for the add tile; its image is the tap target that triggers addFile.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        ImageView addText;

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            addText = itemView.findViewById(R.id.adapter_add_file);
        }
    }

    /**
     * Holder for a file row: the icon, the name and the container that receives the delete tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imfileImgg;
        TextView fileName;
        RelativeLayout containerRL;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imfileImgg = itemView.findViewById(R.id.adapter_file_img);
            fileName = itemView.findViewById(R.id.adapter_file_name);
            containerRL = itemView.findViewById(R.id.adapter_file_container);
        }
    }

    private boolean isShowAdd(int position) {

        // slidPos equals mDatas.size() in both branches, so an empty list shows the add tile at
        // position 0.
        int slidPos = (mDatas.size() == 0 ? 0 : mDatas.size());
        return position == slidPos;
    }


    /**
     * position must be below mDatas.size(), or List.remove throws. Removing from a full list brings
     * the add tile back, so it is announced as inserted. Item 0 is rebound with the new count as
     * payload.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        if (mDatas.size() == maxSize - 1) {
            notifyItemInserted(mDatas.size());
        }
        notifyItemChanged(0, mDatas.size());
    }
}
