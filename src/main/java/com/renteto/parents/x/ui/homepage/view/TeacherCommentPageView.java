package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * A teacher's comments page by page, with the comment counters and the score summary as strings.
 */
public interface TeacherCommentPageView extends BaseRefreshableView {
    void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> listResults);

    void fillCommentCounter(String overTotal, String inTotal, String lateTotal);

    void fillScoreCounter(String peopleCount, String score, String course, String service, String teacher);
}
