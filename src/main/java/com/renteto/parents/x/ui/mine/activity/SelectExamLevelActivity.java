/*
 * Lets the user pick an exam level from a list the presenter loads at creation and again on retry.
 * Picking a row stores the level id in ArtExamActivity's static exam_level_ids and posts a
 * SelectExamLevelEvent with that id on the RxBus. The screen then closes, so the choice reaches
 * other screens without an activity result.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.SelectExamLevelEvent;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.mine.adapter.SelectExamLevelAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectExamLevelPresenter;
import com.renteto.parents.x.ui.mine.view.SelectExamLevelView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectExamLevelActivity extends BaseMvpStatusActivity<SelectExamLevelView, SelectExamLevelPresenter> implements SelectExamLevelView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    SelectExamLevelAdapter selectCouponAdapter;
    /**
     * Started with plain startActivity, so nothing comes back through onActivityResult. The choice
     * travels only by the static field and the bus event.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SelectExamLevelActivity.class));
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择级别");
    }

    @Override
    protected void onRetryClick() {
        _presenter.loadLevel();
    }

    @Override
    protected SelectExamLevelPresenter createPresenter() {
        return new SelectExamLevelPresenter();
    }

    @Override
    protected void onViewCreated() {
        selectCouponAdapter = new SelectExamLevelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectCouponAdapter);
        _presenter.loadLevel();
        selectCouponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Rows hold Level objects because the adapter is filled only through fillLevel, so
                // this cast matches them.
                SelectLevelResponse.ResultBean.Level level = (SelectLevelResponse.ResultBean.Level) data;
                // Both the static field and the event are set before finish. Any screen that reads
                // either one after this one closes sees the new id.
                ArtExamActivity.exam_level_ids = level.id;
                RxBus.post(new SelectExamLevelEvent(level.id));
                finish();
            }
        });
    }

    @Override
    public void fillLevel(List<SelectLevelResponse.ResultBean.Level> levels) {
        selectCouponAdapter.notifyAdapter(levels, false);
        selectCouponAdapter.refresh(levels);
    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_examlevel;
    }
}
