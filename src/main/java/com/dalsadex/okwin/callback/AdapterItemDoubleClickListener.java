/*
 * Implementers must supply both methods; each receives the item of type T and its position.
 */
package com.dalsadex.okwin.callback;

/**
 * adapter 单击双击回调
 */
public interface AdapterItemDoubleClickListener<T> {
    void oneClickListener(T t, int position);

    void twoClickListener(T t, int position);
}
