/*
 * Paged message list view: it shows message pages with a next-page flag, is told when a refresh
 * ends, shows error, empty or end states, and removes one entry by position.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface MessageView extends BaseView {
    void showMessage(List<GetMessageListResponse.Result.PushCourse> courses, boolean hasNextPage);

    void onRefreshCompleted();

    void displayErrorPage();

    void displayNoMoreTip();

    void displayEmptyPage();

    void deleteMessage(int position);
}
