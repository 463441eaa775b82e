// Stand-in for the NetEase IM SDK (not served in a usable version): no IM cloud is reachable, so the
// MsgService NIMClient hands out keeps every sent message in memory, listed by session id.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalMsgService implements MsgService {

    private static final LocalMsgService INSTANCE = new LocalMsgService();

    private final Map<String, List<IMMessage>> sessions = new HashMap<>();

    private LocalMsgService() {
    }

    public static LocalMsgService getInstance() {
        return INSTANCE;
    }

    /** Keeps the message in its session; a resend of a message already kept adds nothing. */
    @Override
    public synchronized void sendMessage(IMMessage message, boolean resend) {
        List<IMMessage> messages = sessions.get(message.getSessionId());
        if (messages == null) {
            messages = new ArrayList<>();
            sessions.put(message.getSessionId(), messages);
        }
        if (!(resend && messages.contains(message))) {
            messages.add(message);
        }
    }

    /** The messages sent into a session, oldest first. */
    public synchronized List<IMMessage> getMessages(String sessionId) {
        List<IMMessage> messages = sessions.get(sessionId);
        return messages == null ? new ArrayList<IMMessage>() : new ArrayList<>(messages);
    }
}
