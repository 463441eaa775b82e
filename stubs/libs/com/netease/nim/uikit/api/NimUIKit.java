// Stand-in for the NetEase IM UIKit (not served; its chat screens are not rebuilt): login succeeds
// for a non-empty account and token, and startChatting records the opened session and writes it,
// with the messages sent into it, to the log and to System.out.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.LocalMsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class NimUIKit {

    private static final String TAG = "NimUIKit";
    /** The code the IM server answers a login with a wrong account or token. */
    private static final int CODE_BAD_LOGIN = 302;

    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static String openSession;

    private NimUIKit() {
    }

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.options = options;
    }

    /** Reports on the main thread: success with the info when account and token are set, else 302. */
    public static void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        final boolean ok = info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        if (ok) {
            account = info.getAccount();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess(info);
                } else {
                    callback.onFailed(CODE_BAD_LOGIN);
                }
            }
        });
    }

    public static void startChatting(Context context, String sessionId, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        openSession = sessionType + ":" + sessionId;
        write("open session " + openSession + " as " + account);
        for (IMMessage message : LocalMsgService.getInstance().getMessages(sessionId)) {
            write("  " + message.getContent());
        }
    }

    /** The logged-in IM account, or null. */
    public static String getAccount() {
        return account;
    }

    /** The session last opened by startChatting ("P2P:account"), or null. */
    public static String getOpenSession() {
        return openSession;
    }

    private static void write(String line) {
        Log.i(TAG, line);
        System.out.println(TAG + ": " + line);
    }
}
