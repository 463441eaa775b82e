/*
 * Handles JPush broadcasts. It first posts the string "refresh" on the default EventBus, then
 * branches on the intent action to log the registration id, a custom message, a notification id, a
 * notification being opened, a rich-push extra or a connection change. Any other action is logged
 * as unhandled.
 */
package com.dalsadex.okwin.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    private static String TAG = "JPUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent.getExtras returns null when the intent carries no extras; every branch below
        // except the connection branch reads from this bundle.
        Bundle bundle = intent.getExtras();
        // This runs before the action is checked, so subscribers get "refresh" for every action,
        // including unhandled ones.
        EventBus.getDefault().post("refresh");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG,"[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG,"[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));


        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG,"[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.e(TAG,"[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG,"[MyReceiver] 用户点击打开了通知");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.e(TAG,"[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The connection flag is read from the intent itself rather than the bundle, and it
            // defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e(TAG,"[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.e(TAG,"[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
