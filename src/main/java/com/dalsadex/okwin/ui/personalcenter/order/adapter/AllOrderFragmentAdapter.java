/*
 * Shows a list of orders in a RecyclerView, where each row's look follows the order's status code.
 * getItemViewType returns orderStatus as the view type, onCreateViewHolder inflates the matching
 * layout into a holder class, and onBindViewHolder picks its branch by the holder's class. Rows
 * are filled from the shared mDatas list, which addDatas appends to and clearDatas empties. Each
 * row builds a fresh horizontal file list and looks up its category labels in lists held by
 * MyApplication. Row taps go to the AdapterItemClickListener; buttons, file taps and progress
 * panels go to named methods of the OrderBtListener, each given the bean and its bind-time
 * position.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.OrderBtListener;
import com.dalsadex.okwin.utils.MathUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance keeps one growing list of beans and two callback objects for as long as it is
 * attached. The inner holder classes below each cache the views one bind branch writes to, for one
 * row layout variant.
 */
public class AllOrderFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate every row layout, to build the nested file adapters and layout managers, and
     * to read the currency and progress label strings.
     */
    private Context mContext;
    /**
     * Backing list for every row. It is created once in the constructor, so it is never null, and
     * it changes only through addDatas and clearDatas. Positions passed to onBindViewHolder and
     * getItemViewType index into it.
     */
    private List<OrderListBean> mDatas;
    /**
     * Receives taps on the main area of a row (for status 5, the title layout), with the bean and
     * the position it was bound at.
     */
    private AdapterItemClickListener<OrderListBean> itemClickListener;
    /**
     * Receives every other action a row offers: message, place, cancel, pay, payment, evaluate,
     * inspection, progress, handle, chargeback, resend, and taps on single files in the nested
     * lists.
     */
    private OrderBtListener<OrderListBean> btListener;
    /**
     * Stores the context and both listeners as given. Neither listener is checked for null, so a
     * null one fails only when a tap reaches it. The list starts empty, so no rows show until
     * addDatas gets a non-empty list.
     */
    public AllOrderFragmentAdapter(Context context, AdapterItemClickListener<OrderListBean> listener, OrderBtListener<OrderListBean> btListener){
        this.mContext=context;
        this.itemClickListener=listener;
        this.btListener=btListener;
        mDatas = new ArrayList<>();
    }
    /**
     * Maps a status code to a layout and a holder. Several statuses share a layout but get their
     * own holder class: 5 and 6 use the deliver layout, 7 and 8 the statement layout, and 22 and
     * 23 the chargeback layout. Statuses 21 and 24 share both layout and holder. Because the view
     * type is the raw status, RecyclerView still keeps them in separate recycle pools. Each
     * inflate passes false so that RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Codes are tested one by one. Each code appears in only one branch, so the order of these
        // tests does not change the result.
        if (viewType == 1){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_order_wait_offer,parent,false);
            return new WaitOfferHolder(view);
        }
        else if (viewType == 2){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_order_wait_place_order,parent,false);
            return new WaitPlaceOrderHolder(view);
        }
        else if (viewType == 3){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_wait_recive_order,parent,false);
            return new WaitReceiveOrderHolder(view);
        }
        else if (viewType == 4){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_wait_testing,parent,false);
            return new WaitTestingHolder(view);
        }
        else if (viewType == 5){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_wait_deliver,parent,false);
            return new WaitDeliverHolder(view);
        }
        else if (viewType == 6){
            // Status 6 inflates the same layout as status 5 but binds through WaitPaymentHolder.
            // That holder reads a partly different set of views and wires the pay button that the
            // status 5 branch hides.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_wait_deliver,parent,false);
            return new WaitPaymentHolder(view);
        }
        else if (viewType == 7){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_already_statement,parent,false);
            return new WaitStatementHolder(view);
        }
        else if (viewType == 8){
            // Status 8 shares the layout and field set of status 7. In effect, only the status
            // label written at bind time differs.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_already_statement,parent,false);
            return new AlreadyStatementHolder(view);
        }
        else if (viewType == 23){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_chargeback_in_progress,parent,false);
            return new ChargebackingHolder(view);
        }
        else if (viewType == 22){
           view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_chargeback_in_progress,parent,false);
            return new AlreadyChargebackHolder(view);
        }
        else if (viewType == 24){
            // Statuses 24 and 21 build the same holder type. The bind branch tells them apart by
            // reading orderStatus again to choose the label.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_over_time,parent,false);
            return new AlreadyBeyoundTimeHolder(view);
        }
        else if (viewType == 21){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_over_time,parent,false);
            return new AlreadyBeyoundTimeHolder(view);
        }

        // Any other view type gets a bare, empty View, including the 0 that getItemViewType
        // returns on an empty list. onBindViewHolder has no branch for EmptyHolder, so such a row
        // stays blank.
        return new EmptyHolder(new View(mContext));
    }

    /**
     * Fills a holder from mDatas.get(position), choosing the branch by the holder's class rather
     * than checking the status again. Most branches follow one pattern: status label, name, code,
     * date, quantity, price, a fresh nested file list, listeners, the two category labels and,
     * where present, a progress panel. Every listener captures bean and the bind-time position, so
     * a click reports where the row was when last bound. addDatas rebinds all rows through
     * notifyDataSetChanged, which keeps these in step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the anonymous listeners below can capture it; it stays the bean this
        // row showed when bound.
        final OrderListBean bean = mDatas.get(position);
        if (holder instanceof WaitOfferHolder){
            WaitOfferHolder wholder= (WaitOfferHolder) holder;
            // Keeps the first ten characters of createDate. A null date, or one shorter than ten
            // characters, throws here and aborts the bind. Every branch except status 4 cuts the
            // date without a null check.
            wholder.createTime.setText(bean.createDate.substring(0,10));
            wholder.projectName.setText(bean.name);
            wholder.orderStatu.setText(R.string.adapter_order_statu_one);
            wholder.orderCode.setText(bean.code);
            // The quantity label is an "x", the quantity, then whatever UiniCodeUtil.getUini
            // returns for unitCode. A quantity of 3 gives "x3" followed by that unit text.
            wholder.orderNumber.setText("x"+bean.quantity +UiniCodeUtil.getUini(bean.unitCode));
            // A tap on the row container hands the captured bean and position to
            // itemClickListener.
            wholder.mRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            // A new OrderFileAdapter is built on every bind, so the nested list never carries
            // files over from a recycled row. Inside its callback, the parameter named position
            // shadows the row position, so seeFile gets the index that OrderFileAdapter reports,
            // not the order's place in this list.
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            // The nested file list scrolls sideways. A fresh manager is attached on each bind,
            // alongside the fresh adapter.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(mDatas.get(position).fileDetailList);
            // The count label is written only when the list exists: 3 files give "文档3". With a
            // null list, the label keeps whatever text the view already had, from the layout or
            // from an earlier bind of this holder.
            if (mDatas.get(position).fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            wholder.recieveMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            // Looks up the display text for businessScope in MyApplication's parent column list.
            // The loop never breaks, so with duplicate keys the last match wins, and with no match
            // typeOne keeps its earlier text. dataKey is the receiver of equals, so each entry
            // needs a non-null dataKey; a null businessScope simply matches nothing.
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            // typeTwo is shown only for a non-empty demandScope, and its text comes from
            // MyApplication's type column list by the same last-match lookup. An empty or null
            // scope hides it. A scope with no match leaves the view shown with its earlier text.
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }

        }
        else if (holder instanceof WaitPlaceOrderHolder){
            // Status 2 row: the same core fields as status 1, plus a price and a place button.
            WaitPlaceOrderHolder wholder = (WaitPlaceOrderHolder) holder;
            wholder.orderStatu.setText(R.string.order_detail_statu_place);
            // The price label is the currency prefix string followed by
            // MathUtil.getStr(totalPrice). Every branch that shows a price uses this same form.
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            wholder.orderCode.setText(bean.code);
            wholder.projectName.setText(bean.name);
            wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));

            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(mDatas.get(position).fileDetailList);
            if (mDatas.get(position).fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            // For this status, the row container is waitOfferRL; its tap goes to
            // itemClickListener, just as mRL does for status 1.
            wholder.waitOfferRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            // placeBt is the only view in this adapter that reaches btListener.placeOrder.
            wholder.placeBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.placeOrder(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
        }
        else if (holder instanceof WaitReceiveOrderHolder){
            // Status 3 row: the same core fields, with money in orderMoney and the file count in
            // mFileNumber, plus a cancel button.
            WaitReceiveOrderHolder wholder = (WaitReceiveOrderHolder) holder;
            wholder.orderStatu.setText(R.string.order_detail_statu_recieve);
            wholder.orderSubTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity+UiniCodeUtil.getUini(bean.unitCode));
            wholder.orderMoney.setText(mContext.getResources().getString(R.string.money_f)+MathUtil.getStr(bean.totalPrice));
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(mDatas.get(position).fileDetailList);
            if (mDatas.get(position).fileDetailList!=null){
                wholder.mFileNumber.setText("文档"+bean.fileDetailList.size());
            }
            wholder.reciveRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            // cancelBt is the only view here that reaches btListener.cancelOrder.
            wholder.cancelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.cancelOrder(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
        }
        else if (holder instanceof WaitTestingHolder){
            // Status 4 row. It adds a progress panel, and it is the only branch that checks
            // createDate for null before cutting it.
            WaitTestingHolder wholder = (WaitTestingHolder) holder;
            wholder.orderStatu.setText(R.string.order_detail_statu_test);
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            // The null check covers only a missing date. substring still throws for a date shorter
            // than ten characters, and a null date leaves subTime with its earlier text.
            if (bean.createDate!=null&&!TextUtils.isEmpty(bean.createDate.substring(0,10)))
                wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);
            if (bean.fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            wholder.mContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            wholder.upVoucherBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goPay(bean,position);
                }
            });
            wholder.upVoucherBt.setVisibility(View.GONE);
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            // The progress panel appears only when progress is above zero and orderProgressVO is
            // present. For example, progress 35 with a VO shows it, while 0, null or a missing VO
            // hides it. Both else branches set GONE because a recycled holder may still show the
            // panel from an earlier order of the same status.
            if (bean.progress!=null && Integer.valueOf(bean.progress)>0){
                if (bean.orderProgressVO!=null){
                    wholder.progressRL.setVisibility(View.VISIBLE);
                    // Progress line: today label, todayRealProgress, "% ", history label,
                    // historyAddProgress, "%". Values 12 and 40 give the today label, "12% ", the
                    // history label, then "40%". The VO's createDate is shown as is, without
                    // cutting.
                    wholder.progressName.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                    wholder.progressTime.setText(bean.orderProgressVO.createDate);
                }else {
                    wholder.progressRL.setVisibility(View.GONE);
                }

            }else {
                wholder.progressRL.setVisibility(View.GONE);
            }
            // The listener is set even when the panel is hidden. A GONE view takes no taps, so
            // seeProgress fires only for rows that show the panel.
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.seeProgress(bean,position);
                }
            });

        }
        else if (holder instanceof WaitDeliverHolder){
            // Status 5 row. In this holder, progressRL and inspectionRL are found by the same id,
            // so both names point to one view, and the later visibility call in this branch
            // decides whether it shows.
            final WaitDeliverHolder wholder = (WaitDeliverHolder) holder;
            wholder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            wholder.orderStatu.setText(R.string.order_detail_statu_delivert);
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);
            if (bean.fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            // The deliverState block further down sets this same view's visibility again and
            // overrides this VISIBLE; a row with deliverState "1" ends up hidden.
            wholder.progressRL.setVisibility(View.VISIBLE);
            // payBt is hidden for status 5. Status 6 inflates the same layout, keeps that view id
            // as paymentBt, and wires it to btListener.payment.
            wholder.payBt.setVisibility(View.GONE);

            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            wholder.upVoucherBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goPay(bean,position);
                }
            });
            wholder.upVoucherBt.setVisibility(View.GONE);
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            // The same two-step progress rule as status 4, applied here to progressContainer.
            if (bean.progress!=null &&Integer.valueOf(bean.progress)>0){
                if (bean.orderProgressVO!=null){
                    wholder.progressContainer.setVisibility(View.VISIBLE);
                    wholder.progressName.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                    wholder.progressTime.setText(bean.orderProgressVO.createDate);
                }else {
                    wholder.progressContainer.setVisibility(View.GONE);
                }
            }else {
                wholder.progressContainer.setVisibility(View.GONE);
            }
            // In this branch, progressContainer carries seeProgress, while taps on progressRL go
            // to goInspection through inspectionRL below.
            wholder.progressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.seeProgress(bean,position);
                }
            });
            // deliverState selects the inspection panel. "2" shows it with payment_text and the
            // inspection-to label, "1" hides it, and any other value shows it with the waiting
            // text and the history label. deliverState must be non-null, since equals is called on
            // it.
            if (bean.deliverState.equals("2")){
                wholder.inspectionRL.setVisibility(View.VISIBLE);
                wholder.contentText.setText(R.string.payment_text);
                wholder.deliverSee.setText(R.string.order_detail_inspection_to);
            }else if (bean.deliverState.equals("1")){
                wholder.inspectionRL.setVisibility(View.GONE);
            }else {
                wholder.inspectionRL.setVisibility(View.VISIBLE);
                wholder.contentText.setText(R.string.order_detail_wait_text);
                wholder.deliverSee.setText(R.string.hinstory_deliver);
            }

            // inspectionRL is the same view as progressRL, so this goInspection listener serves
            // that panel whatever the earlier lines set.
            wholder.inspectionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goInspection(bean,position);
                }
            });
        }
        else if (holder instanceof WaitPaymentHolder){
            // Status 6 row on the deliver layout. The inspection area always gets fixed texts
            // here, and its visibility follows progress alone, without orderProgressVO.
            WaitPaymentHolder wholder = (WaitPaymentHolder) holder;
            wholder.orderStatu.setText(R.string.order_detail_statu_sf);
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);
            if (bean.fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            // progressRL shows for any progress above zero, even with no orderProgressVO. The
            // separate progressContainer check further down also needs the VO.
            if (bean.progress!=null && Integer.valueOf(bean.progress)>0){
                wholder.progressRL.setVisibility(View.VISIBLE);
            }else {
                wholder.progressRL.setVisibility(View.GONE);
            }
            // These two texts are fixed for status 6; for status 5, deliverState chooses them.
            wholder.contentText.setText(R.string.adapter_deliver_content);
            wholder.deliverSee.setText(R.string.history_see);
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            wholder.upVoucherBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goPay(bean,position);
                }
            });
            wholder.upVoucherBt.setVisibility(View.GONE);
            // This branch never changes paymentBt's visibility, so it keeps the layout's setting.
            // Its taps go to btListener.payment.
            wholder.paymentBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.payment(bean,position);
                }
            });
            wholder.progressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.seeProgress(bean,position);
                }
            });
            // progressRL and seeProgressRL hold the same view because they share an id, so a tap
            // here calls goInspection; seeProgress is set on progressContainer just above.
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goInspection(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            // The same progress rule as status 4, applied to progressContainer, with the label
            // text written into progressName.
            if (bean.progress!=null &&Integer.valueOf(bean.progress)>0){
                if (bean.orderProgressVO!=null){
                    wholder.progressContainer.setVisibility(View.VISIBLE);
                    wholder.progressName.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                    wholder.progressTime.setText(bean.orderProgressVO.createDate);
                }else {
                    wholder.progressContainer.setVisibility(View.GONE);
                }
            }else {
                wholder.progressContainer.setVisibility(View.GONE);
            }
            // container is the row root for status 6; its tap goes to itemClickListener.
            wholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
        }
        else if (holder instanceof WaitStatementHolder){
            // Status 7 row on the statement layout; apart from the status label, it binds like
            // status 8 below.
            WaitStatementHolder wholder = (WaitStatementHolder) holder;
            wholder.orderStatu.setText(R.string.order_detail_statu_wait_statement);
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            wholder.orderSubTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            // When a VO exists, the progress text is written even if the panel below ends up
            // hidden, so for progress zero the text is set but not seen.
            if (bean.orderProgressVO!=null){
                wholder.progerssText.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                wholder.progressTime.setText(bean.orderProgressVO.createDate);
            }
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);

            if (bean.fileDetailList!=null){
                wholder.mFileNumber.setText("文档"+bean.fileDetailList.size());
            }
            // progressRL follows progress alone, as for status 6; its taps go to goInspection.
            if (bean.progress!=null && Integer.valueOf(bean.progress)>0){
                wholder.progressRL.setVisibility(View.VISIBLE);
            }else {
                wholder.progressRL.setVisibility(View.GONE);
            }
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            // The evaluate button's label depends only on whether appraiseVOMap is present:
            // present gives the see-evaluation text, null gives the evaluate text. Both cases call
            // btListener.evaluate, so that method must tell them apart from the bean.
            if (bean.appraiseVOMap!=null){
                wholder.evaluateBt.setText(R.string.order_list_see_evaluate);
            }else {
                wholder.evaluateBt.setText(R.string.adapter_order_statement_evaluate);
            }
            wholder.evaluateBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.evaluate(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            if (bean.progress!=null &&Integer.valueOf(bean.progress)>0){
                if (bean.orderProgressVO!=null){
                    wholder.progressContainer.setVisibility(View.VISIBLE);
                    wholder.progerssText.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                    wholder.progressTime.setText(bean.orderProgressVO.createDate);
                }else {
                    wholder.progressContainer.setVisibility(View.GONE);
                }
            }else {
                wholder.progressContainer.setVisibility(View.GONE);
            }
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goInspection(bean,position);
                }
            });
            wholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            wholder.progressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.seeProgress(bean,position);
                }
            });
        }
        else if (holder instanceof AlreadyStatementHolder){
            // Status 8 row, with the same fields and layout as status 7.
            AlreadyStatementHolder wholder = (AlreadyStatementHolder) holder;
            wholder.orderStatu.setText(R.string.order_detail_statu_statement);
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            wholder.orderSubTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            if (bean.orderProgressVO!=null){
                wholder.progerssText.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                wholder.progressTime.setText(bean.orderProgressVO.createDate);
            }
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);

            if (bean.fileDetailList!=null){
                wholder.mFileNumber.setText("文档"+bean.fileDetailList.size());
            }
            if (bean.progress!=null && Integer.valueOf(bean.progress)>0){
                wholder.progressRL.setVisibility(View.VISIBLE);
            }else {
                wholder.progressRL.setVisibility(View.GONE);
            }
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goInspection(bean,position);
                }
            });
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            if (bean.appraiseVOMap!=null){
                wholder.evaluateBt.setText(R.string.order_list_see_evaluate);
            }else {
                wholder.evaluateBt.setText(R.string.adapter_order_statement_evaluate);
            }
            wholder.evaluateBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.evaluate(bean,position);

                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            if (bean.progress!=null &&Integer.valueOf(bean.progress)>0){
                if (bean.orderProgressVO!=null){
                    wholder.progressContainer.setVisibility(View.VISIBLE);
                    wholder.progerssText.setText(mContext.getResources().getString(R.string.today_number)+ bean.orderProgressVO.todayRealProgress+"% "+ mContext.getResources().getString(R.string.hisntory_number)+ bean.orderProgressVO.historyAddProgress+"%");
                    wholder.progressTime.setText(bean.orderProgressVO.createDate);
                }else {
                    wholder.progressContainer.setVisibility(View.GONE);
                }

            }else {
                wholder.progressContainer.setVisibility(View.GONE);
            }
            wholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });

            // A view holds one click listener, so this call replaces the one set on progressRL
            // above; the action is the same goInspection.
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.goInspection(bean,position);
                }
            });
            wholder.progressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.seeProgress(bean,position);
                }
            });

        }
        else if (holder instanceof AlreadyBeyoundTimeHolder){
            // Handles both 21 and 24: orderStatu gets the cancelled label for 21 and the overtime
            // label for 24. onCreateViewHolder builds this holder only for those two codes, so one
            // of the two labels always applies.
            AlreadyBeyoundTimeHolder wholder = (AlreadyBeyoundTimeHolder) holder;
            wholder.projectName.setText(bean.name);
            if (bean.orderStatus==21)
                wholder.orderStatu.setText(R.string.order_detail_statu_already_cancel);
            if (bean.orderStatus==24)
                wholder.orderStatu.setText(R.string.order_detail_statu_overtime);
            wholder.orderCode.setText(bean.code);
            wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity + UiniCodeUtil.getUini(bean.unitCode));
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);
            if (bean.fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            wholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            // againSend forwards to btListener.againSend; only this row type offers it.
            wholder.againSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.againSend(bean,position);
                }
            });
            // The price is written only for a non-empty totalPrice; otherwise orderMoney keeps its
            // earlier text. Other branches pass totalPrice to MathUtil.getStr without this check.
            if (bean.totalPrice!=null&&!TextUtils.isEmpty(bean.totalPrice))
                wholder.orderMoney.setText(mContext.getResources().getString(R.string.money_f)+MathUtil.getStr(bean.totalPrice));

        }
        else if (holder instanceof ChargebackingHolder){
            // Status 23 row on the chargeback layout.
            ChargebackingHolder wholder = (ChargebackingHolder) holder;
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            wholder.orderStatu.setText(R.string.order_detail_statu_chargebacking);
            wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity+UiniCodeUtil.getUini(bean.unitCode));
            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);

            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);
            if (bean.fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            // The layout's deliver text views hold the chargeback texts here: the see label shows
            // the chargeback-in-progress text, and the plain label shows the reason heading.
            wholder.chargeback.setText(R.string.order_detail_statu_chargebacking);
            wholder.chargebackText.setText(R.string.charge_back_reson);
            // The reason text comes from orderRetreatPageVO; with no VO, chargebackContent keeps
            // its earlier text.
            if (bean.orderRetreatPageVO!=null)
                wholder.chargebackContent.setText(bean.orderRetreatPageVO.retreatReason);
            // A processed VO hides handleBt. Otherwise it shows, labelled cancel-request when isMy
            // is true, and handle text when isMy is false or the VO is missing. For example, a VO
            // with isProcessed false and isMy true shows the cancel-request label.
            if (bean.orderRetreatPageVO!=null&&bean.orderRetreatPageVO.isProcessed){
                wholder.handleBt.setVisibility(View.GONE);
            }else {
                wholder.handleBt.setVisibility(View.VISIBLE);
                if (bean.orderRetreatPageVO!=null&&bean.orderRetreatPageVO.isMy){
                    wholder.handleBt.setText(R.string.cancle_request);
                }else {
                    wholder.handleBt.setVisibility(View.VISIBLE);
                    wholder.handleBt.setText(R.string.handle_text);
                }
            }
            // Both labels lead to btListener.handle, so that method must read the VO to know which
            // action was meant.
            wholder.handleBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.handle(bean,position);
                }
            });
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            wholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });
            // progressRL sends taps to alradyChargeback here, as in the status 22 branch.
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.alradyChargeback(bean,position);
                }
            });
            // The price is written last, without the empty check used for statuses 21 and 24.
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+MathUtil.getStr(bean.totalPrice));

        }
        else if (holder instanceof AlreadyChargebackHolder){
            // Status 22 row, on the same layout as status 23.
            AlreadyChargebackHolder wholder = (AlreadyChargebackHolder) holder;
            wholder.projectName.setText(bean.name);
            wholder.orderCode.setText(bean.code);
            wholder.orderStatu.setText(R.string.order_detail_statu_already_chargeback);
            wholder.subTime.setText(bean.createDate.substring(0,10));
            wholder.orderNumber.setText("x"+bean.quantity+UiniCodeUtil.getUini(bean.unitCode));
            // orderBt is found by the same id as handleBt in the status 23 holder and is always
            // hidden here, so this row offers no handle or cancel button.
            wholder.orderBt.setVisibility(View.GONE);
            wholder.orderPrice.setText(mContext.getResources().getString(R.string.money_f)+MathUtil.getStr(bean.totalPrice));

            OrderFileAdapter adapter = new OrderFileAdapter(R.layout.adapter_order_file,mContext, new AdapterItemClickListener<OrderListBean.FileDetailListBean>() {
                @Override
                public void itemClickListener(OrderListBean.FileDetailListBean obj, int position) {
                    btListener.seeFile(obj,position);
                }
            });
            wholder.mFileRV.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            wholder.mFileRV.setLayoutManager(manager);
            adapter.addDatas(bean.fileDetailList);
            if (bean.fileDetailList!=null){
                wholder.fileNumber.setText("文档"+bean.fileDetailList.size());
            }
            wholder.chargeback.setText(R.string.order_detail_statu_already_chargeback);
            wholder.chargebackText.setText(R.string.charge_back_reson);
            // As for status 23, a missing VO leaves the reason text unchanged.
            if (bean.orderRetreatPageVO!=null)
                wholder.chackbackReason.setText(bean.orderRetreatPageVO.retreatReason);
            wholder.msgBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.sendMsg(bean,position);
                }
            });
            for (OneColumnBean one : MyApplication.getParentColumn()){
                if (one.dataKey.equals(bean.businessScope)){
                    wholder.typeOne.setText(one.dataValue);
                }
            }
            if (bean.demandScope!=null&&!TextUtils.isEmpty(bean.demandScope)){
                wholder.typeTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean one :MyApplication.getTypeColumn()){
                    if (one.dataKey.equals(bean.demandScope)){
                        wholder.typeTwo.setText(one.dataValue);
                    }
                }
            }else {
                wholder.typeTwo.setVisibility(View.GONE);
            }
            wholder.progressRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btListener.alradyChargeback(bean,position);
                }
            });
            wholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClickListener(bean,position);
                }
            });


        }


    }

    /**
     * Appends the given beans after the existing ones and redraws the whole list. A null or empty
     * argument is ignored and triggers no notify. The parameter shares the field's name, so the
     * field is reached only through this.
     */
    public void addDatas(List<OrderListBean> mDatas){
        if (mDatas!=null&&mDatas.size()>0){
            this.mDatas.addAll(mDatas);
            notifyDataSetChanged();
        }

    }
    /**
     * Empties the backing list without telling RecyclerView. The next notifyDataSetChanged, such
     * as the one addDatas sends for non-empty data, brings the shown rows in line.
     */
    public  void clearDatas(){
        this.mDatas.clear();
    }
    /**
     * Returns the list size; an empty list falls through to 0.
     */
    @Override
    public int getItemCount() {
        if (mDatas!=null&&mDatas.size()>0){
            return mDatas.size();
        }
        return 0;
    }

    /**
     * RecyclerView calls this before onCreateViewHolder for each position. The returned code picks
     * both the layout and the recycle pool.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas!=null && mDatas.size()>0){
            // The order's status code is returned unchanged as the view type. The numbers tested
            // in onCreateViewHolder are therefore status codes, not layout indexes, and a status
            // with no branch there gets an empty row.
            return mDatas.get(position).orderStatus;
        }
        // Reached only with an empty list, and RecyclerView asks for view types only at positions
        // below getItemCount.
        return 0;
    }

    /**
     * Views for status 1. Here orderCode reads adapter_order_code and orderNumber reads
     * adapter_order_number. The testing, deliver, payment and statement holders bind
     * adapter_order_number as orderCode instead, so each holder's ids hold only for its own
     * layout.
     */
    class WaitOfferHolder extends RecyclerView.ViewHolder{

        TextView createTime;
        TextView projectName;
        TextView orderStatu;
        TextView orderCode;
        TextView orderNumber;
        RelativeLayout mRL;
        RecyclerView mFileRV;
        TextView fileNumber;
        TextView recieveMessage;
        TextView typeOne,typeTwo;
        public WaitOfferHolder(@NonNull View itemView) {
            super(itemView);
            createTime = (TextView) itemView.findViewById(R.id.adapter_wait_offer_create_time);
            projectName = (TextView) itemView.findViewById(R.id.adapter_order_name);
            orderStatu = (TextView) itemView.findViewById(R.id.adapter_order_statu);
            orderCode = (TextView) itemView.findViewById(R.id.adapter_order_code);
            orderNumber = (TextView) itemView.findViewById(R.id.adapter_order_number);
            mRL = (RelativeLayout) itemView.findViewById(R.id.adapter_wait_offer_rl);
            mFileRV = (RecyclerView) itemView.findViewById(R.id.adapter_wait_offer_file_rv);
            fileNumber = (TextView) itemView.findViewById(R.id.adapter_file_number);
            recieveMessage = (TextView) itemView.findViewById(R.id.adapter_order_send_msg);
            // No cast is needed here: the generic findViewById infers TextView from the field
            // type.
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);

        }
    }
    /**
     * Views for status 2; waitOfferRL is the row container, and placeBt is the place-order button.
     */
    class WaitPlaceOrderHolder extends RecyclerView.ViewHolder{

        TextView orderStatu;
        TextView projectName;
        TextView orderCode;
        RecyclerView mFileRV;
        TextView fileNumber;
        RelativeLayout waitOfferRL;
        TextView subTime;
        TextView orderNumber;
        TextView orderPrice;
        TextView  placeBt;
        TextView msgBt;
        TextView typeOne,typeTwo;
        public WaitPlaceOrderHolder(View itemView){
            super(itemView);
            orderStatu = (TextView) itemView.findViewById(R.id.adapter_order_statu);
            projectName = (TextView) itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView) itemView.findViewById(R.id.adapter_order_code);
            mFileRV = (RecyclerView) itemView.findViewById(R.id.adapter_wait_offer_file_rv);
            fileNumber = (TextView) itemView.findViewById(R.id.adapter_file_number);
            subTime = (TextView) itemView.findViewById(R.id.order_place_sub_time);
            orderNumber = (TextView) itemView.findViewById(R.id.order_place_number);
            orderPrice = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_money);
            waitOfferRL = (RelativeLayout) itemView.findViewById(R.id.adapter_order_wait_offer);
            msgBt = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_message);
            placeBt = (TextView) itemView.findViewById(R.id.place_order_bt);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);



        }
    }
    /**
     * Views for status 3. The money and file-count views are named orderMoney and mFileNumber, and
     * the bind branch must use those names.
     */
    class WaitReceiveOrderHolder extends RecyclerView.ViewHolder{

        TextView orderStatu;
        TextView orderSubTime;
        TextView orderNumber;
        TextView orderMoney;
        RecyclerView mFileRV;
        TextView mFileNumber;
        TextView projectName;
        TextView orderCode;
        RelativeLayout reciveRL;
        TextView msgBt;
        TextView cancelBt;
        TextView typeOne,typeTwo;
        public WaitReceiveOrderHolder(@NonNull final View itemView) {
            super(itemView);

            orderStatu = (TextView) itemView.findViewById(R.id.adapter_order_statu);
            orderSubTime = (TextView) itemView.findViewById(R.id.adapter_wait_recive_create_time);
            orderNumber = (TextView) itemView.findViewById(R.id.adapter_wait_recive_number);
            orderMoney = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_money);
            mFileRV = (RecyclerView) itemView.findViewById(R.id.adapter_wait_offer_file_rv);
            mFileNumber = (TextView) itemView.findViewById(R.id.adapter_file_number);
            projectName = (TextView) itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView) itemView.findViewById(R.id.adapter_order_code);
            reciveRL = (RelativeLayout) itemView.findViewById(R.id.adapter_order_reciver);
            msgBt = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_message);
            cancelBt = (TextView) itemView.findViewById(R.id.cancel_order_bt);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);

        }

    }
    /**
     * Views for status 4. progressRL here is the adapter_testing_progress_rl panel, the view that
     * the deliver, payment and statement holders call progressContainer.
     */
    class WaitTestingHolder extends RecyclerView.ViewHolder{


        TextView orderStatu;
        TextView projectName;
        TextView orderCode;
        TextView subTime;
        TextView orderNumber;
        TextView orderPrice;
        RecyclerView mFileRV;
        TextView fileNumber;
        RelativeLayout mContainerRL;
        TextView msgBt;
        TextView upVoucherBt;
        TextView typeOne,typeTwo;
        TextView progressName;
        TextView progressTime;
        RelativeLayout progressRL;

        public WaitTestingHolder(@NonNull View itemView) {
            super(itemView);

            orderStatu = (TextView) itemView.findViewById(R.id.adapter_order_statu);
            projectName = (TextView) itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView) itemView.findViewById(R.id.adapter_order_number);
            subTime = (TextView) itemView.findViewById(R.id.wait_test_time);
            orderNumber = (TextView) itemView.findViewById(R.id.wait_test_number);
            orderPrice = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_money);

            mFileRV = (RecyclerView) itemView.findViewById(R.id.wait_test_file_rv);
            fileNumber = (TextView) itemView.findViewById(R.id.wait_test_file_number);
            mContainerRL = (RelativeLayout) itemView.findViewById(R.id.adapter_order_wait_testing_rl);
            msgBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_message);
            upVoucherBt = (TextView)itemView.findViewById(R.id.up_voucher_bt);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);
            progressName = (TextView)itemView.findViewById(R.id.progress_text);
            progressTime = (TextView)itemView.findViewById(R.id.progress_time);
            progressRL = (RelativeLayout)itemView.findViewById(R.id.adapter_testing_progress_rl);
        }
    }
    /**
     * Views for status 5 on the deliver layout.
     */
    class WaitDeliverHolder extends RecyclerView.ViewHolder {
        TextView orderStatu;
        TextView projectName;
        TextView orderCode;
        TextView subTime;
        TextView orderPrice;
        TextView orderNumber;
        RecyclerView mFileRV;
        TextView fileNumber;
        RelativeLayout progressRL;
        TextView contentText;
        TextView deliverSee;
        TextView payBt;
        TextView msgBt;
        TextView upVoucherBt;
        TextView typeOne, typeTwo;
        TextView progressName;
        TextView progressTime;
        RelativeLayout progressContainer;
        RelativeLayout inspectionRL;
        RelativeLayout titleLayout;


        public WaitDeliverHolder(@NonNull View itemView) {
            super(itemView);
            orderStatu = (TextView) itemView.findViewById(R.id.adapter_order_statu);
            projectName = (TextView) itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView) itemView.findViewById(R.id.adapter_order_number);
            subTime = (TextView) itemView.findViewById(R.id.order_payment_sun_time);
            orderPrice = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_money);
            orderNumber = (TextView) itemView.findViewById(R.id.wait_payment_number);
            mFileRV = (RecyclerView) itemView.findViewById(R.id.wait_payment_file_rv);
            fileNumber = (TextView) itemView.findViewById(R.id.wait_payment_file_number);
            progressRL = (RelativeLayout) itemView.findViewById(R.id.adapter_deliver_progress);
            contentText = (TextView) itemView.findViewById(R.id.deliver_text_content);
            deliverSee = (TextView) itemView.findViewById(R.id.deliver_text_see);
            payBt = (TextView) itemView.findViewById(R.id.adapter_pay_bt);
            msgBt = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_message);
            // upVoucherBt reads adapter_order_wait_deliver, the id the statement holders use for
            // evaluateBt in their own layout.
            upVoucherBt = (TextView) itemView.findViewById(R.id.adapter_order_wait_deliver);
            typeOne = (TextView) itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo = (TextView) itemView.findViewById(R.id.adapter_order_type_two);
            progressName = (TextView) itemView.findViewById(R.id.progress_text);
            progressTime = (TextView) itemView.findViewById(R.id.progress_time);
            progressContainer = (RelativeLayout) itemView.findViewById(R.id.adapter_testing_progress_rl);
            // Same id as progressRL above, so inspectionRL and progressRL are one view, and
            // changing either changes the other.
            inspectionRL = (RelativeLayout) itemView.findViewById(R.id.adapter_deliver_progress);
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.adapter_order_title_rl);


        }
    }
    /**
     * Views for status 6, built from the same deliver layout as WaitDeliverHolder, so their ids
     * match; paymentBt is the view that holder calls payBt.
     */
    class WaitPaymentHolder extends RecyclerView.ViewHolder{

        TextView orderStatu;
        TextView projectName;
        TextView orderCode;
        TextView subTime;
        TextView orderPrice;
        TextView orderNumber;
        RecyclerView mFileRV;
        TextView fileNumber;
        RelativeLayout progressRL;
        TextView contentText;
        TextView deliverSee;
        TextView msgBt;
        TextView upVoucherBt;
        TextView paymentBt;
        TextView typeOne,typeTwo;
        TextView progressName;
        TextView progressTime;
        RelativeLayout seeProgressRL;
        RelativeLayout progressContainer;
        RelativeLayout container;

        public WaitPaymentHolder(@NonNull View itemView) {
            super(itemView);
            orderStatu = (TextView) itemView.findViewById(R.id.adapter_order_statu);
            projectName = (TextView) itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView) itemView.findViewById(R.id.adapter_order_number);
            subTime = (TextView) itemView.findViewById(R.id.order_payment_sun_time);
            orderPrice = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_money);
            orderNumber = (TextView) itemView.findViewById(R.id.wait_payment_number);
            mFileRV = (RecyclerView) itemView.findViewById(R.id.wait_payment_file_rv);
            fileNumber = (TextView) itemView.findViewById(R.id.wait_payment_file_number);
            progressRL = (RelativeLayout) itemView.findViewById(R.id.adapter_deliver_progress);
            contentText = (TextView) itemView.findViewById(R.id.deliver_text_content);
            deliverSee = (TextView) itemView.findViewById(R.id.deliver_text_see);

            msgBt = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_message);
            upVoucherBt = (TextView) itemView.findViewById(R.id.adapter_order_wait_deliver);
            paymentBt = (TextView) itemView.findViewById(R.id.adapter_pay_bt);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);
            progressName = (TextView)itemView.findViewById(R.id.progress_text);
            progressTime = (TextView)itemView.findViewById(R.id.progress_time);
            seeProgressRL = (RelativeLayout) itemView.findViewById(R.id.adapter_deliver_progress);
            progressContainer = (RelativeLayout)itemView.findViewById(R.id.adapter_testing_progress_rl);
            // container is the row root found by order_sf_container. The status 5 holder does not
            // look up that id and uses adapter_order_title_rl for its tap area instead.
            container = (RelativeLayout)itemView.findViewById(R.id.order_sf_container);
        }
    }
    /**
     * Views for status 7. The field set and ids match AlreadyStatementHolder one for one, since
     * both read the already-statement layout.
     */
    class WaitStatementHolder extends RecyclerView.ViewHolder{

        TextView orderStatu;
        TextView projectName;
        TextView orderCode;
        TextView progerssText;
        TextView progressTime;
        RecyclerView mFileRV;
        TextView mFileNumber;
        TextView orderSubTime;
        TextView orderPrice;
        TextView orderNumber;
        RelativeLayout progressRL;
        TextView msgBt;
        TextView evaluateBt;
        TextView typeOne,typeTwo;
        RelativeLayout progressContainer;
        RelativeLayout container;


        public WaitStatementHolder(@NonNull View itemView) {
            super(itemView);
            orderStatu =(TextView)itemView.findViewById(R.id.adapter_order_statu);
            projectName = (TextView)itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView)itemView.findViewById(R.id.adapter_order_number);
            progerssText = (TextView)itemView.findViewById(R.id.progress_text);
            progressTime = (TextView)itemView.findViewById(R.id.progress_time);
            mFileRV = (RecyclerView)itemView.findViewById(R.id.adapter_already_statment_file_rv);
            mFileNumber = (TextView)itemView.findViewById(R.id.adapter_already_statment_file_number);
            orderSubTime = (TextView)itemView.findViewById(R.id.adapter_already_statment_sub_time);
            orderPrice = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_money);
            orderNumber = (TextView)itemView.findViewById(R.id.adapter_order_already_statment_number);
            progressRL = (RelativeLayout)itemView.findViewById(R.id.adapter_deliver_progress);
            msgBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_message);
            // evaluateBt reads adapter_order_wait_deliver, the id the deliver-layout holders use
            // for upVoucherBt.
            evaluateBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_deliver);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);

            progressContainer = (RelativeLayout)itemView.findViewById(R.id.adapter_testing_progress_rl);
            container = (RelativeLayout)itemView.findViewById(R.id.adapter_statement_container);

        }
    }
    /**
     * Views for status 8, with the same ids as WaitStatementHolder.
     */
    class AlreadyStatementHolder extends RecyclerView.ViewHolder{

        TextView orderStatu;
        TextView projectName;
        TextView orderCode;
        TextView progerssText;
        TextView progressTime;
        RecyclerView mFileRV;
        TextView mFileNumber;
        TextView orderSubTime;
        TextView orderPrice;
        TextView orderNumber;
        RelativeLayout progressRL;
        TextView msgBt;
        TextView evaluateBt;
        TextView typeOne,typeTwo;
        RelativeLayout progressContainer;
        RelativeLayout container;


        public AlreadyStatementHolder(@NonNull View itemView) {
            super(itemView);
            orderStatu =(TextView)itemView.findViewById(R.id.adapter_order_statu);
            projectName = (TextView)itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView)itemView.findViewById(R.id.adapter_order_number);
            progerssText = (TextView)itemView.findViewById(R.id.progress_text);
            progressTime = (TextView)itemView.findViewById(R.id.progress_time);
            mFileRV = (RecyclerView)itemView.findViewById(R.id.adapter_already_statment_file_rv);
            mFileNumber = (TextView)itemView.findViewById(R.id.adapter_already_statment_file_number);
            orderSubTime = (TextView)itemView.findViewById(R.id.adapter_already_statment_sub_time);
            orderPrice = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_money);
            orderNumber = (TextView)itemView.findViewById(R.id.adapter_order_already_statment_number);
            progressRL = (RelativeLayout)itemView.findViewById(R.id.adapter_deliver_progress);
            msgBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_message);
            evaluateBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_deliver);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);

            progressContainer = (RelativeLayout)itemView.findViewById(R.id.adapter_testing_progress_rl);
            container = (RelativeLayout)itemView.findViewById(R.id.adapter_statement_container);

        }
    }
    /**
     * Views for statuses 21 and 24 on the over-time layout. msgBt reads adapter_order_send_msg,
     * the id the status 1 holder uses for recieveMessage.
     */
    class AlreadyBeyoundTimeHolder extends RecyclerView.ViewHolder{

        TextView projectName;
        TextView orderStatu;
        TextView orderCode;
        RecyclerView mFileRV;
        TextView fileNumber;
        TextView subTime;
        TextView orderNumber;
        TextView msgBt;
        TextView typeOne,typeTwo;
        RelativeLayout container;
        TextView againSend;
        TextView orderMoney;

        public AlreadyBeyoundTimeHolder(@NonNull View itemView) {
            super(itemView);
            projectName = (TextView)itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView)itemView.findViewById(R.id.adapter_order_code);
            orderStatu = (TextView)itemView.findViewById(R.id.adapter_order_statu);
            mFileRV = (RecyclerView)itemView.findViewById(R.id.adapter_wait_offer_file_rv);
            fileNumber = (TextView)itemView.findViewById(R.id.adapter_file_number);
            subTime = (TextView)itemView.findViewById(R.id.adapter_wait_offer_create_time);
            orderNumber = (TextView)itemView.findViewById(R.id.adapter_order_number);
            msgBt = (TextView)itemView.findViewById(R.id.adapter_order_send_msg);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);

            container = (RelativeLayout) itemView.findViewById(R.id.adapter_beyound_time_container);
            // againSend is the button wired to btListener.againSend.
            againSend = (TextView) itemView.findViewById(R.id.adapter_order_send_reset);
            orderMoney = (TextView) itemView.findViewById(R.id.adapter_order_wait_order_money);
        }
    }
    /**
     * Views for status 23 on the chargeback layout; the three deliver_text ids hold the chargeback
     * title, heading and reason.
     */
    class ChargebackingHolder extends RecyclerView.ViewHolder{

        TextView projectName;
        TextView orderCode;
        TextView orderStatu;
        RecyclerView mFileRV;
        TextView fileNumber;
        TextView subTime;
        TextView orderNumber;
        TextView msgBt;
        TextView typeOne,typeTwo;
        TextView chargeback;
        TextView chargebackText;
        TextView chargebackContent;
        TextView handleBt;
        RelativeLayout container;
        RelativeLayout progressRL;
        TextView orderPrice;

        public ChargebackingHolder(@NonNull View itemView) {
            super(itemView);
            projectName = (TextView)itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView)itemView.findViewById(R.id.adapter_order_code);
            orderStatu = (TextView)itemView.findViewById(R.id.adapter_order_statu);
            mFileRV = (RecyclerView)itemView.findViewById(R.id.adapter_wait_offer_file_rv);
            fileNumber = (TextView)itemView.findViewById(R.id.adapter_file_number);
            subTime = (TextView)itemView.findViewById(R.id.adapter_wait_offer_create_time);
            orderNumber = (TextView)itemView.findViewById(R.id.adapter_order_number);
            msgBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_message);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);
            chargeback = (TextView)itemView.findViewById(R.id.deliver_text_see);
            chargebackText = (TextView)itemView.findViewById(R.id.deliver_text);
            chargebackContent = (TextView)itemView.findViewById(R.id.deliver_text_content);
            // handleBt reads adapter_order_wait_order_cancel; AlreadyChargebackHolder keeps the
            // same id as orderBt.
            handleBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_cancel);
            container = (RelativeLayout)itemView.findViewById(R.id.adapter_chargebacking_container);
            progressRL = (RelativeLayout)itemView.findViewById(R.id.adapter_deliver_progress);
            orderPrice = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_money);
        }
    }
    /**
     * Views for status 22; chackbackReason is the view that ChargebackingHolder calls
     * chargebackContent.
     */
    class AlreadyChargebackHolder extends RecyclerView.ViewHolder{

        TextView projectName;
        TextView orderCode;
        TextView orderStatu;
        RecyclerView mFileRV;
        TextView fileNumber;
        TextView subTime;
        TextView orderNumber;
        TextView orderBt;
        TextView chargeback;
        TextView chargebackText;
        TextView msgBt;
        TextView typeOne,typeTwo;
        TextView chackbackReason;
        RelativeLayout progressRL;
        RelativeLayout container;
        TextView orderPrice;

        public AlreadyChargebackHolder(@NonNull View itemView) {
            super(itemView);
            projectName = (TextView)itemView.findViewById(R.id.adapter_order_name);
            orderCode = (TextView)itemView.findViewById(R.id.adapter_order_code);
            orderStatu = (TextView)itemView.findViewById(R.id.adapter_order_statu);
            mFileRV = (RecyclerView)itemView.findViewById(R.id.adapter_wait_offer_file_rv);
            fileNumber = (TextView)itemView.findViewById(R.id.adapter_file_number);
            subTime = (TextView)itemView.findViewById(R.id.adapter_wait_offer_create_time);
            orderNumber = (TextView)itemView.findViewById(R.id.adapter_order_number);
            orderBt=itemView.findViewById(R.id.adapter_order_wait_order_cancel);
            chargeback = (TextView)itemView.findViewById(R.id.deliver_text_see);
            chargebackText = (TextView)itemView.findViewById(R.id.deliver_text);
            msgBt = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_message);
            typeOne=itemView.findViewById(R.id.adapter_order_type_one);
            typeTwo=itemView.findViewById(R.id.adapter_order_type_two);
            chackbackReason = (TextView)itemView.findViewById(R.id.deliver_text_content);
            progressRL = (RelativeLayout)itemView.findViewById(R.id.adapter_deliver_progress);
            container = (RelativeLayout)itemView.findViewById(R.id.adapter_chargebacking_container);
            orderPrice = (TextView)itemView.findViewById(R.id.adapter_order_wait_order_money);
        }
    }

    /**
     * Holder for unknown view types. It wraps the bare View from onCreateViewHolder and has no
     * fields, so onBindViewHolder leaves it untouched.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder{
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
