// Stand-in for the NetEase IM SDK (not served in a usable version): keeps the init arguments and
// the notification switch, logs in with the init's LoginInfo (the SDK's automatic login), and hands
// out the in-memory MsgService (LocalMsgService).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.LocalMsgService;
import com.netease.nimlib.sdk.msg.MsgService;

public final class NIMClient {

    private static Context context;
    private static LoginInfo loginInfo;
    private static SDKOptions options;
    private static boolean notificationOn;

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.loginInfo = loginInfo;
        NIMClient.options = options;
        if (loginInfo != null) {
            NimUIKit.login(loginInfo, null);
        }
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static <T> T getService(Class<T> service) {
        if (service == MsgService.class) {
            return service.cast(LocalMsgService.getInstance());
        }
        throw new IllegalArgumentException("no stand-in for service " + service.getName());
    }
}
