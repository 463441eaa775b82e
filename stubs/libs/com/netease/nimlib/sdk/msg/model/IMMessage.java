// Stand-in for the NetEase IM SDK (not served in a usable version): a message of a session.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getContent();
}
