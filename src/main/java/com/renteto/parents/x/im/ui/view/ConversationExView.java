package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import io.rong.imlib.model.Message;

/**
 * A conversation whose messages go through the app server: redraws a message when its sent status changes.
 */
public interface ConversationExView extends BaseView {
    void refreshMessageList(int messageId, Message.SentStatus sentStatus);
}
