/*
 * Two callbacks: clickListener passes a value of type T, and close passes nothing.
 */
package com.dalsadex.okwin.callback;

public interface DialogDoubleListener<T> {
    void clickListener(T t);
    void close();
}
