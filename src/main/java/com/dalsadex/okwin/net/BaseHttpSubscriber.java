/*
 * Reactive Streams subscriber that turns one server response into a LiveData value. Success and
 * ordinary failures are published through onFinish into data, which callers observe via get().
 * Login-expired and network-unavailable codes instead post EventBus events and publish nothing.
 * LiveData's setValue requires the main thread, so signals must arrive there.
 */
package com.dalsadex.okwin.net;

import androidx.lifecycle.MutableLiveData;

import com.dalsadex.okwin.base.BaseEvent;
import com.dalsadex.okwin.eventbus.EventBusDialog;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BaseHttpSubscriber<T> implements Subscriber<BaseResult<T>> {

    private ApiException ex;
    private MutableLiveData<BaseResult<T>> data = new MutableLiveData<>();

    public MutableLiveData<BaseResult<T>> get() {
        return data;
    }

    public void set(BaseResult<T> result) {
        this.data.setValue(result);
    }

    /**
     * Public hook that all outcomes pass through; a subclass can override it to intercept results.
     */
    public void onFinish(BaseResult<T> result) {
        set(result);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests a single item and never asks for more, so at most one result is handled.
        s.request(1);
    }

    @Override
    public void onNext(BaseResult<T> result) {
        // Success needs both state 0 and a payload; state 0 with null aaData falls through, and
        // unless the message matches, it ends in the error branch with code "0".
        if (result.state == 0&&result.aaData!=null) {
            onFinish(result);
        } else if (result.state == 97 || "登录信息过期，请重新登录！".equals(result.msg)) {
            EventBus.getDefault().post(new BaseEvent());
        } else if (result.state == 98) {//弹出网络不可用框
            EventBus.getDefault().post(new EventBusDialog(true));
        }else {
            // The state is turned into a string code so ExceptionEngine maps server errors and
            // transport errors the same way.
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
     * Builds a fresh result with no aaData, so observers see a null payload plus the exception's
     * code and description.
     */
    private void getErrorDto(ApiException ex) {
        BaseResult<T> dto = new BaseResult<>();
        dto.state = Integer.valueOf(ex.getStatusCode());
        dto.msg = ex.getStatusDesc();
        onFinish(dto);
    }
    
}
