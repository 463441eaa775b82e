// Stand-in for JShare (not served): no WeChat client or JShare server is reachable here, so the
// WeChat platforms count as available, authorize grants a locally made access token, and share
// logs what was shared and reports it done. Listeners are called on the main thread.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public final class JShareInterface {

    private static final String TAG = "JShare";
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;
    private static final long TOKEN_LIFETIME_SECONDS = 7200;

    private JShareInterface() {
    }

    /** True for the platforms this stand-in serves (WeChat and WeChat Moments). */
    public static boolean isClientValid(String platformName) {
        return Wechat.Name.equals(platformName) || WechatMoments.Name.equals(platformName);
    }

    public static void authorize(String platformName, final AuthListener listener) {
        final Platform platform = new Platform(platformName);
        String token = UUID.randomUUID().toString().replace("-", "");
        String refreshToken = UUID.randomUUID().toString().replace("-", "");
        String openid = UUID.randomUUID().toString().replace("-", "");
        String origin = "{\"access_token\":\"" + token + "\",\"expires_in\":" + TOKEN_LIFETIME_SECONDS
                + ",\"refresh_token\":\"" + refreshToken + "\",\"openid\":\"" + openid + "\"}";
        final AccessTokenInfo info = new AccessTokenInfo(token, TOKEN_LIFETIME_SECONDS, refreshToken, openid, origin);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, ACTION_AUTHORIZING, info);
                }
            }
        });
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        Log.i(TAG, "share to " + platformName + ": type=" + params.shareType + ", title=" + params.title
                + ", text=" + params.text + ", url=" + params.url + ", image=" + (params.imageData != null));
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
