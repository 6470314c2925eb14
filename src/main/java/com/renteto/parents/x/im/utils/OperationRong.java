/*
 * Wraps two RongIM conversation settings in static calls for the chat settings switches. Each call
 * turns the boolean into the kit's request, starts it asynchronously and logs the result through
 * NLog. Nothing is returned, so callers are not told whether the change succeeded.
 */
package com.renteto.parents.x.im.utils;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Conversation switches of the chat settings screens: do-not-disturb and stick to top.
 */
public class OperationRong {

    /**
     * state true mutes the conversation (DO_NOT_DISTURB), false lets it notify again.
     */
    public static void setConverstionNotif(Context context, Conversation.ConversationType conversationType,
                                           String targetId, boolean state) {
        // For example, true maps to DO_NOT_DISTURB and false to NOTIFY.
        Conversation.ConversationNotificationStatus status = state
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        // The call returns at once; the outcome arrives later in the callback and is only logged.
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        NLog.d("notification status %s", status);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        NLog.e("notification status failed %s", errorCode);
                    }
                });
    }

    /**
     * state true sticks the conversation to the top of the list, false unsticks it, with the
     * outcome only logged.
     */
    public static void setConversationTop(Context context, Conversation.ConversationType conversationType,
                                          String targetId, boolean state) {
        RongIM.getInstance().setConversationToTop(conversationType, targetId, state,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Logs the Boolean result the kit reports.
                        NLog.d("conversation top %s", aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        NLog.e("conversation top failed %s", errorCode);
                    }
                });
    }
}
