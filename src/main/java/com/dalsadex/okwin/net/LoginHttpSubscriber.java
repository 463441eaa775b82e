/*
 * Subscriber for LoginBean responses, reading and writing state and msg through accessors. State 0
 * is published to data as success. Code 97 or the login-expired message posts a BaseEvent, and 98
 * posts a network dialog event; neither publishes. Anything else, including stream errors, is
 * published as a fresh LoginBean holding ExceptionEngine's code and description.
 */
package com.dalsadex.okwin.net;

import androidx.lifecycle.MutableLiveData;

import com.dalsadex.okwin.base.BaseEvent;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.eventbus.EventBusDialog;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LoginHttpSubscriber implements Subscriber<LoginBean> {

    private ApiException ex;
    /**
     * setValue on this LiveData requires delivery on the main thread.
     */
    private MutableLiveData<LoginBean> data = new MutableLiveData<>();

    public MutableLiveData<LoginBean> get() {
        return data;
    }

    public void set(LoginBean result) {
        this.data.setValue(result);
    }

    public void onFinish(LoginBean result) {
        set(result);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only the first emitted item is requested.
        s.request(1);
    }

    @Override
    public void onNext(LoginBean result) {
        if (result.getState() == 0) {
            onFinish(result);
        } else if (result.getState() == 97 || result.getMsg().equals("登录信息过期，请重新登录！")) {
            EventBus.getDefault().post(new BaseEvent());
        } else if (result.getState() == 98) {//弹出网络不可用框
            EventBus.getDefault().post(new EventBusDialog(true));
        }else {
            ex = ExceptionEngine.handleException(new ServerException(result.getState() + "", result.getMsg()));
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
     * The replacement bean is built through setters, so it holds only the error state and message.
     */
    private void getErrorDto(ApiException ex) {
        LoginBean dto = new LoginBean();
        dto.setState(Integer.valueOf(ex.getStatusCode()));
        dto.setMsg(ex.getStatusDesc());
        onFinish(dto);
    }
    
}
