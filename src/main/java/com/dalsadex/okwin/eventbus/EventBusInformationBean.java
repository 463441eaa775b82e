package com.dalsadex.okwin.eventbus;

/**
 * Posted when the user's information (nickname, avatar) changed, so the personal centre reloads.
 */
public class EventBusInformationBean {
}
