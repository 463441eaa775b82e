/*
 * Binds the files attached to an order in the order list to rows. Each row shows the file name
 * and, in its image view, either the picture at the file's URL or an icon picked by the URL's
 * ending. Data comes from the inherited BaseAdapter list. Tapping the image sends the bean and its
 * position to the listener passed in.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class OrderFileAdapter extends BaseAdapter<OrderListBean.FileDetailListBean> {
    private Context mContext;
    /**
     * Called on an image tap without a null check, so callers must supply one.
     */
    private AdapterItemClickListener<OrderListBean.FileDetailListBean> itemClickListener;

    public OrderFileAdapter(int layoutId,Context mContext, AdapterItemClickListener<OrderListBean.FileDetailListBean> itemClickListener) {
        super(layoutId);
        this.mContext=mContext;
        this.itemClickListener=itemClickListener;

    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        final OrderListBean.FileDetailListBean bean=mDatas.get(position);
        TextView fileName=(TextView)holder.getView(R.id.adapter_wait_offer_file_text);
        fileName.setText(mDatas.get(position).fileName);
        ImageView img=(ImageView)holder.getView(R.id.adapter_wait_offer_file_img);
        // A missing URL gets the generic icon. Endings are compared case-sensitively, so
        // "plan.XLSX" or "photo.jpeg" also ends up with the generic icon.
        if(bean.fileUrl!=null) {
            if (bean.fileUrl.endsWith(".jpg") || bean.fileUrl.endsWith(".png") || bean.fileUrl.endsWith(".PNG") || bean.fileUrl.endsWith(".JPG")) {
                // Only .jpg and .png, in lower or upper case, load a thumbnail from the URL
                // itself.
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, bean.fileUrl, img, R.mipmap.more);
            } else if (bean.fileUrl.endsWith(".xlsx")) {
                img.setImageResource(R.mipmap.excel);
            } else if (bean.fileUrl.endsWith(".docx")) {
                img.setImageResource(R.mipmap.word);
            } else if (bean.fileUrl.endsWith(".rar")) {
                img.setImageResource(R.mipmap.zip);
            } else if (bean.fileUrl.endsWith(".pdf")) {
                img.setImageResource(R.mipmap.pdf);
            } else if (bean.fileUrl.endsWith(".pptx")) {
                img.setImageResource(R.mipmap.ppt);
            } else if (bean.fileUrl.endsWith(".mp4") || bean.fileUrl.endsWith(".avi")) {
                img.setImageResource(R.mipmap.video);
            } else if (bean.fileUrl.endsWith(".txt")) {
                img.setImageResource(R.mipmap.text);
            } else {
                img.setImageResource(R.mipmap.more);
            }
        } else {
            img.setImageResource(R.mipmap.more);
        }
        // Set again on each bind so a reused view reports its current row.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener(mDatas.get(position),position);
            }
        });
    }
}
