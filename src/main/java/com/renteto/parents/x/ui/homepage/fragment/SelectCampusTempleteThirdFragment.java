/*
 * Shows the discounted hot recommended goods in one vertical list, and a tap opens that course's
 * details. The presenter's getDiscountHotRecommendGoods runs when the view is created, on retry,
 * from refresh, and each time the fragment is shown again. Each answer arrives in
 * displayGrabDiscount, which builds the adapter once and then replaces its rows. Only a network
 * error changes the status layout; the empty, no-more and completion callbacks do nothing.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.HotGoodsAdapter;
import com.renteto.parents.x.ui.homepage.presenter.SelectCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.SelectCourseView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusFragment;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The campus tab of the third home page template. Same flow as the teacher tab: it shows the
 * discounted hot goods, whose clicks open CourseDetailsActivity.
 */
public class SelectCampusTempleteThirdFragment extends BaseMvpStatusFragment<SelectCourseView, SelectCoursePresenter> implements SelectCourseView {

    /**
     * The single list of goods; both the layout id and the field are named teachers.
     */
    @Bind(R.id.teachers)
    RecyclerView teachers;
    private HotGoodsAdapter hotGoodsAdapter;

    /**
     * Loads right away once super.onViewCreated has run, instead of waiting for the fragment's
     * first display.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teachers.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list takes no part in a parent's nested scrolling.
        teachers.setNestedScrollingEnabled(false);
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected void onRetryClick() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected SelectCoursePresenter createPresenter() {
        return new SelectCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        // The same single-list layout as the teacher tab.
        return R.layout.select_teacher_templete_third_fragment;
    }

    @Override
    public void displayGrabDiscount(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotRecommendGoodses) {
        // The adapter and its click listener are built only on the first answer, and later answers
        // reuse them.
        if (hotGoodsAdapter == null) {
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean>() {
                @Override
                public void onItemClick(int position, DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean goods) {
                    // Passes the goods' id to CourseDetailsActivity, started from the host
                    // activity.
                    CourseDetailsActivity.startFrom(getActivity(), goods.id);
                }
            });
        }
        // The same adapter is attached again on each answer, and refresh then replaces the rows
        // with this answer's list.
        teachers.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotRecommendGoodses);
    }

    /**
     * Nothing to stop here, since this screen starts no refresh or load-more spinner.
     */
    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayErrorPage() {
        // statusLayoutManager is inherited from BaseMvpStatusFragment. An empty answer changes
        // nothing here, so the previous rows stay visible.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void displayEmptyPage() {

    }

    /**
     * Public reload for a caller outside this class; it sends the same request as creation and
     * retry.
     */
    public void refresh() {
        _presenter.getDiscountHotRecommendGoods();
    }

    /**
     * Reloads each time the fragment becomes visible again after being hidden. Hiding it requests
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            _presenter.getDiscountHotRecommendGoods();
        }
    }
}
