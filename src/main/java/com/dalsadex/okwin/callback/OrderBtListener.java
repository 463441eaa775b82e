/*
 * Row callbacks in which every method takes an item of type T and its position. The one exception
 * is seeFile, whose first parameter is fixed to OrderListBean.FileDetailListBean.
 */
package com.dalsadex.okwin.callback;

import com.dalsadex.okwin.bean.OrderListBean;

public interface OrderBtListener<T> {
    void placeOrder(T list, int position);

    void handle(T list, int position);

    void payment(T list, int position);

    void evaluate(T list, int position);

    void cancelOrder(T list, int position);

    void sendMsg(T list, int position);

    void cancelRequest(T list, int position);


    void seeProgress(T list, int position);


    void alradyChargeback(T list, int position);

    void goPay(T list, int position);

    /**
     * 再次发放委托书
     */
    void againSend(T list, int position);

    /**
     * Not generic, so implementers receive a file entry directly rather than a T.
     */
    void seeFile(OrderListBean.FileDetailListBean file, int position);

    /**
     * 前往尽调
     */
    void goInspection(T list,int position);
}
