package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.GoodsCommentsAdapter;
import com.renteto.parents.x.ui.homepage.presenter.CampusHomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusHomePageView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;

import java.util.List;

/**
 * The campus's home page: loads the campus detail, which it hands to the hosting activity
 * (CampusDetailCallback) for the header, and shows a preview of the campus's comments. The campus
 * id comes from the "CAMPUS_ID" argument.
 */
public class CampusHomePageFragment extends BaseMvpLazyFragment<CampusHomePageView, CampusHomePagePresenter> implements CampusHomePageView {
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.comments)
    FixedListView comments;

    private String campusId;
    private CampusDetailCallback detailCallback;

    public CampusHomePageFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the callback gets the detail.
        if (context instanceof CampusDetailCallback) {
            detailCallback = (CampusDetailCallback) context;
        }
    }

    @Override
    protected CampusHomePagePresenter createPresenter() {
        return new CampusHomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_home_page;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        _presenter.loadCampusDetail(campusId);
        _presenter.loadCampusComments(campusId);
    }

    @Override
    public void fillCampusInformation(CampusDetailResponse.Result campus) {
        if (detailCallback != null) {
            detailCallback.onDetailLoaded(campus);
        }
    }

    /**
     * The presenter passes the comment total as the first value.
     */
    @Override
    public void fillCampusComments(String total, List<GoodsCommentsResponse.Result.GoodsComment> data) {
        commentCounter.setText(getString(R.string.text_teacher_comment_person_counter, total == null ? "0" : total));
        comments.setAdapter(new GoodsCommentsAdapter(data));
    }

    /**
     * Implemented by the activity hosting the campus pages.
     */
    public interface CampusDetailCallback {
        void onDetailLoaded(CampusDetailResponse.Result detail);
    }
}
