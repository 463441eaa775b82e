// Stand-in for JShare's WeChat plugin (not served): the WeChat chat platform's name.
package cn.jiguang.share.wechat;

public final class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
