package com.dalsadex.okwin.eventbus;

/**
 * Posted by a finance tab to open the filter drawer of FinanceManagerActivity.
 */
public class EventBusFinaceBean {
    public int type;

    public EventBusFinaceBean(int type) {
        this.type = type;
    }
}
