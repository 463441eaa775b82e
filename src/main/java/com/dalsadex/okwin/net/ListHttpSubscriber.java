/*
 * Subscriber for paged BaseResultList responses that publishes one result into LiveData. State 0
 * counts as success even with a null payload. Codes 97 and 98, or the login-expired message, post
 * EventBus events without publishing. Other states and stream errors become a new BaseResultList
 * built from ExceptionEngine's ApiException.
 */
package com.dalsadex.okwin.net;

import androidx.lifecycle.MutableLiveData;

import com.dalsadex.okwin.base.BaseEvent;
import com.dalsadex.okwin.eventbus.EventBusDialog;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ListHttpSubscriber<T> implements Subscriber<BaseResultList<T>> {

    private ApiException ex;
    private MutableLiveData<BaseResultList<T>> data = new MutableLiveData<>();

    public MutableLiveData<BaseResultList<T>> get() {
        return data;
    }

    public void set(BaseResultList<T> result) {
        this.data.setValue(result);
    }

    public void onFinish(BaseResultList<T> result) {
        set(result);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests a single item and never more.
        s.request(1);
    }

    @Override
    public void onNext(BaseResultList<T> result) {
        if (result.state == 0) {
            onFinish(result);
        } else if (result.state == 97 || result.msg.equals("登录信息过期，请重新登录！")) {
            EventBus.getDefault().post(new BaseEvent());
        } else if (result.state == 98) {//弹出网络不可用框
            EventBus.getDefault().post(new EventBusDialog(true));
        }else {
            // The numeric state becomes a string code so server and transport failures share one
            // mapping.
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
     * The error result has a null payload and dataCount 0, so paging code must check state before
     * using either.
     */
    private void getErrorDto(ApiException ex) {
        BaseResultList<T> dto = new BaseResultList<>();
        dto.state = Integer.valueOf(ex.getStatusCode());
        dto.msg = ex.getStatusDesc();
        onFinish(dto);
    }
    
}
