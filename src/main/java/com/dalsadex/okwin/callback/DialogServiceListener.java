/*
 * Three no-argument callbacks; none carries data, so implementers act on the call alone.
 */
package com.dalsadex.okwin.callback;

public interface DialogServiceListener {
    void onlineService();
    void phone();
    void cancel();
}
