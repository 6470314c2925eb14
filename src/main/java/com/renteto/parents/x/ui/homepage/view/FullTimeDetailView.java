/*
 * Callbacks for a screen that gets either an error code string or one full-time order entity.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface FullTimeDetailView extends BaseView {
    void showCodeError(String code);
    void showFullTimeOrder(FullTimeSubResponse.FullTimeOrder entity);
}
