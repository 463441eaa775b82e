/*
 * Abstract base for download listeners that logs the pending, progress, paused and warn events
 * under the tag TAG. The other abstract callbacks are left for subclasses to implement.
 */
package com.dalsadex.okwin.callback;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class FileDownListener extends FileDownloadListener {

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("TAG", "----------------pending");
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Logs only a fixed text and does not print the byte counts; subclasses must override it
        // to use them.
        Log.e("TAG", "----------------progress");
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("TAG", "----------------paused");
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        Log.e("TAG", "----------------warn");
    }

}
