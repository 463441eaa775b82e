/*
 * Subscriber for ReceiptBean responses that publishes the received bean itself on success and on
 * server errors. State 0 is success; 97 or the login-expired message and 98 post EventBus events
 * and publish nothing. Other states republish the server's bean unchanged, while stream errors
 * publish a new bean built from ExceptionEngine's result.
 */
package com.dalsadex.okwin.net;

import androidx.lifecycle.MutableLiveData;

import com.dalsadex.okwin.base.BaseEvent;
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.eventbus.EventBusDialog;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReceiptHttpSubscriber implements Subscriber<ReceiptBean> {

    /**
     * Most recent bean from onNext or onError; it is the value getErrorDto publishes.
     */
    ReceiptBean mBean;
    private ApiException ex;
    /**
     * Observers read this through get(); setValue requires the main thread.
     */
    private MutableLiveData<ReceiptBean> data = new MutableLiveData<>();

    public MutableLiveData<ReceiptBean> get() {
        return data;
    }

    public void set(ReceiptBean result) {
        this.data.setValue(result);
    }

    public void onFinish(ReceiptBean result) {
        set(result);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only one item is requested.
        s.request(1);
    }

    @Override
    public void onNext(ReceiptBean result) {
        // Stored before branching so the error path can republish the server's own bean with its
        // original state and msg.
        mBean = result;
        if (result.state == 0) {
            onFinish(result);
        } else if (result.state == 97 || result.msg.equals("登录信息过期，请重新登录！")) {
            EventBus.getDefault().post(new BaseEvent());
        } else if (result.state == 98) {//弹出网络不可用框
            EventBus.getDefault().post(new EventBusDialog(true));
        } else {
            ex = ExceptionEngine.handleException(new ServerException(result.state + "", result.msg));
            getErrorDto(ex);
        }
    }

    @Override
    public void onError(Throwable t) {
        ex = ExceptionEngine.handleException(t);
        // A failed request has no bean of its own, so one carries the error's code and message.
        mBean = new ReceiptBean();
        // The code is converted to the state int, so an observer reads a network failure the same
        // way as a server error.
        mBean.state = Integer.valueOf(ex.getStatusCode());
        mBean.msg = ex.getStatusDesc();
        getErrorDto(ex);
    }

    @Override
    public void onComplete() {

    }

    private void getErrorDto(ApiException ex) {
        // Errors republish the last received bean: the server's own, or the one onError made.
        onFinish(mBean);
    }

}
