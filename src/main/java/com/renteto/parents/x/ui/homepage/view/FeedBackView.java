/*
 * Callbacks for a refreshable screen: photo(), showToastMsg with a message, and uploadSuccess.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface FeedBackView extends BaseRefreshableView{
    void photo();
    void showToastMsg(String msg);
    void uploadSuccess();
}
