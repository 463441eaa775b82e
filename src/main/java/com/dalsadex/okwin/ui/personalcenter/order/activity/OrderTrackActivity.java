/*
 * Shows live tracking for one order: an AMap map with avatar markers for the partner, the provider
 * and the customer, above a list of the order's operation records. loadData fetches the detail for
 * orderId and rebuilds both the list and the markers. It runs from initData, onResume, a Handler
 * tick every 5 s while the screen is in the foreground, and an EventBus "refresh" string. The
 * customer marker opens an info window whose actions open other order screens or start the receipt
 * check in goPayment. The "type" extra chooses the exit path shared by the title button, the back
 * key and an upward swipe on the list.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.callback.InfowindowListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.personalcenter.finance.FinanceManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.AdapterTrackOrderStatu;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.MyInfoWindowAdapter;
import com.dalsadex.okwin.ui.personalcenter.ticket.TicketingManagerActivity;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTrackActivity extends BaseVmActivity<OrderManagerViewModel> {
    //地图控制器
    private AMap aMap;
    private UiSettings uiSettings;
    private DialogManager dialogManager;
    /**
     * Set during ACTION_MOVE once the swipe passes the threshold, and read on ACTION_UP to decide
     * whether to leave through intentOrderDetail.
     */
    private boolean isScroll = false;
    /**
     * Read from the "type" extra, defaulting to 0. With 0, exits start a fresh HomeActivity task,
     * and other values finish this screen; intentOrderDetail has its own rule for the swipe.
     */
    private int type = 0;
    /**
     * Passed as they stand to showSofaDialog when softRL is tapped, null included.
     */
    private String oneContent, twoContent, threeContent, fourContent;
    @BindView(R.id.order_track_map)
    MapView mapView;
    @BindView(R.id.track_ll)
    LinearLayout orderContainerLL;
    @BindView(R.id.track_order_statu_rv)
    RecyclerView orderStatuRV;
    @BindView(R.id.order_track_soft)
    RelativeLayout softRL;
    @BindView(R.id.order_track_return)
    RelativeLayout titleReturn;
    private AdapterTrackOrderStatu adapterTrackOrderStatu;
    /**
     * Latest aaData from getOrderDetail, replaced on every response. It stays null until the first
     * one arrives, and the draw methods, the info-window actions and startIntent all read it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Read once from the "orderId" extra and sent with every getOrderDetail call.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this registers for EventBus. The isRegistered check keeps
        // a repeated call from registering twice, which EventBus rejects with an exception, and
        // onDestroy unregisters.
        StatuBarUtil.setStatusBar(this, true);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_order_track;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it. The saved state goes in here, and
        // onResume, onPause, onSaveInstanceState and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // A missing "type" extra gives 0, the go-home behaviour.
        type = getIntent().getIntExtra("type", 0);
        dialogManager = new DialogManager(this);
        // The map controller is fetched once and shared by the draw methods, clearMarkers and
        // drawInfowindow.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Returning true consumes marker taps, so the map's own tap handling is skipped. The
        // customer's info window is opened only from drawInfowindow.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Only the zoom is set here; the camera is never moved to the markers.
        aMap.moveCamera(CameraUpdateFactory.zoomTo((float) 3.8));
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the back key in onKeyDown: type 0 starts HomeActivity as the
                // root of a new, cleared task, and any other type just finishes.
                if (type == 0) {
                    Intent intent = new Intent(OrderTrackActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });
        // Built once; each loadData clears and refills it rather than replacing it.
        adapterTrackOrderStatu = new AdapterTrackOrderStatu(R.layout.adapter_track_order_statu);
        orderStatuRV.setAdapter(adapterTrackOrderStatu);
        orderStatuRV.setLayoutManager(new LinearLayoutManager(this));

        softRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogManager.showSofaDialog(oneContent, twoContent, threeContent, fourContent);
            }
        });
        // Data keys "9" to "12" fill the four texts of the sofa dialog, in order. Until this
        // response arrives, those texts are null, and a null aaData leaves them so. A null
        // dataKey would throw here.
        mViewModel.getMessageTab("HOME_DYNAMIC_CONF").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> oneColumnBeanBaseResult) {
                if (oneColumnBeanBaseResult.aaData == null) {
                    return;
                }
                for (OneColumnBean bean : oneColumnBeanBaseResult.aaData) {
                    if (bean.dataKey.equals("9")) {
                        oneContent = bean.dataValue;
                    }
                    if (bean.dataKey.equals("10")) {
                        twoContent = bean.dataValue;
                    }
                    if (bean.dataKey.equals("11")) {
                        threeContent = bean.dataValue;
                    }
                    if (bean.dataKey.equals("12")) {
                        fourContent = bean.dataValue;
                    }
                }
            }
        });
        // First load; later loads come from onResume, the Handler loop and the refresh event.
        loadData();
        //判断滑动事件
        orderStatuRV.setOnTouchListener(new View.OnTouchListener() {
            // These fields live in the listener across events, so the oldY from ACTION_DOWN is
            // compared with each later ACTION_MOVE of the same gesture.
            float oldY = 0;
            float newY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = event.getY();
                        isScroll = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = event.getY();
                        // The swipe counts only when the finger moves up more than 300 px from the
                        // touch-down point. For example, down at y=900 and move at y=550 gives
                        // -350. isScroll is cleared again on each touch-down.
                        if (orderStatuRV.getScrollY() == 0 && (newY - oldY) < -300) {
                            isScroll = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isScroll) {
                            // Leaving happens on lift, not mid-move, so one swipe triggers
                            // intentOrderDetail at most once.
                            intentOrderDetail();
                        }
                        break;
                }
                // Returning true consumes every touch, so the RecyclerView's own touch handling
                // never receives these events.
                return true;
            }
        });
        // Starts a 5 s refresh loop that mHandler re-arms on each tick. onPause and
        // onSaveInstanceState cancel it, and onResume schedules it again.
        mHandler.sendEmptyMessageDelayed(0,5000);
    }


    public void loadData() {
        // Each response must carry a non-null aaData. Its getOperationVOList feeds the list, and
        // the three draw methods read the stored bean.
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                orderDetailBean = orderDetailBeanBaseResult.aaData;
                // Status 23 switches the adapter's backing and abnormal flags on. Nothing here
                // switches them off, so they stay on for later polls even if the status changes.
                if (orderDetailBeanBaseResult.aaData.getOrderStatus() == 23) {
                    adapterTrackOrderStatu.setBacking(true);
                    adapterTrackOrderStatu.setHaveAbnormal(true);
                }
                // The list is cleared before refilling so repeated polls don't duplicate rows. The
                // map markers are cleared before being drawn again.
                adapterTrackOrderStatu.clearDatas();
                aMap.clear();
                adapterTrackOrderStatu.addDatas(orderDetailBeanBaseResult.aaData.getOperationVOList());
                // Each draw method adds its marker only when Glide delivers the avatar, so markers
                // appear in load order, not in this call order.
                drawPersonMarker();
                drawFactoryMarker();
                drawOrderMarker();
            }
        });

    }

    /**
     * Handles only what 0. Each tick reloads and posts the next one, so a single pending message
     * keeps the loop going.
     */
    private Handler mHandler=new Handler(){
      public void handleMessage(Message msg){
          super.handleMessage(msg);
          if (msg.what==0){
              loadData();
              mHandler.sendEmptyMessageDelayed(0,5000);
          }
      }
    };

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        loadData();
        // Removing pending ticks first keeps a single loop even when a tick is already queued,
        // such as the one initData posts.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0,5000);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // A null token removes every message and callback, which stops the loop while paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        // Stops the loop here as well; onResume starts it again.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    /**
     * 合作伙伴位置
     */
    private void drawPersonMarker() {
        // The partner marker needs partnerVO and both coordinates. These are strings, and
        // Double.valueOf throws NumberFormatException on text such as "abc". The name and
        // partner_bk background are set on an inflated view, and only after the circle-cropped
        // avatar loads does the view become the icon. With no onLoadFailed override, a failed
        // avatar adds no partner marker.
        if (orderDetailBean.getPartnerVO() != null && orderDetailBean.getPartnerVO().getLatitude() != null && orderDetailBean.getPartnerVO().getLongitude() != null) {
            double latitude = Double.valueOf(orderDetailBean.getPartnerVO().getLatitude());
            double longitude = Double.valueOf(orderDetailBean.getPartnerVO().getLongitude());
            View view = LayoutInflater.from(this).inflate(R.layout.hom_person_marker, null);
            final ImageView marker = (ImageView) view.findViewById(R.id.view_home_marker_img);
            TextView markerText = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            markerText.setText(orderDetailBean.getPartnerVO().getName());
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.view_home_marker_layout);
            rl.setBackgroundResource(R.mipmap.partner_bk);
            LatLng latLng = new LatLng(latitude, longitude);
            Log.e("TAG","------------->"+orderDetailBean.getPartnerVO().getHeadPortrait());
            Glide.with(this).asBitmap().load(orderDetailBean.getPartnerVO().getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Log.e("TAG","------------->1");
                    marker.setImageBitmap(resource);
                    //定义Maker坐标点
                    MarkerOptions markOptions = new MarkerOptions();
                    markOptions.title("");
                    markOptions.snippet("");
                    markOptions.anchor(0.5f, 0.5f);
                    //设置Marker点的位置
                    markOptions.position(latLng);
                    markOptions.draggable(false);
                    //更换图标
                    markOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
                    aMap.addMarker(markOptions);
                }
            });
        }
    }

    /**
     * 工厂位置
     */
    private void drawFactoryMarker() {
        // Same steps as drawPersonMarker, but for providerVO and without the partner background; a
        // failed avatar load again adds no marker.
        if (orderDetailBean.getProviderVO() != null && orderDetailBean.getProviderVO() != null && orderDetailBean.getProviderVO().getLatitude() != null && orderDetailBean.getProviderVO().getLongitude() != null) {
            double latitude = Double.valueOf(orderDetailBean.getProviderVO().getLatitude());
            double longitude = Double.valueOf(orderDetailBean.getProviderVO().getLongitude());
            View view = LayoutInflater.from(this).inflate(R.layout.hom_person_marker, null);
            final ImageView marker = (ImageView) view.findViewById(R.id.view_home_marker_img);
            TextView markerText = (TextView) view.findViewById(R.id.adapter_infowindow_text);
            markerText.setText(orderDetailBean.getProviderVO().getName());
            LatLng latLng = new LatLng(latitude, longitude);
            Glide.with(this).asBitmap().load(orderDetailBean.getProviderVO().getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    marker.setImageBitmap(resource);
                    //定义Maker坐标点
                    MarkerOptions markOptions = new MarkerOptions();
                    markOptions.title("");
                    markOptions.snippet("");
                    markOptions.anchor(0.5f, 0.5f);
                    //设置Marker点的位置
                    markOptions.position(latLng);
                    markOptions.draggable(false);
                    //更换图标
                    markOptions.icon(BitmapDescriptorFactory.fromView(view));
                    aMap.addMarker(markOptions);
                }

            });

        }
    }

    /**
     * 用户的位置
     */
    private void drawOrderMarker() {
        // The customer marker uses the order's own coordinates but the avatar of customerVO, so
        // customerVO must be non-null here. The marker is added on success or on failure, and
        // either way drawInfowindow opens its window.
        if (orderDetailBean.getLatitude() != null && orderDetailBean.getLongitude() != null) {
            double latitude = Double.valueOf(orderDetailBean.getLatitude());
            double longitude = Double.valueOf(orderDetailBean.getLongitude());
            View view = LayoutInflater.from(this).inflate(R.layout.view_home_marker, null);
            final ImageView marker = (ImageView) view.findViewById(R.id.view_home_marker_img);
            LatLng latLng = new LatLng(latitude, longitude);
            // A one-element array lets the anonymous target change the value, because captured
            // locals must be effectively final. onLoadFailed uses it to add at most one fallback
            // marker per drawOrderMarker call.
            boolean flag[] = {true};
            Glide.with(this).asBitmap().load(orderDetailBean.getCustomerVO().getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    MarkerOptions markOptions = new MarkerOptions();
                    marker.setImageBitmap(resource);
                    //定义Maker坐标点
                    markOptions.title("");
                    markOptions.snippet("");
                    markOptions.anchor(0.5f, 0.5f);
                    //设置Marker点的位置
                    markOptions.position(latLng);
                    markOptions.draggable(false);
                    //更换图标
                    markOptions.icon(BitmapDescriptorFactory.fromView(view));
                    Marker markers = aMap.addMarker(markOptions);
                    drawInfowindow(markers);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (flag[0]) {
                        flag[0] = false;
                        MarkerOptions markOptions = new MarkerOptions();
                        // The view shows whatever drawable Glide supplies for the failure before
                        // it is rendered into the icon.
                        marker.setImageDrawable(errorDrawable);
                        //定义Maker坐标点
                        markOptions.title("");
                        markOptions.snippet("");
                        markOptions.anchor(0.5f, 0.5f);
                        //设置Marker点的位置
                        markOptions.position(latLng);
                        markOptions.draggable(false);
                        //更换图标
                        markOptions.icon(BitmapDescriptorFactory.fromView(view));
                        Marker markers = aMap.addMarker(markOptions);
                        drawInfowindow(markers);
                    }
                }
            });

        }
    }

    /**
     * 自定义标注窗体
     */
    public void drawInfowindow(Marker marker) {
        // Each call builds a new adapter from the bean current at this moment and installs it as
        // the map's only info window adapter. placeOrder, seeProgress and seeDeliver read the
        // orderDetailBean field when tapped, so they see the latest poll. payment and goTest use
        // the bean the adapter passes back.
        MyInfoWindowAdapter myInfoWindowAdapter = new MyInfoWindowAdapter(this, new InfowindowListener<OrderDetailBean>() {
            @Override
            public void placeOrder(OrderDetailBean bean) {
                Intent intent = new Intent(OrderTrackActivity.this, PlaceOrderActivity.class);
                intent.putExtra("detailBean", orderDetailBean);
                startActivity(intent);
            }

            @Override
            public void seeProgress(OrderDetailBean bean) {
                Intent intent = new Intent(OrderTrackActivity.this, OrderProgressActivity.class);
                intent.putExtra("orderId", orderDetailBean.getId());
                intent.putExtra("progress", orderDetailBean.getProgress());
                startActivity(intent);
            }

            @Override
            public void seeDeliver(OrderDetailBean bean) {
                Intent intent = new Intent(OrderTrackActivity.this, DeliverMessageActivity.class);
                intent.putExtra("detailBean", orderDetailBean);
                startActivity(intent);
            }

            @Override
            public void payment(OrderDetailBean bean) {
                goPayment(bean);
            }

            @Override
            public void goTest(OrderDetailBean bean) {
                Intent intent = new Intent(OrderTrackActivity.this, DeliverMessageActivity.class);
                intent.putExtra("detailBean", bean);
                startActivity(intent);
            }
        }, orderDetailBean);
        aMap.setInfoWindowAdapter(myInfoWindowAdapter);
        // This runs after every customer-marker redraw, so the window reopens on each poll.
        marker.showInfoWindow();
    }

    /**
     * 消除地图标记
     */
    private void clearMarkers() {
        // 获取地图上所有Marker
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        // Only markers inside the current screen are checked, and only those whose attached object
        // is an ImageView are removed; all others stay.
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker remove = mapScreenMarkers.get(i);
            if (remove.getObject() instanceof ImageView) {
                remove.remove();
            }
        }
        // Redraws the map after the removals.
        aMap.invalidate();
    }

    /**
     * 自定义View转Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        //调用measure()函数，让系统测量尺寸
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //调用layout()函数，让系统布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Measuring with UNSPECIFIED lets the view take its own wrap size, and the layout call
        // gives it those bounds so the drawing cache has something to draw. The returned bitmap is
        // the view's own cache, not a copy.
        view.buildDrawingCache();
        //获取bitmap
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    public void goPayment(OrderDetailBean bean) {
        // On confirm, this shows the loading dialog and calls receipt for the order, and each
        // response closes that dialog. State 0 shows nothing more, 55 compares the amounts, and
        // any other state shows its msg as a toast.
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                mViewModel.receipt(bean.getId()).observe(OrderTrackActivity.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean receiptBean) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (receiptBean.state != 0) {
                            if (receiptBean.state == 55) {
                                Log.e("TAG", receiptBean.toString());
                                // The three amounts arrive as strings; Double.valueOf throws on
                                // null or non-numeric text.
                                double orderAmountD = Double.valueOf(receiptBean.orderAmount);
                                double realPayAmountD = Double.valueOf(receiptBean.realPayAmount);
                                double realPayInvoiceD = Double.valueOf(receiptBean.realPayInvoice);
                                // A payment below the order amount opens the finance dialog with
                                // the shortfall. For example, order 100 and paid 80 show "20.0",
                                // because String.valueOf of a double keeps the decimal.
                                if (realPayAmountD < orderAmountD) {
                                    dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content), getResources().getString(R.string.dialog_receipt_abnormal_finance), String.valueOf(orderAmountD - realPayAmountD), getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                        @Override
                                        public void submit() {
                                            Intent intent = new Intent(OrderTrackActivity.this, FinanceManagerActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                                }
                                // The invoice check applies only when payment covers the order:
                                // order 100, paid 100 and invoice 60 show "40.0". When both cover
                                // it, no dialog opens.
                                if (realPayAmountD >= orderAmountD && realPayInvoiceD < orderAmountD) {
                                    dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content), getResources().getString(R.string.dialog_receipt_abnormal_ticket), String.valueOf(orderAmountD - realPayInvoiceD), getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                        @Override
                                        public void submit() {
                                            // Only this dialog's submit calls dismiss before
                                            // leaving; the finance dialog's submit does not.
                                            dialogManager.getReceiptAbnormalDialog().dismiss();
                                            Intent intent = new Intent(OrderTrackActivity.this, TicketingManagerActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showShort(receiptBean.msg);
                            }
                        }
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void intentOrderDetail() {
        // Swipe-up target: type 0 opens the order detail, 1 finishes, and any other value does
        // nothing.
        switch (type) {
            case 0:
                startIntent();
                break;
            case 1:
                finish();
                break;
        }
    }

    private void startIntent() {
        // Needs orderDetailBean loaded, since its id is read here. intentType 1 is passed as it
        // stands to AllOrderDetailActivity.
        Intent intent = new Intent(this, AllOrderDetailActivity.class);
        intent.putExtra("orderId", orderDetailBean.getId());
        intent.putExtra("intentType", 1);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the title button's rule. super is skipped for it, so Activity's own
        // back-key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 0) {
                Intent intent = new Intent(OrderTrackActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                finish();
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String string){
        if("refresh".equals(string)){
            loadData();
            Log.e("TAG","舒心数据");
        }
    }
}
