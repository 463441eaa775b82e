/*
 * addFile takes no data; delFile passes the item of type T and its position.
 */
package com.dalsadex.okwin.callback;

public interface FileAdapterItemLisener<T> {
    void addFile();
    void delFile(T t,int position);
}
