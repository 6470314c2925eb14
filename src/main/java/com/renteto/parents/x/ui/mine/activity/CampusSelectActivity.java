/*
 * Lists the campuses handed in by the caller and returns the one the user taps. startForResultFrom
 * stores the list as a Serializable extra and starts this screen with
 * REQUEST_CODE_SELECTED_CAMPUS. onViewCreated reads the list back and gives it to the adapter,
 * together with a listener that returns the chosen campus under CAMPUS_ADDRESS and finishes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.CampusSelectAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.utils.Constants;

import java.io.Serializable;
import java.util.List;

public class CampusSelectActivity extends BaseMvpStatusActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Extra key shared by the launcher and onViewCreated.
     */
    public static final String CAMPUS = "CAMPUS";
    @Bind(R.id.campusRecyclerView)
    RecyclerView campusRecyclerView;
    private CampusSelectAdapter campusSelectAdapter;
    private List<OtoCampusResponse.ResultBean.Campus> campus;

    public static void startForResultFrom(Activity activity, @Nullable List<OtoCampusResponse.ResultBean.Campus> campus) {
        Intent intent = new Intent(activity, CampusSelectActivity.class);
        // The cast means the list's implementation must be Serializable; a null list is passed
        // through as a null extra.
        intent.putExtra(CAMPUS, (Serializable) campus);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CAMPUS);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_select;
    }

    @Override
    protected void onViewCreated() {
        // Unchecked cast back to the campus list; it is null when the caller passed null.
        campus = (List<OtoCampusResponse.ResultBean.Campus>) getIntent().getSerializableExtra(CAMPUS);
        campusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        campusSelectAdapter = new CampusSelectAdapter(this, campus, new CampusSelectAdapter.OnCampusSelectListener() {
            @Override
            public void onCampusSelect(OtoCampusResponse.ResultBean.Campus campus) {
                Intent intent = new Intent();
                intent.putExtra("CAMPUS_ADDRESS", campus);
                // Uses a custom result code rather than RESULT_OK, so the caller has to match
                // RESULT_CODE_SELECTED_CAMPUS in onActivityResult.
                setResult(Constants.RESULT_CODE_SELECTED_CAMPUS, intent);
                finish();
            }
        });
        campusRecyclerView.setAdapter(campusSelectAdapter);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    /**
     * Left empty; the list comes from the intent, so there is no load to repeat.
     */
    @Override
    protected void onRetryClick() {

    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择校区");
    }

}
