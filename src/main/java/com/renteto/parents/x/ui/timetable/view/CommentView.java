package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * A paged list of one kind of course comments, with the counters of each kind.
 */
public interface CommentView extends BaseView {
    void refreshCompleted();

    void displayNoMoreTips();

    void displayEmptyPage();

    void displayErrorPage();

    /**
     * isRefresh: the data replaces the list instead of being appended.
     */
    void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> data, boolean isRefresh);

    void fillCommentsCounter(String commendNum, String goodNum, String moderateNum, String poorNum);
}
