package com.dalsadex.okwin.eventbus;

/**
 * Tells the message tabs to reload: the PROJECT_MANAGE_CATEGORY key of the chosen category and
 * the order.
 */
public class EventBusMessageBean {
    public String code;
    public String orderId;

    public EventBusMessageBean(String code, String orderId) {
        this.code = code;
        this.orderId = orderId;
    }
}
