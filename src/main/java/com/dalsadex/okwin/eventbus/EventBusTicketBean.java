package com.dalsadex.okwin.eventbus;

/**
 * Posted by a ticket tab to open the filter drawer of TicketingManagerActivity.
 */
public class EventBusTicketBean {
    public int type;

    public EventBusTicketBean(int type) {
        this.type = type;
    }
}
