/*
 * Loads the information for one campus and a short preview of its comments into
 * CampusHomePageView. The two loads are independent requests. isLoaded stops the detail request
 * from repeating once it has succeeded, while the comment preview is fetched again on each call.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.homepage.view.CampusHomePageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusHomePagePresenter extends BasePresenter<CampusHomePageView> {
    /**
     * Set only in the detail onResponse; no method shown here clears it, so the details load once
     * per presenter.
     */
    private boolean isLoaded = false;

    public void loadCampusDetail(String branchCampusId) {
        // Returns before showing the dialog. A failed load leaves isLoaded false, so the next call
        // tries again.
        if (isLoaded) return;
        isLoaded = false;

        getView().processingDialog();
        addSubscription(RequestClient
                .getCampusDetail(new CampusDetailParams.Builder()
                        .campusId(branchCampusId)
                        .lngLat(SpsActions.lng(),SpsActions.lat())
                        .build())
                .subscribe(new SimpleResponseObserver<CampusDetailResponse>() {
                    @Override
                    public void onResponse(CampusDetailResponse response) {
                        isLoaded = true;
                        getView().fillCampusInformation(response.result);
                    }
                }));
    }

    public void loadCampusComments(String campusId) {
        // Asks for page 1 with a page size of 2, so only two comments come back. The total passed
        // to the view is the campus's full comment count, not the 2.
        addSubscription(RequestClient
                .getGoodsCommentList(new GoodsCommentsParams.Builder()
                        .campusId(campusId)
                        .pageInfo(1, 2)
                        .build())
                .subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
                    @Override
                    public void onResponse(GoodsCommentsResponse response) {
                        getView().fillCampusComments(response.result.total, response.result.data);
                    }
                }));
    }
}
