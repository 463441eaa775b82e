/*
 * Shows a short toast on the application-wide context held by MyApplication, and does nothing for
 * a null or empty message.
 */
package com.dalsadex.okwin.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalsadex.okwin.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
