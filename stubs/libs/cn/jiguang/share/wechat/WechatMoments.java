// Stand-in for JShare's WeChat plugin (not served): the WeChat Moments platform's name.
package cn.jiguang.share.wechat;

public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
