/*
 * Gives repositories one helper per reply shape. Each helper builds the matching subscriber,
 * subscribes it to the request and returns it at once, so the caller can keep it and read its
 * results later. All helpers share subscribe, which runs the upstream work on RxJava's io
 * scheduler and delivers results on the Android main thread.
 */
package com.dalsadex.okwin.base;

import com.dalsadex.okwin.bean.FinanceBean;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.net.BaseHttpSubscriber;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.net.FinanceHttpSubscriber;
import com.dalsadex.okwin.net.ListHttpSubscriber;
import com.dalsadex.okwin.net.LoginHttpSubscriber;
import com.dalsadex.okwin.net.ReceiptHttpSubscriber;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands the reply to the subscriber for its kind of
 * envelope on the main thread, where the subscriber sets its LiveData.
 */
public class BaseRepository {

    protected <T> BaseHttpSubscriber<T> request(Flowable<BaseResult<T>> flowable) {
        return subscribe(flowable, new BaseHttpSubscriber<T>());
    }

    protected <T> ListHttpSubscriber<T> requestList(Flowable<BaseResultList<T>> flowable) {
        return subscribe(flowable, new ListHttpSubscriber<T>());
    }

    protected LoginHttpSubscriber requestLogin(Flowable<LoginBean> flowable) {
        return subscribe(flowable, new LoginHttpSubscriber());
    }

    protected FinanceHttpSubscriber requestFianance(Flowable<FinanceBean> flowable) {
        return subscribe(flowable, new FinanceHttpSubscriber());
    }

    protected ReceiptHttpSubscriber requestResult(Flowable<ReceiptBean> flowable) {
        return subscribe(flowable, new ReceiptHttpSubscriber());
    }

    /**
     * subscribeOn moves the request to an io thread and observeOn moves delivery to the main
     * thread. The subscriber is returned before any reply arrives, so at that point it has
     * received nothing.
     */
    private <R, S extends Subscriber<? super R>> S subscribe(Flowable<R> flowable, S subscriber) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }
}
