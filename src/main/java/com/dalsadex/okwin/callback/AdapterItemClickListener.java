/*
 * Generic callback passing the clicked item of type T with its position.
 */
package com.dalsadex.okwin.callback;

public interface AdapterItemClickListener<T> {

    void itemClickListener(T resultBean, int position);
}
