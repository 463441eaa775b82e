// Stand-in for the NetEase IM SDK (not served in a usable version): the message service, obtained
// from NIMClient.getService(MsgService.class). Callers ignore the send result, so it returns nothing.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {

    void sendMessage(IMMessage message, boolean resend);
}
