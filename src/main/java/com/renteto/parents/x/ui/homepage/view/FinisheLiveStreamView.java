/*
 * Callback for a refreshable screen that is handed the whole FinishLiveStreamResponse plus an
 * isRefresh flag, not an extracted list.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface FinisheLiveStreamView extends BaseRefreshableView {
    void fillFinishLiveStream(FinishLiveStreamResponse result, boolean isRefresh);
}
