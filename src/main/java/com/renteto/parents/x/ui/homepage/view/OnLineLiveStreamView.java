package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

/**
 * Receives the whole response object plus the refresh flag, like FinisheLiveStreamView.
 */
public interface OnLineLiveStreamView extends BaseRefreshableView {
    void fillOnLineLiveStream(OnLineLiveStreamResponse result, boolean isRefresh);
}
