/*
 * Holds a result with a state code, a message, three amount strings and a success flag, and prints
 * them all in toString.
 */
package com.dalsadex.okwin.bean;

public class ReceiptBean {


    public int state;
    public String msg;
    public String orderAmount;
    public String realPayAmount;
    public String realPayInvoice;
    public boolean success;

    @Override
    public String toString() {
        // Only msg is wrapped in quotes; the amounts print bare, and a null field prints as null.
        return "ReceiptBean{" +
                "state=" + state +
                ", msg='" + msg + '\'' +
                ", orderAmount=" + orderAmount +
                ", realPayAmount=" + realPayAmount +
                ", realPayInvoice=" + realPayInvoice +
                ", success=" + success +
                '}';
    }
}
