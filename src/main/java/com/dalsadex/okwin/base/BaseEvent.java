package com.dalsadex.okwin.base;

/**
 * Posted on EventBus when the server says the login has expired (state 97).
 */
public class BaseEvent {
}
