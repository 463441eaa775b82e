/*
 * Subscriber for FinanceBean responses that logs each result, then sorts it as the generic
 * subscribers do. State 0 alone counts as success and is published to data; 97 or the
 * login-expired message and 98 post EventBus events and publish nothing. Every other state and
 * every stream error becomes a new FinanceBean carrying the ApiException's code and description.
 */
package com.dalsadex.okwin.net;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dalsadex.okwin.base.BaseEvent;
import com.dalsadex.okwin.bean.FinanceBean;
import com.dalsadex.okwin.eventbus.EventBusDialog;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FinanceHttpSubscriber implements Subscriber<FinanceBean> {

    private ApiException ex;
    /**
     * Observers read this through get(); setValue means signals must arrive on the main thread.
     */
    private MutableLiveData<FinanceBean> data = new MutableLiveData<>();

    public MutableLiveData<FinanceBean> get() {
        return data;
    }

    public void set(FinanceBean result) {
        this.data.setValue(result);
    }

    public void onFinish(FinanceBean result) {
        set(result);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // One item is requested and no more, so only the first response is handled.
        s.request(1);
    }

    @Override
    public void onNext(FinanceBean result) {
        // Logs the whole bean at error level on every response, before any branching.
        Log.e("TAG","-------->"+result.toString());
        if (result.state == 0) {
            onFinish(result);
        } else if (result.state == 97 || result.msg.equals("登录信息过期，请重新登录！")) {
            EventBus.getDefault().post(new BaseEvent());
        } else if (result.state == 98) {//弹出网络不可用框
            EventBus.getDefault().post(new EventBusDialog(true));
        }else {
            // Unknown states are wrapped as a ServerException with a string code so
            // ExceptionEngine treats them like transport errors.
            ex = ExceptionEngine.handleException(new ServerException(result.state + "", result.msg));
            getErrorDto(ex);
        }
    }

    @Override
    public void onError(Throwable t) {
        ex = ExceptionEngine.handleException(t);
        getErrorDto(ex);
    }

    @Override
    public void onComplete() {

    }
    /**
     * The new bean carries only state and msg; any other fields keep their defaults.
     */
    private void getErrorDto(ApiException ex) {
        FinanceBean dto = new FinanceBean();
        dto.state = Integer.valueOf(ex.getStatusCode());
        dto.msg = ex.getStatusDesc();
        onFinish(dto);
    }
    
}
