/*
 * Binds an inspection record's attached files to rows, each showing a file name and an icon. The
 * icon is picked from the ending of fileUrl. Files ending in .jpg or .png are loaded from the URL
 * itself through the Glide factory. Known document, archive, video and text endings map to fixed
 * mipmaps, and any other ending gets the more icon.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.glide.GlideFactory;

public class InspectBillFileAdapter extends BaseAdapter<DeliverMessageBean.FileListBean> {

    private Context mContext;

    public InspectBillFileAdapter(int layoutId,Context context) {
        super(layoutId);
        mContext = context;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        DeliverMessageBean.FileListBean bean = mDatas.get(position);
        TextView fileName = (TextView) holder.getView(R.id.adapter_file_name);
        fileName.setText(mDatas.get(position).fileName);
        ImageView fileImg = (ImageView) holder.getView(R.id.adapter_file_img);
        // A null fileUrl shows the more icon.
        if (bean.fileUrl != null){
            // Matching is exact and case-sensitive, so photo.JPG or sheet.xls fall through to the
            // more icon, while report.pdf gets the pdf icon.
            if (bean.fileUrl.endsWith(".jpg") || bean.fileUrl.endsWith(".png")){
                // R.mipmap.more is passed to the picture loader along with the URL and the target
                // view.
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext,bean.fileUrl,fileImg,R.mipmap.more);

            } else {
                // Each branch sets an image resource directly, which replaces whatever image a
                // recycled row showed before.
                if (bean.fileUrl.endsWith(".xlsx")) {
                    fileImg.setImageResource(R.mipmap.excel);
                } else if (bean.fileUrl.endsWith(".docx")) {
                    fileImg.setImageResource(R.mipmap.word);
                } else if (bean.fileUrl.endsWith(".rar")) {
                    fileImg.setImageResource(R.mipmap.zip);
                } else if (bean.fileUrl.endsWith(".pdf")) {
                    fileImg.setImageResource(R.mipmap.pdf);
                } else if (bean.fileUrl.endsWith(".pptx")) {
                    fileImg.setImageResource(R.mipmap.ppt);
                } else if (bean.fileUrl.endsWith(".mp4") || bean.fileUrl.endsWith(".avi")) {
                    fileImg.setImageResource(R.mipmap.video);
                } else if (bean.fileUrl.endsWith(".txt")) {
                    fileImg.setImageResource(R.mipmap.text);
                } else {
                    fileImg.setImageResource(R.mipmap.more);
                }
            }
        } else {
            fileImg.setImageResource(R.mipmap.more);
        }

    }
}
