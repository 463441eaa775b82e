package com.dalsadex.okwin.eventbus;

import java.util.List;

/**
 * The filter chosen in the finance/ticket drawer, for the tab at currentPosition.
 */
public class EventBusScreenBean {
    public String projectName;
    public String orderCode;
    public String startTime;
    public String endTime;
    /**
     * ORDER_STATUS keys.
     */
    public List<String> status;
    /**
     * "start~end".
     */
    public String deliverTime;
    public int currentPosition;
}
