/*
 * Receives JPush results for tag, tag-check, alias and mobile-number operations. Each callback
 * only writes a fixed numbered marker to the error log under tag "PUSH" and never reads the
 * JPushMessage it is given.
 */
package com.dalsadex.okwin.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JiGuangReceiver  extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The numbers 1 to 4 are the only way to tell in the log which of the four callbacks
        // fired.
        Log.e("PUSH","--------------1");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("PUSH","--------------2");
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("PUSH","--------------3");
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("PUSH","--------------4");
    }
}
