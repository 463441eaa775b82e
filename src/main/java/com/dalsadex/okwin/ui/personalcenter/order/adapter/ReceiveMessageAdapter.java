/*
 * Lists received messages. Each row shows the time and sender, a version number, an optional
 * amount and remark, an optional message type label, and a nested list of detail lines drawn by a
 * MessageItemAdapter. One child adapter is cached per row position in maps, and each child gets
 * this class as its IsHaveListener. A selection in any row therefore calls isHave, and the parent
 * marks only that position's child as holding the selection. Data grows only through addData and
 * empties through clear, which also drops the cached children.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.MessageBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.utils.MathUtil;
import com.dalsadex.okwin.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReceiveMessageAdapter extends RecyclerView.Adapter<ReceiveMessageAdapter.ReceiveMessageHolder> implements MessageItemAdapter.IsHaveListener {
    private Context mContext;
    private List<MessageBean> mDatas;
    /**
     * Holds whichever child adapter was bound last; each bind overwrites it.
     */
    private MessageItemAdapter itemAdapter;
    /**
     * Child adapters by row position, created on the first bind of a position and reused on later
     * binds of it.
     */
    private Map<Integer, MessageItemAdapter> maps;
    private Map<Integer, Boolean> isHaveMaps;
    /**
     * Read only when a child adapter is created, so changing it after a position's first bind does
     * not reach that position's cached child.
     */
    public boolean isHaveSelect = false;
    public String type;
    /**
     * Only "9" shows the message type label; the value is set through setTabKey.
     */
    public String tabKey = "";

    public ReceiveMessageAdapter(Context mContext, String type) {
        this.mContext = mContext;
        this.mDatas = new ArrayList<>();
        this.maps = new HashMap<>();
        this.isHaveMaps = new HashMap<>();
        this.type = type;
    }

    @Override
    public ReceiveMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_receive_message, null);
        return new ReceiveMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiveMessageHolder holder, final int position) {
        // Guards against binding while the list is empty.
        if (mDatas.size() <= 0) {
            return;
        }
        final MessageBean bean = mDatas.get(position);

        holder.itemTime.setText(bean.createDate + " " + bean.createUserName);
        holder.itemName.setText(bean.versionNo);
        // Reusing the cached child keeps its selection state across rebinds of the same position.
        itemAdapter = maps.get(position);
        if (itemAdapter == null) {
            itemAdapter = new MessageItemAdapter(R.layout.adapter_message_item, isHaveSelect, position, this, type);
            maps.put(position, itemAdapter);
        }
        if (bean.amount != null) {
            holder.amountText.setVisibility(View.VISIBLE);
            holder.amount.setVisibility(View.VISIBLE);
            holder.amount.setText(mContext.getResources().getString(R.string.money_f) + MathUtil.getStr(bean.amount));
        } else {
            holder.amountText.setVisibility(View.GONE);
            holder.amount.setVisibility(View.GONE);
        }

        holder.itemRV.setAdapter(itemAdapter);
        holder.itemRV.setLayoutManager(new LinearLayoutManager(mContext));
        // The refill happens on every bind, and the cached child may still hold data from an
        // earlier bind of this position, so it is cleared first.
        itemAdapter.clearDatas();
        itemAdapter.addDatas(bean.detailVOList);
        // Position 0 uses the up shape background and every later row uses the down shape.
        if (position == 0) {
            holder.itemRL.setBackgroundResource(R.drawable.place_order_up_shape);
        } else {
            holder.itemRL.setBackgroundResource(R.drawable.place_order_down_shape);
        }
        if (bean.description != null && !TextUtils.isEmpty(bean.description)) {
            holder.remarks.setVisibility(View.VISIBLE);
            holder.remarks.setText(mContext.getResources().getString(R.string.remarks) + bean.description);
        } else {
            holder.remarks.setVisibility(View.GONE);
        }

        // The label is hidden and blanked first, then shown only when taxType is non-empty. Its
        // text is the dataValue of the MyApplication.getMessageType() entry whose dataKey equals
        // taxType. The loop does not stop at a match, so the last matching entry wins, and with no
        // match the label stays visible but empty.
        if ("9".equals(tabKey)) {
            holder.messageType.setVisibility(View.GONE);
            holder.messageType.setText("");
            if (bean.taxType != null && !TextUtils.isEmpty(bean.taxType)) {
                holder.messageType.setVisibility(View.VISIBLE);
                List<OneColumnBean> datas = MyApplication.getMessageType();
                for (OneColumnBean oneColumnBean : datas) {
                    if (oneColumnBean.dataKey.equals(bean.taxType)) {
                        holder.messageType.setText(oneColumnBean.dataValue);
                    }
                }
            }

        } else {
            holder.messageType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView only reuses a holder for the
        // same position, so each row keeps its own nested list view.
        return position;
    }

    @Override
    public int getItemCount() {
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        }
        return 0;
    }

    class ReceiveMessageHolder extends RecyclerView.ViewHolder {
        MyRecyclerView itemRV;
        TextView itemName;
        TextView itemTime;
        RelativeLayout itemRL;
        TextView amountText, amount;
        TextView remarks, messageType;

        public ReceiveMessageHolder(View view) {
            super(view);
            itemRV = (MyRecyclerView) view.findViewById(R.id.adapter_message_rv);
            itemName = (TextView) view.findViewById(R.id.adapter_message_name);
            itemTime = (TextView) view.findViewById(R.id.adapter_message_time);
            itemRL = (RelativeLayout) view.findViewById(R.id.adapter_message_item_rl);
            amountText = (TextView) view.findViewById(R.id.adapter_message_amount_text);
            amount = (TextView) view.findViewById(R.id.adapter_message_amount);
            remarks = (TextView) view.findViewById(R.id.adapter_message_remarks);
            messageType = (TextView) view.findViewById(R.id.adapter_message_type);
        }
    }


    /**
     * Dropping maps as well means rows bound after a reload get new child adapters built with the
     * current isHaveSelect and type.
     */
    public void clear() {
        mDatas.clear();
        maps.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MessageBean> list) {
        // A null or empty list is ignored without a refresh.
        if (list == null || list.size() <= 0) {
            return;
        }
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Walks every cached child: the one at the given position is set to true and all others to
     * false, so at most one row reports a selection. Positions never bound have no child and are
     * not touched.
     */
    @Override
    public void isHave(int position) {
        Set<Map.Entry<Integer, MessageItemAdapter>> set = maps.entrySet();
        for (Map.Entry<Integer, MessageItemAdapter> en : set) {
            if (en.getKey().intValue() == position) {
                en.getValue().setHaveSelct(true);
            } else {
                en.getValue().setHaveSelct(false);
            }
        }
    }

    /**
     * Does not refresh by itself; the label changes on the next bind, for example after addData or
     * clear.
     */
    public void setTabKey(String key) {
        tabKey = key;
    }
}
