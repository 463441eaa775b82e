/*
 * Shows a factory's FilePathsBean media list in a RecyclerView with two kinds of row: a path
 * containing a listed image extension gets an image row, and any other path gets a video player
 * row. getItemViewType chooses the kind from the path, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills the holder according to its class. Only image rows
 * pass taps to the listener.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class EquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<FactoryDetialBean.FilePathsBean> mDatas;
    private AdapterItemClickListener<FactoryDetialBean.FilePathsBean> itemClickListener;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    public static int VIDEO = 1;
    public static int IMG = 2;

    public EquipmentAdapter(Context mContext, List<FactoryDetialBean.FilePathsBean> mDatas, AdapterItemClickListener<FactoryDetialBean.FilePathsBean> itemClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.itemClickListener = itemClickListener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than VIDEO, including IMG, gets the image layout and holder.
        if (viewType == VIDEO) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_equip_vido, null);
            return new EquipVideo(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_equip_img, null);
            return new EquipImg(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class instead of the view type; the two agree because each view
        // type creates exactly one holder class.
        if (holder instanceof EquipImg) {
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, mDatas.get(position).filepath, ((EquipImg) holder).img);
            ((EquipImg) holder).img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.itemClickListener(mDatas.get(position), position);
                }
            });
        } else if (holder instanceof EquipVideo) {
            ((EquipVideo) holder).video.backButton.setVisibility(View.GONE);
            ((EquipVideo) holder).video.setUp(mDatas.get(position).filepath, 1, "");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A case-sensitive substring test anywhere in the path: "a/b.jpg" and "x.PNG?w=1" give
        // IMG, while "c.Jpg", "d.jpeg" and "clip.mp4" give VIDEO.
        if (mDatas.get(position).filepath.contains(".PNG") ||
                mDatas.get(position).filepath.contains(".JPG") ||
                mDatas.get(position).filepath.contains(".png") ||
                mDatas.get(position).filepath.contains(".jpg")) {
            return IMG;
        } else {
            return VIDEO;
        }
    }

    /**
     * Holder for image rows; the ImageView is looked up once here and reused on every bind.
     */
    public class EquipImg extends RecyclerView.ViewHolder {
        ImageView img;

        public EquipImg(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.adapter_equip_img);
        }
    }

    /**
     * Holder for video rows, wrapping the JCVideoPlayerStandard found under the id videoplayer.
     */
    public class EquipVideo extends RecyclerView.ViewHolder {
        JCVideoPlayerStandard video;

        public EquipVideo(View itemView) {
            super(itemView);
            video = (JCVideoPlayerStandard) itemView.findViewById(R.id.videoplayer);
        }
    }


}
