/*
 * Lists the campuses of all branches as one flat, letter-indexed list below a header that shows
 * the current city. The presenter's refreshCampus callback flattens each branch's campus list into
 * contacts, which the adapter displays and the side bar searches by acronym. Picking a campus,
 * here or in BranchCampusSearchActivity, stores it as the current city and returns
 * RESULT_CODE_CITY_CHANGED to the caller before closing.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.BranchCampusAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.utils.Constants;
import com.coding.qzy.baselibrary.widget.WaveSideBar;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BranchCampusActivity extends BaseMvpActivity<BranchCampusView, BranchCampusPresenter> implements BranchCampusView {
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.side_bar)
    WaveSideBar sideBar;

    private View header;
    private BranchCampusAdapter adapter;
    /**
     * Shared between the adapter, which displays it, and the side-bar listener, which searches it;
     * the adapter is given this same list instance.
     */
    private ArrayList<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts = new ArrayList<>();

    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, BranchCampusActivity.class);
        LauncherManager.launcher.launch(from, intent);

    }

    @Override
    protected BranchCampusPresenter createPresenter() {
        return new BranchCampusPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_campus;
    }

    /**
     * initView runs before the load so the adapter exists when refreshCampus arrives; the first
     * load passes an empty keyword.
     */
    @Override
    protected void onViewCreated() {
        StatusBarJobber.setTranslucentStatusColor(this, R.color.white);
        initView();
        _presenter.getBranchList("");
    }

    @Override
    public void refreshCampus(List<BranchListResponse.ResultBean.DataBean> list) {
        // Appends every campus of every branch in response order; two branches with 3 and 2
        // campuses give five entries at indexes 0 to 4.
        for (BranchListResponse.ResultBean.DataBean dataBean : list) {
            for (BranchListResponse.ResultBean.DataBean.CampuslistBean campuslistBean : dataBean.campuslist) {
                contacts.add(campuslistBean);
            }
        }
        adapter.refresh(contacts);
    }

    private void initView() {
        swipe_target.setNestedScrollingEnabled(false);
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the campus rows; its text is the saved current city's name.
        header = LayoutInflater.from(visitActivity()).inflate(R.layout.head_branch_campus, null, false);
        TextView tvCurrentCampus = (TextView) header.findViewById(R.id.tvCurrentCampus);
        tvCurrentCampus.setText(SpsActions.getCurrentCity().getName());
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BranchCampusAdapter(contacts);
        adapter.setHeaderView(header);
        swipe_target.setAdapter(adapter);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans in order for the first campus whose acronym equals the tapped letter and
                // scrolls it to the top with zero offset; a letter with no match leaves the list
                // where it is.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).acronym.equals(index)) {
                        LinearLayoutManager manager = (LinearLayoutManager) swipe_target.getLayoutManager();
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Saves the tapped campus's name and id as the current city, then finishes with
                // RESULT_CODE_CITY_CHANGED.
                BranchListResponse.ResultBean.DataBean.CampuslistBean bean = (BranchListResponse.ResultBean.DataBean.CampuslistBean) data;
                SpsActions.saveCity(bean.campus_name, bean.campus_id);
                setResult(Constants.RESULT_CODE_CITY_CHANGED);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the search screen reports a changed city, this screen passes the same result to its
        // own caller and closes too, so both screens leave the stack together.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            setResult(Constants.RESULT_CODE_CITY_CHANGED);
            finish();
        }
    }

    @OnClick({R.id.search})
    public void onViewClick(View view) {
        // Only the search view is wired here; it opens the search screen for a result, so
        // onActivityResult can react to a choice made there.
        switch (view.getId()) {
            case R.id.search:
                LauncherManager.launcher.launchForResult(visitActivity(), BranchCampusSearchActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                break;
        }
    }
}
