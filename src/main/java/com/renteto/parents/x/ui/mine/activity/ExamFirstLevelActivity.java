/*
 * Lists professions for the user to pick from. The presenter loads them and hands them back
 * through refreshArea, which shows the status layout's content and fills the adapter. Tapping a
 * profession stores its id in the static ArtExamActivity.exam_speciality_id and opens
 * SelectExamLevelActivity. The choice is passed on through that static field, not through the
 * Intent. Retry asks the presenter to load again.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.homepage.adapter.FirstLevelAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FirstLevelPresenter;
import com.renteto.parents.x.ui.homepage.view.FirstLevelView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ExamFirstLevelActivity extends BaseMvpStatusActivity<FirstLevelView, FirstLevelPresenter> implements FirstLevelView {


    public static void startFrom(Activity activity) {
        Intent starter = new Intent(activity, ExamFirstLevelActivity.class);
        LauncherManager.launcher.launch(activity, starter);
    }

    @Override
    protected FirstLevelPresenter createPresenter() {
        return new FirstLevelPresenter();
    }

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    FirstLevelAdapter provinceAdapter;

    @Override
    protected void onViewCreated() {
        initTitleBar();
        // A vertical, non-reversed list.
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        provinceAdapter = new FirstLevelAdapter();
        swipe_target.setAdapter(provinceAdapter);
        // Starts the load; the professions come back through refreshArea.
        _presenter.getProvince();

        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FirstLevelResponse.ResultBean.Profession>() {
            @Override
            public void onItemClick(int position, FirstLevelResponse.ResultBean.Profession model) {
                // A static field, so the value outlives this screen and each tap overwrites the
                // previous choice.
                ArtExamActivity.exam_speciality_id = model.id;
                SelectExamLevelActivity.start(visitActivity());
            }
        });
    }


    @Override
    protected void initTitleBar() {
        // Also called from onViewCreated; sets the centred title.
        setTitleCenter("选择专业");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_level;
    }


    @Override
    public void refreshArea(List<FirstLevelResponse.ResultBean.Profession> area) {
        // The list content replaces whatever status view was showing before the adapter is filled.
        statusLayoutManager.showContent();
        provinceAdapter.refresh(area);
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the same load as onViewCreated; results again arrive through refreshArea.
        _presenter.getProvince();
    }
}
