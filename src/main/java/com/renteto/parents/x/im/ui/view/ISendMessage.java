/*
 * Single-method callback for anything that can trigger sending a message.
 */
package com.renteto.parents.x.im.ui.view;

public interface ISendMessage {
    void sendMessage();
}
