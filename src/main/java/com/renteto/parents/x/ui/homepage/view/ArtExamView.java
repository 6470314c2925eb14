/*
 * Callbacks for a refreshable screen listing exam entries that arrive with an isRefresh flag, plus
 * a refreshData call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface ArtExamView extends BaseRefreshableView {
    void refreshExamList(List<ExamListResponse.ResultBean.Exam> list, boolean isRefresh);
    void refreshData();
}
