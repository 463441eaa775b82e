package com.dalsadex.okwin.bean;

/**
 * One order row of the finance and ticket lists. id is the order id.
 */
public class FinanceListeBean {

    public String id;
    public String name;
    public String code;
    public String totalPrice;
    public String notYetAmount;// 待收/待付
    public String newestAmount;// 最近一笔
    public String businessScope;
    public String tipPrice;// 服务费

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getNotYetAmount() {
        return notYetAmount;
    }

    public String getNewestAmount() {
        return newestAmount;
    }

    public String getBusinessScope() {
        return businessScope;
    }
}
