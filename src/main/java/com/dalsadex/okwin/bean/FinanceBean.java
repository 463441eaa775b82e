/*
 * Carries a result with a state code, a message and a success flag, plus three amount totals kept
 * as strings.
 */
package com.dalsadex.okwin.bean;

public class FinanceBean {

    /**
     * state : -1
     * msg : 服务器繁忙，请稍后重试（5a4bb4983fdb432aa9d7370e59d33d8e）
     * success : false
     * totalAmount : 0.00
     * happenedAmount : 0.00
     * notYetAmount : 0.00
     */

    public int state;
    public String msg;
    public boolean success;
    public String totalAmount;
    public String happenedAmount;
    public String notYetAmount;

    /**
     * Prints strings without quotes, so a null amount shows as null and a zero amount as 0.00.
     */
    @Override
    public String toString() {
        return "FinanceBean{" +
                "state=" + state +
                ", msg=" + msg +
                ", success=" + success +
                ", totalAmount=" + totalAmount +
                ", happenedAmount=" + happenedAmount +
                ", notYetAmount=" + notYetAmount +
                '}';
    }
}
