// Stand-in for the NetEase IM SDK (not served in a usable version): one-to-one or group session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
