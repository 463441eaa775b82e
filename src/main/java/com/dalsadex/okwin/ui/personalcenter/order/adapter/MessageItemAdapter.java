/*
 * Shows a list of file attachments, one row each, with a checkbox, the file name, a size text and
 * an icon picked from the end of the file URL. Selection is kept in maps by position, not in the
 * checkboxes. addDatas seeds the first batch as unchecked, and each click updates the flags so
 * that at most one is true. Each bind then copies the row's flag into its checkbox. After a click
 * the adapter posts an EventBusMessageItemBean on the default EventBus, passes the position given
 * at construction to IsHaveListener, and redraws every row.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.MessageBean;
import com.dalsadex.okwin.eventbus.EventBusMessageItemBean;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.utils.FileSizeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageItemAdapter extends BaseAdapter<MessageBean.DetailVOListBean> {
    /**
     * Selection flag per adapter position. The click handler leaves at most one entry true, and
     * each bind reads the entry back into that row's checkbox.
     */
    Map<Integer, Boolean> maps = new HashMap<>();
    /**
     * Chooses whether bound rows keep their selection flag; setHaveSelct can change it after
     * construction.
     */
    private boolean isHaveSelct = false;
    private IsHaveListener haveListener;
    /**
     * Index handed back unchanged to haveListener after every click; nothing in the adapter
     * changes it.
     */
    private int nowPosition = 0;
    /**
     * Lets addDatas seed flags only for the first batch it receives.
     */
    private boolean isFirst = true;
    /**
     * Copied into the general event posted after each click.
     */
    private String type;


    public MessageItemAdapter(int layoutId, boolean isHaveSelct, int postion, IsHaveListener haveListener, String type) {
        super(layoutId);
        this.isHaveSelct = isHaveSelct;
        this.haveListener = haveListener;
        this.nowPosition = postion;
        this.type = type;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {
        final MessageBean.DetailVOListBean itemBean = mDatas.get(position);
        final RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.adapter_message_item_rl);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.adapter_message_cb);
        checkBox.setTag(position);
        TextView name = (TextView) holder.getView(R.id.adapter_message_file_name);
        name.setText(mDatas.get(position).fileName);
        TextView size = (TextView) holder.getView(R.id.adapter_message_file_size);
        ImageView head = (ImageView) holder.getView(R.id.adapter_message_file_head);
        if (itemBean.fileUrl != null) {
            // Only .jpg and .png, in all-lower or all-upper case, go through the Glide loader with
            // R.mipmap.more passed along. The other extensions match lower case only, so a file
            // ending in .PDF or .Jpg falls through to the more icon.
            if (itemBean.fileUrl.endsWith(".jpg") || itemBean.fileUrl.endsWith(".png") || itemBean.fileUrl.endsWith(".PNG") || itemBean.fileUrl.endsWith(".JPG")) {
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(MyApplication.context, itemBean.fileUrl, head, R.mipmap.more);
            } else if (itemBean.fileUrl.endsWith(".xlsx") || itemBean.fileUrl.endsWith(".xls")) {
                head.setImageResource(R.mipmap.excel);
            } else if (itemBean.fileUrl.endsWith(".docx") || itemBean.fileUrl.endsWith(".doc")) {
                head.setImageResource(R.mipmap.word);
            } else if (itemBean.fileUrl.endsWith(".rar")) {
                head.setImageResource(R.mipmap.zip);
            } else if (itemBean.fileUrl.endsWith(".pdf")) {
                head.setImageResource(R.mipmap.pdf);
            } else if (itemBean.fileUrl.endsWith(".pptx")) {
                head.setImageResource(R.mipmap.ppt);
            } else if (itemBean.fileUrl.endsWith(".mp4") || itemBean.fileUrl.endsWith(".avi")) {
                head.setImageResource(R.mipmap.video);
            } else if (itemBean.fileUrl.endsWith(".txt")) {
                head.setImageResource(R.mipmap.text);
            } else {
                head.setImageResource(R.mipmap.more);
            }
        }else {
            head.setImageResource(R.mipmap.more);
        }
        // With no size the text view keeps whatever it showed before. Otherwise it shows
        // FileSizeUtil's result with M appended.
        if (itemBean.fileSize != null) {
            size.setText(FileSizeUtil.getFileSize(itemBean.fileSize) + "M");
        }
        // With selection mode off, the row's flag is reset on every bind. After the rebind that
        // follows a click, this row shows unchecked again.
        if (!isHaveSelct) {
            maps.put(position, false);
        }
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox holds the state from the last bind, so this branch means the row
                // was selected, and its flag is cleared. Otherwise the row becomes the only true
                // flag: with {0:true, 1:false}, a tap on row 1 leaves {0:false, 1:true}.
                if (checkBox.isChecked()) {
                    maps.put(position, false);
                    //选择了
                    EventBusMessageItemBean eventBusMessageItemBean = new EventBusMessageItemBean();
                    // This extra event is posted only on the deselect path, before the general
                    // event below. It says checked true and has no type set.
                    eventBusMessageItemBean.postion = position;
                    eventBusMessageItemBean.checked = true;
                    eventBusMessageItemBean.itemBean = mDatas.get(position);
                    eventBusMessageItemBean.permissions = mDatas.get(position).viewScope;
                    eventBusMessageItemBean.userId = mDatas.get(position).createUserId;
                    EventBus.getDefault().post(eventBusMessageItemBean);
                } else {
                    maps.put(position, true);
                    // Overwriting keys that already exist is not a structural change to a HashMap,
                    // so these writes during the entrySet loop do not throw
                    // ConcurrentModificationException.
                    for (Map.Entry<Integer, Boolean> entry : maps.entrySet()) {
                        if (entry.getKey() != position) {
                            maps.put(entry.getKey(), false);
                        }
                    }
                }
                EventBusMessageItemBean eventBusMessageItemBean = new EventBusMessageItemBean();
                eventBusMessageItemBean.type = type;
                // Since at most one flag is ever true, this tells select from deselect. Tapping
                // selected row 1 leaves {0:false, 1:false}, so the event says checked false.
                if (maps.containsValue(true)) {
                    //选择了
                    eventBusMessageItemBean.postion = position;
                    eventBusMessageItemBean.checked = true;
                    eventBusMessageItemBean.itemBean = mDatas.get(position);
                    eventBusMessageItemBean.permissions = mDatas.get(position).viewScope;
                    eventBusMessageItemBean.userId = mDatas.get(position).createUserId;
                    EventBus.getDefault().post(eventBusMessageItemBean);
                    // Called with the constructor's position whichever way the click went.
                    haveListener.isHave(nowPosition);
                } else {
                    //没选择
                    eventBusMessageItemBean.postion = position;
                    eventBusMessageItemBean.checked = false;
                    eventBusMessageItemBean.itemBean = mDatas.get(position);
                    eventBusMessageItemBean.permissions = mDatas.get(position).viewScope;
                    eventBusMessageItemBean.userId = mDatas.get(position).createUserId;
                    EventBus.getDefault().post(eventBusMessageItemBean);
                    haveListener.isHave(nowPosition);
                }
                // Rebinds every row so each checkbox is set from maps again; this is how the other
                // rows lose their check mark.
                notifyDataSetChanged();
            }
        });
        if (maps != null) {
            // A position that no load seeded has no flag yet and counts as unchecked.
            if (Boolean.TRUE.equals(maps.get(position))) {
                //选择了
                checkBox.setChecked(true);
            } else {
                //没选择
                checkBox.setChecked(false);
            }
        }
    }

    @Override
    public void addDatas(List<MessageBean.DetailVOListBean> datas) {
        super.addDatas(datas);
        //默认全都没选中
        if (isFirst) {
            isFirst = false;
            // Keys run from 0 to size-1 of this first batch only. Rows added by later calls get no
            // key until they are bound.
            for (int i = 0; i < datas.size(); i++) {
                maps.put(i, false);
            }
        }
    }

    /**
     * Changes whether bound rows may keep a true flag, and rebinds all rows at once so the change
     * shows.
     */
    public void setHaveSelct(boolean isHaveSelct) {
        this.isHaveSelct = isHaveSelct;
        notifyDataSetChanged();
    }


    /**
     * Callback run after every row click with the index the adapter was built with.
     */
    public interface IsHaveListener {
        void isHave(int position);
    }
}
