/*
 * Callbacks for a screen that shows one art details record and is handed the full AddLeaveResponse
 * object rather than a status value.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface AskLeaveView extends BaseView {
    void refreshArtDetails(ArtDetailsResponse.ArtDetails data);

    void providerAddLeaveStatus(AddLeaveResponse response);
}
