/*
 * Callback contract for a conversation screen, signalled when sending completes.
 */
package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface ConversationView extends BaseView {
    void sendComplete();
}
