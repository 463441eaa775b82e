// Stand-in for the NetEase IM SDK (not served in a usable version): builds messages to send.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new TextMessage(sessionId, sessionType, text);
    }

    /**
     * Unlike the SDK's messages, it has no uuid or send time; lacking equals, a message equals
     * only itself.
     */
    private static final class TextMessage implements IMMessage {

        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String content;

        TextMessage(String sessionId, SessionTypeEnum sessionType, String content) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            return sessionType + ":" + sessionId + ": " + content;
        }
    }
}
