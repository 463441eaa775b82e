package com.dalsadex.okwin.eventbus;

/**
 * Posted on EventBus when the server reports the network as unavailable (state 98).
 */
public class EventBusDialog {

    public boolean show;

    public EventBusDialog(boolean show) {
        this.show = show;
    }
}
