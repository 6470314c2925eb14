/*
 * Routes a changed search filter to either the course list or the teacher list of
 * CampusSearchView. It also loads the teachers for a campus, region and subject into a window.
 * filter keeps a copy of the last filter so an equal one is ignored, then branches on the goods
 * type. getGoodsTeacherList does not use the stored filter.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusSearchPresenter extends BasePresenter<CampusSearchView> {
    private static final String TAG = "CampusSearchPresenter";

    /**
     * Last filter passed to filter. It is null at first, so the first non-null filter is always
     * applied.
     */
    private SearchFilter oldSearchFilter;

    public void filter(SearchFilter filter) {
        if (filter == null || filter.equals(oldSearchFilter)) return;
        try {
            // Cloned so the stored copy is a separate object from the one the caller keeps.
            oldSearchFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            // Clearing the copy means the next filter call is never skipped as a repeat.
            oldSearchFilter = null;
        }
        // Goods type 0 goes to the course list; any other value, such as 2 or 3, goes to the
        // teacher list.
        if (filter.getGoodType() != 0) {
            filterTeacher(filter);
        } else filterCourses(filter);

    }

    private void filterCourses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Courses -> %s", filter.toString());
        getView().refreshCourseSearchList(filter);
    }

    private void filterTeacher(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Teacher -> %s", filter.toString());
        getView().refreshTeacherSearchList(filter);
    }


    /**
     * A successful response fills the teacher window; a failure's message is shown as a toast.
     */
    public void getGoodsTeacherList(String campusID, String schoolRegionID, String subjectID){
        getView().processingDialog();
        // The subject, region and campus ids are sent as category, district and campus ids. The
        // city id comes from SpsActions called with "100".
        addSubscription(RequestClient.getGoodsTeacherList(new GoodsTeacherListParams.Builder()
                .categoryId(subjectID)
                .districtId(schoolRegionID)
                .campusId(campusID)
                .cityId(SpsActions.cityId("100"))
                .build())
                .subscribe(new SimpleResponseObserver<GoodsTeacherListResponse>() {
                    @Override
                    public void onResponse(GoodsTeacherListResponse response) {
                        getView().fillAllTeacherListWindow(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().toastMsg(msg);
                    }
                }));
    }
}
