package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The conversation list header: the newest push message and its time (both empty when there is none).
 */
public interface IMyConversationListView extends BaseView {
    void fillMessage(String content, String time);
}
