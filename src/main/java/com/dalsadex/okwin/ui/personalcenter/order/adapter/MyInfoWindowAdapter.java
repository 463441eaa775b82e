/*
 * Builds AMap marker info windows for one order fixed at construction, so every marker served by
 * this adapter shows a window built from that order, whatever the Marker argument holds.
 * getInfoWindow picks a layout and text from the order's status code, and for status 5 from its
 * delivery state too. It then wires buttons to the InfowindowListener callbacks, passing the same
 * order. getInfoContents always returns null. Each call inflates a fresh view, and unknown states
 * get a hidden one.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.callback.InfowindowListener;
import com.dalsadex.okwin.view.ProgressView;

public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;
    private OrderDetailBean detailBean;
    private InfowindowListener<OrderDetailBean> itemClickListener;

    /**
     * The order and listener are stored as given. getInfoWindow and its click handlers dereference
     * both, so neither may be null when a window is requested.
     */
    public MyInfoWindowAdapter(Context mContext, InfowindowListener<OrderDetailBean> itemClickListener, OrderDetailBean detailBean) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        this.detailBean = detailBean;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Supplies nothing for the contents form; all output comes from getInfoWindow, which
        // returns a view on every path.
        return null;

    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Handled codes are 1 to 8 and 21 to 24. getOrderStatus is called again for each
        // comparison, and any other code falls through to the hidden view at the end.
        if (detailBean.getOrderStatus() == 1) {
            //待报价
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            // Status 1 shows the offer layout exactly as inflated, with no text set and no click
            // handling.
            return view;
        } else if (detailBean.getOrderStatus() == 2) {
            //待下单
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_place, null);
            // Status 2: the button hands the order to placeOrder.
            TextView tellsomeone = (TextView) view.findViewById(R.id.adapter_infowindow_bt);
            tellsomeone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.placeOrder(detailBean);
                }
            });
            return view;
        } else if (detailBean.getOrderStatus() == 3) {
            //待接单
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            // Status 3 reuses the offer layout. The text depends only on whether a provider id is
            // present, not on its value.
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            if (detailBean.getProviderId() != null) {
                //被选为TOP
                text.setText(R.string.home_marker_eight);
            } else {
                //未被选为TOP
                text.setText(R.string.home_marker_nine);
            }
            return view;
        } else if (detailBean.getOrderStatus() == 4) {
            //待测试
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_test, null);
            ProgressView progressView = (ProgressView) view.findViewById(R.id.adapter_infowindow_progress);
            TextView progress = (TextView) view.findViewById(R.id.adapter_infowindow_progress_text);
            TextView more = (TextView) view.findViewById(R.id.adapter_infowindow_bt);
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.adapter_infowindow_rl);
            // The progress string must hold a whole number for Integer.valueOf. For example, "40"
            // gives a bar index of 0.4 and the text 40%, while "0", a negative value or a null
            // string hides the whole progress block.
            if (detailBean.getProgress() != null) {
                int pro = Integer.valueOf(detailBean.getProgress());
                if (pro > 0) {
                    progressView.setIndex(Float.valueOf(detailBean.getProgress()) / 100);
                    progress.setText(pro + "%");
                } else {
                    rl.setVisibility(View.GONE);
                }
            } else {
                rl.setVisibility(View.GONE);
            }
            // The more button keeps working even when the progress block is hidden.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.seeProgress(detailBean);
                }
            });
            return view;
        } else if (detailBean.getOrderStatus() == 5) {
            //待交付
            if (detailBean.deliverState != null && detailBean.deliverState.equals("2")) {
                //待检验
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_place, null);
                // Status 5 with delivery state "2" reuses the place layout, swapping in inspection
                // text and a button that calls goTest. The state is compared as a string after a
                // null check, so a null state skips both delivery branches.
                TextView tv = (TextView) view.findViewById(R.id.adapter_infowindow_text);
                TextView bt = (TextView) view.findViewById(R.id.adapter_infowindow_bt);
                tv.setText(R.string.order_detail_inspection_content);
                bt.setText(R.string.order_detail_inspection_to);
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.goTest(detailBean);
                    }
                });
                return view;
            } else if (detailBean.deliverState != null && detailBean.deliverState.equals("3")) {
                //交付中
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_deliver, null);
                ProgressView progressView = (ProgressView) view.findViewById(R.id.adapter_infowindow_progress);
                TextView progress = (TextView) view.findViewById(R.id.adapter_infowindow_progress_text);
                TextView button = (TextView) view.findViewById(R.id.adapter_infowindow_bt);
                TextView his = (TextView) view.findViewById(R.id.adapter_infowindow_his);
                // Unlike status 4, a null or non-positive progress here leaves the bar and text as
                // inflated instead of hiding them. A string that is not a whole number still makes
                // Integer.valueOf throw.
                if (detailBean.getProgress() != null) {
                    int pro = Integer.valueOf(detailBean.getProgress());
                    if (pro > 0) {
                        progressView.setIndex(Float.valueOf(detailBean.getProgress()) / 100);
                        progress.setText(pro + "%");
                    }

                }
                // The main button opens progress, while the history text calls seeDeliver with the
                // same order.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.seeProgress(detailBean);
                    }
                });
                his.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.seeDeliver(detailBean);
                    }
                });
                return view;
            } else {
                // Any other delivery state, including null, yields the offer layout with the
                // returned view itself set to GONE.
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
                view.setVisibility(View.GONE);
                return view;
            }
        } else if (detailBean.getOrderStatus() == 6) {
            //待收款
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_receipt, null);
            TextView receipt = (TextView) view.findViewById(R.id.adapter_infowindow_bt);
            receipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click logs under the tag TAG before handing the order to payment.
                    Log.e("TAG", "点击收付");
                    itemClickListener.payment(detailBean);
                }
            });
            return view;
        } else if (detailBean.getOrderStatus() == 7) {
            //待结算
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            // Statuses 7, 8, 21, 24, 22 and 23 all reuse the offer layout, each with one fixed
            // string and no buttons.
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            text.setText(R.string.order_detail_statu_wait_statement);
            return view;
        } else if (detailBean.getOrderStatus() == 8) {
            //订单完结
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            text.setText(R.string.order_track_seven);
            return view;
        } else if (detailBean.getOrderStatus() == 21) {
            //已取消
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            text.setText(R.string.home_marker_six);
            return view;
        } else if (detailBean.getOrderStatus() == 24) {
            //已拒单
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            text.setText(R.string.home_marker_seven);
            return view;
        } else if (detailBean.getOrderStatus() == 22) {
            //已退货
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            text.setText(R.string.order_track_back_one);
            return view;
        } else if (detailBean.getOrderStatus() == 23) {
            //退货中
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            TextView text = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            text.setText(R.string.order_track_back);
            return view;
        } else {
            //异常订单
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer, null);
            // Unknown codes get the same hidden offer view as an unmatched delivery state.
            view.setVisibility(View.GONE);
            return view;
        }
    }
}
