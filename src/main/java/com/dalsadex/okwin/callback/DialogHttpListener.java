/*
 * Single-method callback that delivers one String to the implementer.
 */
package com.dalsadex.okwin.callback;

public interface DialogHttpListener {
    void httpListener(String httpChat);
}
