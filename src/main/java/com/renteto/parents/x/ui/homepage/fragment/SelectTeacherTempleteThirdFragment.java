/*
 * Shows the discounted hot recommended goods in a vertical list held by the layout's teachers
 * view, using the same presenter, adapter and header layout as the course fragment. Loading starts
 * on view creation, on retry, through refresh() and whenever the fragment is unhidden.
 * displayGrabDiscount receives the results, creating the adapter with its header and click
 * handlers on the first call and passing new data to it after that. Of the status callbacks, only
 * the network-error one shows anything.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.adapter.HotGoodsAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SelectCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.SelectCourseView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusFragment;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectTeacherTempleteThirdFragment extends BaseMvpStatusFragment<SelectCourseView, SelectCoursePresenter> implements SelectCourseView {

    private HotGoodsAdapter hotGoodsAdapter;
    private View header;
    private TextView allCourse;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list lays out vertically, and nested scrolling is disabled so it does not take part
        // in nested-scroll dispatch.
        teachers.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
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

    /**
     * Set by the view binder and cleared on unbind; despite its id, it holds the hot goods list.
     */
    @Bind(R.id.teachers)
    RecyclerView teachers;

    @Override
    public void displayGrabDiscount(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotRecommendGoodses) {
        // The first result builds the header from the hot goods header layout, the item and header
        // click handlers and the adapter. Later results skip all of that.
        if (hotGoodsAdapter == null) {
            header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_third, teachers, false);
            allCourse = (TextView) header.findViewById(R.id.allCourse);
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotRecommendGoodse= (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean) data;
                    // The tapped entry's id opens the course details screen.
                    CourseDetailsActivity.startFrom(getActivity(),hotRecommendGoodse.id);
                }
            });
            //显示所有热门优惠的课程
            allCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The all-courses header link opens the course search with a default course
                    // filter.
                    CourseSearchListTempletFitstActivity.startFrom(getActivity(),new SearchFilter.Builder().buildToCourse(),null);
                }
            });

            hotGoodsAdapter.setHeaderView(header);
        }
        // The adapter is attached again on each call, and refresh then hands it the new list.
        teachers.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotRecommendGoodses);
    }

    @Override
    public void refreshCompleted() {

    }


    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void displayEmptyPage() {

    }

    public void refresh() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches again whenever the fragment becomes visible after being hidden.
        if(!hidden){
            _presenter.getDiscountHotRecommendGoods();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_teacher_templete_third_fragment;
    }
}
