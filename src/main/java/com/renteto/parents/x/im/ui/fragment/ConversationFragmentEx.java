/*
 * Extends the RongIM conversation fragment so that each tap on the send toggle first notifies an
 * ISendMessage callback and then runs the normal send.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.view.View;

import com.renteto.parents.x.im.ui.view.ISendMessage;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationFragmentEx extends ConversationFragment{

    private ISendMessage messageCallback;

    public void setMessageCallback(ISendMessage messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // setMessageCallback must be called first, because the callback is used without a null
        // check.
        messageCallback.sendMessage();
        super.onSendToggleClick(v, text);
    }
}
