/*
 * Shows a list of File objects as swipe-to-delete rows. Each row's icon is chosen from the path's
 * suffix. Tapping the row body posts the file on EventBus. Tapping delete first reports the item
 * to the supplied listener and then drops it from the list. The adapter keeps its own context and
 * layout id because it inflates rows itself; DownFileAdapter creates one of these for each nested
 * file group.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.view.SwipeMenuLayout;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AdapterDownFileItem extends BaseAdapter<File> {
    private Context mContext;
    private int mLayoutId;
    private AdapterItemClickListener<File> itemClickListener;

    public AdapterDownFileItem(Context mContext, int mLayoutId, AdapterItemClickListener<File> itemClickListener) {
        super(mLayoutId);
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the
        // RecyclerView's layout params without attaching it to the parent here.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        BaseHolder baseViewHolder = new BaseHolder(view);
        return baseViewHolder;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {
        final File file = mDatas.get(position);
        ImageView img = (ImageView) holder.getView(R.id.adapter_down_file_item_img);
        TextView name = (TextView) holder.getView(R.id.adapter_down_file_item_name);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.adapter_down_file_linear);
        Button delete = (Button) holder.getView(R.id.btnDelete);
        SwipeMenuLayout rl = (SwipeMenuLayout) holder.getView(R.id.adapter_down_file_item_rl);
        name.setText(file.getName());
        // Checks run in order and the first match wins. They are case-sensitive, so only
        // ".jpg"/".png" in all lower or all upper case go to Glide, with R.mipmap.more passed
        // along. A name like "photo.Jpg" or "report.XLSX" falls through to the more icon.
        if (file.getPath().endsWith(".jpg") || file.getPath().endsWith(".png") || file.getPath().endsWith(".JPG") || file.getPath().endsWith(".PNG")) {
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, file.getPath(), img, R.mipmap.more);
        } else if (file.getPath().endsWith(".xlsx")) {
            img.setImageResource(R.mipmap.excel);
        } else if (file.getPath().endsWith(".docx")) {
            img.setImageResource(R.mipmap.word);
        } else if (file.getPath().endsWith(".rar")) {
            img.setImageResource(R.mipmap.zip);
        } else if (file.getPath().endsWith(".pdf")) {
            img.setImageResource(R.mipmap.pdf);
        } else if (file.getPath().endsWith(".pptx")) {
            img.setImageResource(R.mipmap.ppt);
        } else if (file.getPath().endsWith(".mp4") || file.getPath().endsWith(".avi")) {
            img.setImageResource(R.mipmap.video);
        } else if (file.getPath().endsWith(".txt")) {
            img.setImageResource(R.mipmap.text);
        } else {
            img.setImageResource(R.mipmap.more);
        }

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "点击监听");
                // The File itself is the event, so subscribers receive it by its type.
                EventBus.getDefault().post(file);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener gets the entry at the position captured when this row was bound.
                // The swipe menu is closed before the item is removed locally, and the listener
                // runs first, so the entry is still in mDatas when it is called.
                itemClickListener.itemClickListener(mDatas.get(position), position);
                rl.smoothClose();
                remove(position);
            }
        });
    }

    public void remove(int position) {
        // notifyDataSetChanged rebinds every row, which reattaches the click listeners with
        // current positions; e.g. removing index 1 from [a,b,c] leaves [a,c], and c is rebound at
        // position 1.
        mDatas.remove(position);
        notifyDataSetChanged();
    }


}
