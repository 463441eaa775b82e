/*
 * Single callback passing a list of type id strings and a lable string.
 */
package com.dalsadex.okwin.callback;

import java.util.List;

public interface SendFileListner {
    void listner(List<String> typeIds, String lable);
}
