/*
 * Paged media list view: callers hand it each page of media with a more-available flag, signal
 * when a refresh ends, and choose the error, empty or no-more state.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface MediasView extends BaseView {

    void refreshCompleted();

    void fillMedias(List<CampusDetailResponse.Result.Media> medias, boolean hasMore);

    void displayErrorPage();

    void displayEmptyPage();

    void displayNoMoreTip();
}
