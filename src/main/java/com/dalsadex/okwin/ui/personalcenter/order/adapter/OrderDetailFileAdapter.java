/*
 * Binds each attachment of an order detail to a row. The file name goes in a text view, and the
 * image view shows either the picture itself or an icon chosen from the end of the file path. Rows
 * come from the data list inherited from BaseAdapter. A tap on the image hands the row's bean and
 * its position to the listener given at construction.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class OrderDetailFileAdapter extends BaseAdapter<OrderDetailBean.FileListBean> {
    private Context mContext;
    /**
     * Receives taps on a row's image. It is called with no null check, so it must be non-null
     * before any row is bound.
     */
    private AdapterItemClickListener<OrderDetailBean.FileListBean> itemClickListener;

    public OrderDetailFileAdapter(int layoutId, Context mContext, AdapterItemClickListener<OrderDetailBean.FileListBean> itemClickListener) {
        super(layoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        final OrderDetailBean.FileListBean bean=mDatas.get(position);
        TextView fileName=(TextView)holder.getView(R.id.order_detail_file_name);
        fileName.setText(mDatas.get(position).getFileName());
        ImageView img=(ImageView)holder.getView(R.id.order_detail_img);

        // A null path gets the generic icon. Matching is case-sensitive: only .jpg, .png and their
        // all-uppercase forms count as pictures. So "scan.Jpg" or "a.jpeg" falls through to the
        // generic icon, and so does "notes.PDF" for the document types.
        if(bean.getFilePath()!=null) {
            if (bean.getFilePath().endsWith(".jpg") || bean.getFilePath().endsWith(".png") || bean.getFilePath().endsWith(".JPG") || bean.getFilePath().endsWith(".PNG")) {
                // Pictures are loaded straight from the path through the GlideFactory picture
                // loader, passing the generic icon resource along with the target view.
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, bean.getFilePath(), img, R.mipmap.more);
            } else if (bean.getFilePath().endsWith(".xlsx")) {
                img.setImageResource(R.mipmap.excel);
            } else if (bean.getFilePath().endsWith(".docx")) {
                img.setImageResource(R.mipmap.word);
            } else if (bean.getFilePath().endsWith(".rar")) {
                img.setImageResource(R.mipmap.zip);
            } else if (bean.getFilePath().endsWith(".pdf")) {
                img.setImageResource(R.mipmap.pdf);
            } else if (bean.getFilePath().endsWith(".pptx")) {
                img.setImageResource(R.mipmap.ppt);
            } else if (bean.getFilePath().endsWith(".mp4") || bean.getFilePath().endsWith(".avi")) {
                img.setImageResource(R.mipmap.video);
            } else if (bean.getFilePath().endsWith(".txt")) {
                img.setImageResource(R.mipmap.text);
            } else {
                img.setImageResource(R.mipmap.more);
            }
        } else {
            img.setImageResource(R.mipmap.more);
        }
        // The listener is replaced on every bind, so a reused view reports only the row it
        // currently shows.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener(mDatas.get(position),position);
            }
        });
    }
}
