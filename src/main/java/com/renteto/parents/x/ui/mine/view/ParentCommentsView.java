/*
 * Lets a paged list receive parent comments together with a flag marking a refresh, and be told to
 * reload everything.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface ParentCommentsView extends BaseRefreshableView {

    void fillParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean isRefresh);

    /**
     * Reload the whole list.
     */
    void refreshComments();
}
