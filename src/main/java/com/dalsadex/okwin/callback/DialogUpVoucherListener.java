/*
 * Five parameterless callbacks for the photo, file, video, type and cancel choices.
 */
package com.dalsadex.okwin.callback;

public interface DialogUpVoucherListener {
    void intentPhoto();
    void intentFile();
    void intentVideo();
    void choseType();
    void cancel();
}
