/*
 * Two no-argument callbacks, submit and cancel, which implementers must both provide.
 */
package com.dalsadex.okwin.callback;

public interface DialogListener {
    void submit();
    void cancel();
}
