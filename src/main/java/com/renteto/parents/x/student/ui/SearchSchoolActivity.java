/*
 * Activity paired with a ChildSchoolsPresenter under the base MVP status activity, which gets the
 * presenter from createPresenter and receives school lists and page states through the
 * ChildSchoolsView callbacks.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.student.presenter.ChildSchoolsPresenter;
import com.renteto.parents.x.student.view.ChildSchoolsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class SearchSchoolActivity extends BaseMvpStatusActivity<ChildSchoolsView, ChildSchoolsPresenter> implements ChildSchoolsView {

    /**
     * Builds an explicit intent for this activity and hands it to the shared LauncherManager
     * launcher instead of calling startActivity directly.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, SearchSchoolActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Hides the title bar once the base activity has created the view.
        ShowTitle(false);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected ChildSchoolsPresenter createPresenter() {
        return new ChildSchoolsPresenter();
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    public void fillSchools(List<ChildSchoolsResponse.Result.School> schools) {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void setSuccessResult() {

    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayNoMoreTip() {

    }
}
