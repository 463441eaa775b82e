/*
 * Builds and shows the app's pop-up dialogs and one drop-down popup from layout resources. Each
 * show method inflates a layout, wraps it in a MyDialog through its builder (bottom-anchored,
 * full-width or non-cancelable as needed) and wires the buttons to a callback the caller passes
 * in. Each call stores the new dialog in its own field, replacing any earlier one, and getters
 * expose most of these fields so callers can dismiss dialogs whose buttons only report a choice.
 * Some buttons close their own dialog; others leave closing to the callback. All views share the
 * constructor's Context, and the public oneColumnBean set through setBean feeds the voucher
 * dialog's label.
 */
package com.dalsadex.okwin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.hkwl.pickerview.adapter.ArrayWheelAdapter;
import com.hkwl.wheelview.listener.OnItemSelectedListener;
import com.hkwl.wheelview.view.WheelView;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.AddressBean;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.callback.DialogServiceListener;
import com.dalsadex.okwin.callback.DialogThreeListener;
import com.dalsadex.okwin.callback.DialogUpVoucherListener;
import com.dalsadex.okwin.callback.SendFileListner;
import com.dalsadex.okwin.callback.ShareListener;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.ui.home.adapter.AdapterPop;
import com.dalsadex.okwin.ui.home.adapter.HomeUnitAdapter;
import com.dalsadex.okwin.ui.personalcenter.adapter.AdapterIMDialog;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.AdapterDialogMoveFile;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.DialogFileTypeAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.DialogPermissionAdapter;
import com.dalsadex.okwin.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep one manager per screen Context. Its methods inflate views and show windows, so like all
 * Android view work they must run on the main thread.
 */
public class DialogManager {

    /**
     * Each dialog field holds the result of the latest call to its show method and stays null
     * until that method first runs. Nothing in this class clears a field after its dialog is
     * dismissed, so a getter can return a dialog that is already closed.
     */
    private MyDialog loadingDialog;
    private Context mContext;
    private MyDialog cancelOrderDialog;
    private MyDialog upVoucherDialog;
    private MyDialog serviceDialog;
    private MyDialog fileTypeDialog;
    private MyDialog paymentDialog;
    private MyDialog headDialog;
    private MyDialog receiptAbnormalDialog;
    private MyDialog receiptDialog;
    private MyDialog sofaDialog;
    private MyDialog countryDialog;
    private MyDialog signDialog;
    private MyDialog videoDialog;
    private MyDialog removeFileDialog;
    private MyDialog delFileDialog;
    private MyDialog moveFileDialog;
    /**
     * Public so callers can reach the share dialog directly; each share button also dismisses it
     * after notifying the listener.
     */
    public MyDialog shareDialog;
    private MyDialog lookPictureDialog;
    /**
     * Public like the permission, switch and update dialogs below, which callers can read either
     * through the field or, for switch, through its getter.
     */
    public MyDialog sendFileDialog;
    public MyDialog permissionDialog;
    public MyDialog switchDialog;
    public MyDialog updateDialog;
    private MyDialog tipsDialog;
    private MyDialog uiniDialog;
    private MyDialog imDialog;
    /**
     * The only PopupWindow here; showPurpose assigns it and getPurposeWindow hands it out so the
     * caller can dismiss the drop-down.
     */
    private PopupWindow purposeWindow;
    public MyDialog addPermissionDialog;
    /**
     * Each getter returns what the latest matching show call stored, or null before that call.
     * Callers need them for dialogs such as cancel-order or sign, whose buttons only call back and
     * never dismiss.
     */
    public MyDialog getAddPermissionDialog() {
        return addPermissionDialog;
    }
    public MyDialog getSwitchDialog() {
        return switchDialog;
    }

    public PopupWindow getPurposeWindow() {
        return purposeWindow;
    }

    public MyDialog getImDialog() {
        return imDialog;
    }

    public MyDialog getTipsDialog() {
        return tipsDialog;
    }

    public MyDialog getUiniDialog() {
        return uiniDialog;
    }

    public MyDialog getHttpDialog() {
        return httpDialog;
    }

    public MyDialog getRemoveFileDialog() {
        return removeFileDialog;
    }

    /**
     * Assigned by showHttpDialog; it is declared among the getters but works like the other dialog
     * fields.
     */
    private MyDialog httpDialog;
    public MyDialog getMoveFileDialog() {
        return moveFileDialog;
    }

    public MyDialog getDelFileDialog() {
        return delFileDialog;
    }

    public MyDialog getLoadingDialog() {
        return loadingDialog;
    }

    public MyDialog getCancelOrderDialog() {
        return cancelOrderDialog;
    }

    public MyDialog getUpVoucherDialog() {
        return upVoucherDialog;
    }

    public MyDialog getServiceDialog() {
        return serviceDialog;
    }

    public MyDialog getFileTypeDialog() {
        return fileTypeDialog;
    }

    public MyDialog getPaymentDialog() {
        return paymentDialog;
    }

    public MyDialog getHeadDialog() {
        return headDialog;
    }

    public MyDialog getReceiptAbnormalDialog() {
        return receiptAbnormalDialog;
    }

    public MyDialog getCountryDialog() {
        return countryDialog;
    }

    public MyDialog getSignDialog() {
        return signDialog;
    }

    /**
     * The context is used for inflation, resources and every builder. Android needs a window token
     * to show a dialog, so this is normally an Activity rather than the application context.
     */
    public DialogManager(Context context){
        this.mContext=context;
    }

    /**
     * Caller-set bean read by the voucher dialog's show listener. It is shared across calls and
     * keeps its value until setBean or a direct assignment replaces it.
     */
    public OneColumnBean oneColumnBean;



    /**
     * The loading dialog is built non-cancelable, so back presses and outside taps leave it open;
     * the caller must close it through getLoadingDialog().dismiss().
     */
    public void showLoadingDialog(){
        // Inflating with a null parent drops the layout's root layout_ parameters, so the builder
        // alone decides the dialog's size and position.
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_laoding,null);
        loadingDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .setCanceble(false)
                .show();
    }

    /**
     * Both buttons only forward to the listener (cancel or submit); neither closes the dialog, so
     * the listener closes it through getCancelOrderDialog.
     */
    public void showCancleOrderDialog(DialogListener dialogListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_cancle_order,null);
        cancelOrderDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();

        TextView cancel=view.findViewById(R.id.dialog_cancel);
        TextView yes=view.findViewById(R.id.dialog_yes);

        // The dialog is shown before these listeners are attached, which is harmless because no
        // click can arrive before this method returns on the main thread.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.cancel();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.submit();
            }
        });
    }

    /**
     * Bottom sheet for picking a voucher type and a photo, video or file source. None of the
     * buttons dismisses the sheet; every choice goes to the listener, which closes it through
     * getUpVoucherDialog.
     */
    public void showUpVoucherDialog(OneColumnBean oneColumnBean,DialogUpVoucherListener dialogListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_up_voucher,null);
        upVoucherDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fullWith()
                .fromBottom(true)
                .show();

        ImageView close=view.findViewById(R.id.dialog_up_voucher_close);
        RelativeLayout rl=view.findViewById(R.id.dialog_up_voucher_type_rl);
        TextView photo=view.findViewById(R.id.dialog_up_voucher_photo);
        TextView video=view.findViewById(R.id.dialog_up_voucher_video);
        TextView file=view.findViewById(R.id.dialog_up_voucher_file);
        TextView type=view.findViewById(R.id.dialog_up_voucher_name);

        // Initial label comes from the parameter, so oneColumnBean must not be null here or this
        // line throws.
        type.setText(oneColumnBean.dataValue);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.cancel();
            }
        });
        // Tapping the type row asks the listener to open a type chooser; the chosen bean is
        // expected to come back through setBean.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.choseType();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.intentPhoto();
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.intentVideo();
            }
        });
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.intentFile();
            }
        });
        // Whenever this listener runs, a bean stored through setBean wins over the one passed in.
        // A caller can therefore call setBean after a type is chosen and have the label updated
        // the next time this dialog is shown.
        upVoucherDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (DialogManager.this.oneColumnBean !=null){
                    type.setText(DialogManager.this.oneColumnBean.dataValue);
                }
            }
        });

    }

    /**
     * Stores the bean the voucher dialog's show listener prefers; passing null makes that listener
     * keep the label it already shows.
     */
    public void setBean(OneColumnBean bean){
        this.oneColumnBean =bean;
    }


    /**
     * Reuses the service layout for a phone / online-service choice. The first row's text comes
     * from one; the second row keeps the text from its layout.
     */
    public void showServiceDialog(String one,String two,DialogServiceListener dialogServiceListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_service,null);
        TextView oneContent=view.findViewById(R.id.dialog_service_one);
        TextView two_one=view.findViewById(R.id.dialog_service_two);
        TextView cancle=view.findViewById(R.id.dialog_service_cancel);

        oneContent.setText(one);
        serviceDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();

        // Phone and online-service taps only notify the listener and leave the sheet open; only
        // the cancel row dismisses it here.
        oneContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogServiceListener.phone();
            }
        });
        two_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogServiceListener.onlineService();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceDialog.dismiss();
            }
        });

    }


    /**
     * Bottom sheet of fixed height listing file types. A row tap reports its bean through
     * clickListener and the close icon calls close; neither dismisses, so the listener closes the
     * sheet through getFileTypeDialog.
     */
    public void showFileTypeDialog(List<OneColumnBean> datas, DialogDoubleListener<OneColumnBean> surePriceListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_file_type,null);
        // Width -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT; the height is whatever
        // DensityUtil.dip2px returns for 350 on this context.
        fileTypeDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .setWihtAndHeight(-1, DensityUtil.dip2px(mContext,350))
                .show();

        RecyclerView rv=view.findViewById(R.id.dialog_file_type_rv);
        DialogFileTypeAdapter adapter=new DialogFileTypeAdapter(R.layout.adapter_dialog_file_type, new AdapterItemClickListener<OneColumnBean>() {
            @Override
            public void itemClickListener(OneColumnBean bean, int pos) {
                Log.e("TAG","---->"+bean.dataValue);
                surePriceListener.clickListener(bean);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The adapter is new, so clearing it empties nothing yet; the rows are exactly the items
        // of datas in list order.
        adapter.clearDatas();
        adapter.addDatas(datas);

        ImageView close=view.findViewById(R.id.dialog_file_type_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surePriceListener.close();
            }
        });
    }

    /**
     * Same source choices as the voucher sheet minus the type row, so it has no label to refresh
     * and no show listener. It reuses the voucher view ids, so its layout must declare them too.
     */
    public void showPaymentDialog(DialogUpVoucherListener dialogListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_dialog,null);
        paymentDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fullWith()
                .fromBottom(true)
                .show();

        ImageView close=view.findViewById(R.id.dialog_up_voucher_close);
        TextView photo=view.findViewById(R.id.dialog_up_voucher_photo);
        TextView video=view.findViewById(R.id.dialog_up_voucher_video);
        TextView file=view.findViewById(R.id.dialog_up_voucher_file);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.cancel();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.intentPhoto();
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.intentVideo();
            }
        });
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.intentFile();
            }
        });
    }

    /**
     * Reuses the service layout and relabels its first two rows as camera and photo. One, two and
     * three map to camera, photo and cancel, and none of them dismisses, so the listener closes
     * the sheet through getHeadDialog.
     */
    public void showHeadDialog(DialogThreeListener listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_service,null);
        headDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();

        TextView camera=view.findViewById(R.id.dialog_service_one);
        camera.setText(R.string.dialog_camera_text);
        TextView photo=view.findViewById(R.id.dialog_service_two);
        photo.setText(R.string.dialog_photo_text);
        TextView cancle=view.findViewById(R.id.dialog_service_cancel);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.threeClickListen();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.oneClickListen();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.twoClickListen();
            }
        });
    }

    /**
     * Unlike most dialogs here, submit closes the dialog itself right after notifying the
     * listener, and cancel just closes it without any callback. No getter is provided, so callers
     * cannot reach this dialog afterwards.
     */
    public void showReceiptDialog(DialogListener listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_receipt,null);
        receiptDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();

        TextView cancel=view.findViewById(R.id.dialog_receipt_cancle);
        TextView sub=view.findViewById(R.id.dialog_receipt_sub);

        // Cancel only dismisses; the listener's cancel method is never called from this dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiptDialog.dismiss();

            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.submit();
                receiptDialog.dismiss();
            }
        });
    }

    /**
     * All four strings are shown as given: content in the body, text and money in the amount row,
     * submit on the confirm button. Cancel dismisses here, but submit only notifies, so the
     * listener closes it through getReceiptAbnormalDialog.
     */
    public void showReceiptAnnormalDialog(String content,String text,String money,String submit,DialogListener listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_receipt_annormal,null);
        Log.e("TAG","--------------->"+text);

        receiptAbnormalDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();

        TextView contentTv=view.findViewById(R.id.dialog_receipt_abnormal_content);
        TextView moneyTitle=view.findViewById(R.id.dialog_receipt_money_text);
        TextView moneyTv=view.findViewById(R.id.dialog_receipt_money);

        TextView cancle=view.findViewById(R.id.dialog_receipt_cancle);
        TextView sub=view.findViewById(R.id.dialog_receipt_sub);

        contentTv.setText(content);
        moneyTitle.setText(text);
        moneyTv.setText(money);
        sub.setText(submit);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiptAbnormalDialog.dismiss();

            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.submit();
            }
        });
    }


    /**
     * Four-line bottom sheet that needs no callback. A tap on the dialog_sofa_ll container
     * dismisses it, and there is no getter, so that tap is the only close path this class wires.
     */
    public void showSofaDialog(String one,String two,String three,String four){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_sofa,null);
        TextView oneTv=view.findViewById(R.id.dialog_one);
        TextView twoTv=view.findViewById(R.id.dialog_two);
        TextView threeTv=view.findViewById(R.id.dialog_three);
        TextView fourTv=view.findViewById(R.id.dialog_four);

        oneTv.setText(one);
        twoTv.setText(two);
        threeTv.setText(three);
        fourTv.setText(four);

        sofaDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .setOnClickListener(R.id.dialog_sofa_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sofaDialog is read when the tap happens. The builder chain has finished
                        // and the field is assigned by then, even though this handler is created
                        // inside that chain.
                        sofaDialog.dismiss();
                    }
                })
                .fullWith()
                .show();
    }


    /**
     * Wheel picker over countries whose confirm button passes the current choice to clickListener
     * without dismissing. Cancel dismisses here, and the listener's close method is never called.
     * countries must not be empty, because the default choice is read with get(0).
     */
    public void showCountryDialog(List<AddressBean> countries, DialogDoubleListener<AddressBean> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_country,null);
        countryDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fullWith()
                .fromBottom(true)
                .show();

        // A one-element array serves as a mutable holder because the anonymous listener can only
        // capture effectively final locals. It starts at the first entry, so confirming without
        // scrolling reports countries.get(0).
        final AddressBean[] selectBean = {countries.get(0)};
        WheelView wheelView=view.findViewById(R.id.dialog_country_wheel);
        wheelView.setAdapter(new ArrayWheelAdapter<AddressBean>(countries));
        wheelView.setCyclic(false);
        TextView cancle=view.findViewById(R.id.dialog_country_cancel);

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index comes from the wheel, which is built on this same list, so it stays in
                // range. Scrolling to index 2 and confirming reports countries.get(2).
                selectBean[0] =countries.get(index);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countryDialog.dismiss();
            }
        });
        TextView sub=view.findViewById(R.id.dialog_country_yes);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener(selectBean[0]);
            }
        });


    }

    /**
     * Yes reports an empty string through clickListener and cancel calls close. Neither dismisses,
     * so the listener closes the dialog through getSignDialog.
     */
    public void showSignDialog(DialogDoubleListener<String> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_sign,null);
        signDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();

        TextView cancle=view.findViewById(R.id.dialog_sign_cancel);
        TextView yes=view.findViewById(R.id.dialog_sign_yes);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener("");

            }
        });
    }

    /**
     * Bottom-sheet delete confirmation: delete reports an empty string and cancel calls close. The
     * sheet stays open until the listener dismisses it through getDelFileDialog.
     */
    public void showDelFileDialog(DialogDoubleListener<String> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_del_file,null);

        TextView del=view.findViewById(R.id.dialog_del_file);
        TextView cancel=view.findViewById(R.id.dialog_del_cancel);

        delFileDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener("");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();
            }
        });

    }

    /**
     * Folder rows report their bean to listener through the adapter. The bottom button sends an
     * empty string and the close icon calls close on click, and neither dismisses, so the caller
     * closes the sheet through getMoveFileDialog.
     */
    public void showMoveFileDialog(List<OneColumnBean> data, AdapterItemClickListener<OneColumnBean> listener, DialogDoubleListener<String> click){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_move_file,null);
        AdapterDialogMoveFile adapter=new AdapterDialogMoveFile(R.layout.adapter_dialog_move_file,listener);
        TextView bt=view.findViewById(R.id.dialog_move_file_bt);
        ImageView close=view.findViewById(R.id.dialog_move_file_close);
        RecyclerView rv=view.findViewById(R.id.dialog_move_file_rv);
        // Setting the adapter before the layout manager is fine, because RecyclerView lays out
        // nothing until both are present.
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addDatas(data);
        moveFileDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fullWith()
                .fromBottom(true)
                .show();

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.clickListener("");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.close();
            }
        });


    }

    /**
     * Unit picker that is bottom-anchored but not built full-width. Row taps go to listener and
     * never dismiss; only the cancel view, which reuses the service layout's id, closes it here.
     */
    public void showUiniDialog(List<OneColumnBean> data, AdapterItemClickListener<OneColumnBean> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_uini,null);
        RecyclerView rv=view.findViewById(R.id.dialog_uini_rv);
        HomeUnitAdapter adapter=new HomeUnitAdapter(mContext,R.layout.adapter_home_uinit, listener);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        TextView cancle=view.findViewById(R.id.dialog_service_cancel);

        adapter.addDatas(data);
        uiniDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uiniDialog.dismiss();
            }
        });
    }

    /**
     * Same shape and ids as the delete sheet, with a different layout. Listeners are attached
     * before show, which works because clicks can only arrive after the sheet is on screen.
     */
    public void showRemoveDialog(DialogDoubleListener<String> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_remove_file,null);

        TextView del=view.findViewById(R.id.dialog_del_file);
        TextView cancel=view.findViewById(R.id.dialog_del_cancel);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener("");

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();

            }
        });

        removeFileDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();


    }

    /**
     * Reuses the sign layout with its title, body and confirm text replaced by a tips message.
     * Cancel dismisses through the field assigned at the end of this method; confirm only calls
     * submit.
     */
    public void showTipsDialog(DialogListener listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_sign,null);

        TextView title=view.findViewById(R.id.dialog_sign_title);
        TextView content=view.findViewById(R.id.dialog_sign_content);

        title.setText(R.string.dialog_receipt_abnormal_title);
        content.setText(R.string.place_sign_hint);
        TextView cancle=view.findViewById(R.id.dialog_sign_cancel);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tipsDialog field is assigned further down; it is set before any click can
                // reach this handler.
                tipsDialog.dismiss();
            }
        });
        TextView sub=view.findViewById(R.id.dialog_sign_yes);
        sub.setText(R.string.go_sign_up);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.submit();

            }
        });
        tipsDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();

    }

    /**
     * Non-cancelable input dialog: the button passes the EditText's text as it is at click time,
     * which may be empty. Nothing here dismisses it, so the listener must close it through
     * getHttpDialog once the input is accepted.
     */
    public void showHttpDialog(DialogDoubleListener<String> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_http,null);

        EditText et=view.findViewById(R.id.dialog_http_et);
        Button bt=view.findViewById(R.id.dialog_http_bt);
        httpDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .setCanceble(false)
                .show();

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener(et.getText().toString());
            }
        });
    }

    /**
     * Lists IM entries through AdapterIMDialog, using the home-unit item layout and the same list
     * and cancel ids as the unit picker. Row taps go to listener; only cancel dismisses here.
     */
    public void showIMDialog(List<IMDetailBean> datas, AdapterItemClickListener<IMDetailBean> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_im,null);
        RecyclerView rv=view.findViewById(R.id.dialog_uini_rv);
        AdapterIMDialog adapter=new AdapterIMDialog(R.layout.adapter_home_uinit,mContext, listener);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        TextView cancle=view.findViewById(R.id.dialog_service_cancel);

        adapter.addDatas(datas);
        imDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imDialog.dismiss();
            }
        });
    }

    /**
     * Shows a transparent drop-down under address listing datas, with row taps going to listener.
     * While it is open, the scroll view's touch listener consumes every event, so the page cannot
     * scroll.
     */
    public void showPurpose(View address,List<OneColumnBean> datas, NestedScrollView scrollView, AdapterItemClickListener<OneColumnBean> listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.popwindow_purpose,null);
        RecyclerView rv=view.findViewById(R.id.pop_list);

        AdapterPop adapter=new AdapterPop(R.layout.adapter_pop, listener);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addDatas(datas);

        // Full width and as tall as its rows; a new window is never showing, so the check below
        // always passes on this call.
        purposeWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent, so the popup shows only its own layout.
        purposeWindow.setBackgroundDrawable(new ColorDrawable(0));
        purposeWindow.setOutsideTouchable(false);//是否点击其他视图， PopupWindow 消失
        purposeWindow.setAnimationStyle(R.style.popup_animation);//设置动画
        purposeWindow.setFocusable(false);//设置按返回键是否消失，true消失。false不消失
        if (!purposeWindow.isShowing()) {
            purposeWindow.showAsDropDown(address);

            // Returning true marks each touch as consumed and stops the scroll view from
            // scrolling. The listener stays installed after the popup closes unless the caller
            // replaces it, for example with null.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Shows the video layout in a default dialog with no buttons wired here and no getter.
     */
    public void showVideoDialog(String url){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_video,null);
        videoDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();

    }

    /**
     * Full-width viewer for one image: the dialog is shown first, then Glide loads url into the
     * PhotoView. A single tap on the image dismisses it.
     */
    public void showBigPicture(String url){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_big_picture,null);
        PhotoView bigPhoto=view.findViewById(R.id.dialogBigPhoto);
        lookPictureDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fullWith()
                .show();

        GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext,url,bigPhoto);

        bigPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookPictureDialog.dismiss();
            }
        });

    }

    /**
     * Bottom sheet with three share targets and cancel. Each target notifies the listener, then
     * dismisses the sheet, so a listener that opens another screen runs before the sheet closes.
     */
    public void showShareDialog(ShareListener listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_share,null);

        TextView wetchat=view.findViewById(R.id.dialog_wechat);
        TextView friend=view.findViewById(R.id.dialog_friends);
        TextView linkes=view.findViewById(R.id.dialog_linkes);
        TextView cancle=view.findViewById(R.id.dialog_share_cancle);

        wetchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareDialog is assigned at the end of this method and is set by the time any
                // button is tapped.
                listener.wetchat();
                shareDialog.dismiss();
            }
        });
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.friends();
               shareDialog.dismiss();

            }
        });
        linkes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.linkes();
                shareDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        shareDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();
    }

    /**
     * Permission list whose rows get the price array and report taps through listener's two
     * callbacks. Complete dismisses first, then sends an empty string and position 0 as a plain
     * done signal; close only dismisses.
     */
    public void showPermissionDialog(List<OneColumnBean> data,String[] price, AdapterItemDoubleClickListener<OneColumnBean> listener, AdapterItemClickListener<String> itemClickListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_permission,null);

        RecyclerView rv=view.findViewById(R.id.dialog_permission_rv);
        DialogPermissionAdapter adapter=new DialogPermissionAdapter(R.layout.adapter_dialog_permission,price, listener);

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addDatas(data);

        ImageView close=view.findViewById(R.id.dialog_permission_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });
        TextView complete=view.findViewById(R.id.dialog_permission_complete);
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                itemClickListener.itemClickListener("",0);
            }
        });

        permissionDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fullWith()
                .fromBottom(true)
                .show();

    }

    /**
     * Two-button confirmation that cannot be cancelled. Cancel sends twoClickListener and confirm
     * sends oneClickListener, each with an empty string and position 0, and each then dismisses.
     */
    public void showSwitchDialog(AdapterItemDoubleClickListener<String> itemDoubleClickListener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_switch,null);

        TextView complete=view.findViewById(R.id.dialog_swithc_cancle);
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDoubleClickListener.twoClickListener("",0);
                switchDialog.dismiss();
            }
        });

        TextView sub=view.findViewById(R.id.dialog_swithc_sub);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDoubleClickListener.oneClickListener("",0);
                switchDialog.dismiss();
            }
        });

        switchDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .setCanceble(false)
                .show();

    }

    /**
     * When isForceUpdate is true, the cancel button is hidden and the forced-update texts are
     * shown, so the only wired way out is the update button. Otherwise cancel is visible and the
     * optional texts are used.
     */
    public void showUpdateDialog(AdapterItemClickListener<String> listener,boolean isForceUpdate){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_update,null);

        TextView complete=view.findViewById(R.id.dialog_swithc_cancle);
        TextView sub=view.findViewById(R.id.dialog_swithc_sub);
        TextView upDateContent=view.findViewById(R.id.dialog_update_content);

        if (isForceUpdate){
            complete.setVisibility(View.GONE);

            String title = mContext.getResources().getString(R.string.update_dialog_content);
            upDateContent.setText(title);
            String bt = mContext.getResources().getString(R.string.update_bt_now);
            sub.setText(bt);
        }else {
            complete.setVisibility(View.VISIBLE);
            String title = mContext.getResources().getString(R.string.update_dialog_content_two);
            upDateContent.setText(title);
            String bt = mContext.getResources().getString(R.string.update_bt);
            sub.setText(bt);
        }

        // The update button notifies first, then dismisses, so the listener runs while the dialog
        // is still showing.
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClickListener("",0);
                updateDialog.dismiss();
            }
        });


        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });


        // Built non-cancelable, which together with the hidden cancel button keeps a forced update
        // from being dismissed by back press or outside tap.
        updateDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .setCancelable(false)
                .show();
    }

    /**
     * Bottom sheet where two check boxes add extra type codes to a list that always starts with
     * "1", and each of the three actions passes that list with its own code. Each action then
     * dismisses the sheet.
     */
    public void showSendFileDialog(SendFileListner listner){
        // The list is created per call, so state never carries over between sheets. Example:
        // checking both boxes then tapping file sends ["1","2","3"] and "3"; unchecking the first
        // box afterwards leaves ["1","3"].
        List<String> selectType=new ArrayList<>();

        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_send_file,null);

        CheckBox cameraCb=view.findViewById(R.id.dialog_send_file_one);
        CheckBox photoCb=view.findViewById(R.id.dialog_send_file_two);

        TextView camera=view.findViewById(R.id.dialog_up_voucher_photo);
        TextView photo=view.findViewById(R.id.dialog_up_voucher_video);
        TextView file=view.findViewById(R.id.dialog_up_voucher_file);

        ImageView close=view.findViewById(R.id.dialog_up_voucher_close);

        // "1" is added before any listener exists, so it is present on every callback and no check
        // box can remove it.
        selectType.add("1");

        cameraCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    selectType.add("2");
                }else {
                    // remove(Object) drops only the first "2". Adds and removes alternate with the
                    // check state, so at most one copy is ever present.
                    selectType.remove("2");
                }
            }
        });
        photoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    selectType.add("3");
                }else {
                    selectType.remove("3");
                }
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets this same list, not a copy, so it should read the list during
                // the call rather than keep it.
                listner.listner(selectType,"1");
                sendFileDialog.dismiss();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listner.listner(selectType,"2");
               sendFileDialog.dismiss();

            }
        });
       file.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                listner.listner(selectType,"3");
               sendFileDialog.dismiss();
           }
       });

       close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                sendFileDialog.dismiss();
           }
       });


       sendFileDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .fromBottom(true)
                .fullWith()
                .show();



    }

    /**
     * Permission request for one file: the message is the first resource string, then fileName,
     * then the second resource string, with no separators added. Cancel dismisses here; confirm
     * only calls submit, so the listener closes the dialog through getAddPermissionDialog.
     */
    public void showAddPermissionDialog(String fileName,DialogListener listener){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_add_permission,null);
        TextView content=view.findViewById(R.id.dialog_sign_content);
        // With fileName "a.pdf" the body reads add_file_mission + "a.pdf" + add_file_mission_two;
        // a null fileName becomes the text "null".
        content.setText(mContext.getResources().getString(R.string.add_file_mission)+fileName+mContext.getResources().getString(R.string.add_file_mission_two));
        TextView cancle=view.findViewById(R.id.dialog_sign_cancel);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPermissionDialog.dismiss();
            }
        });

        TextView sub=view.findViewById(R.id.dialog_sign_yes);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.submit();
            }
        });


       addPermissionDialog=new MyDialog.Builder(mContext)
                .setContentView(view)
                .show();


    }




}
