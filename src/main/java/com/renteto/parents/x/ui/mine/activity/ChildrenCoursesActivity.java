/*
 * Shows each of the parent's children as a page in a ViewPager with a scrolling tab indicator,
 * once the user is logged in. The two startFrom overloads either open this screen directly or
 * route through LoginActivity with a target carrying the same Arguments, so the optional course
 * status survives the login step. onViewCreated links the indicator to the pager, reads the status
 * and asks the presenter to load the children. The presenter answers through fillChildren,
 * displayEmptyPage or displayErrorPage, which switch between the pager and the empty page, and the
 * empty page's refresh action repeats the same load.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildrenCoursesAdapter;
import com.renteto.parents.x.ui.mine.presenter.ChildrenCoursesPresenter;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.io.Serializable;
import java.util.List;

/**
 * 孩子课程表
 */
public class ChildrenCoursesActivity extends BaseMvpActivity<ChildrenCoursesView, ChildrenCoursesPresenter> implements ChildrenCoursesView {
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.childrenCourses)
    ViewPager childrenCourses;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.childrenPager)
    LinearLayout childrenPager;
    private IndicatorViewPager indicatorViewPager;
    private ChildrenCoursesAdapter childTimeTablePagerAdapter;
    /**
     * Status taken from the launching Arguments and passed unchanged to the adapter. It is null
     * when none was given or when no Arguments extra was found.
     */
    private String courseStatus;

    /**
     * Arguments travels as a Serializable extra under PARCELABLE_ARGUMENTS, the same key that
     * onViewCreated reads.
     */
    public static void startFrom(Activity context, @Nullable String status) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(context, ChildrenCoursesActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(status));
            context.startActivity(intent);
        } else {
            // When the user is logged out, this screen and its arguments are packed into a
            // LoginActivity.Target and passed to LoginActivity instead of starting this screen.
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = new Arguments(status);
            target.target = ChildrenCoursesActivity.class;
            LoginActivity.startFrom(context, target);
        }

    }

    /**
     * Same flow as the Activity overload, but launched through the fragment; the intent's context
     * comes from fragment.getActivity().
     */
    public static void startFrom(Fragment fragment, @Nullable String status) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(fragment.getActivity(), ChildrenCoursesActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(status));
            fragment.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = new Arguments(status);
            target.target = ChildrenCoursesActivity.class;
            LoginActivity.startFrom(fragment, target);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_children_courses;
    }

    @Override
    protected ChildrenCoursesPresenter createPresenter() {
        return new ChildrenCoursesPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Keeps one page on each side of the current one alive in the pager.
        childrenCourses.setOffscreenPageLimit(1);
        // Adds a scroll bar under the tabs in themeColor, with a size of 5.
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        indicatorViewPager = new IndicatorViewPager(indicator, childrenCourses);
        // Tab text changes between themeColor for the selected tab and color_333333 for the
        // others; the override only calls super.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float positionOffset) {
                super.onTransition(view, position, positionOffset);
            }
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        // Read with the same key the startFrom methods write. If the extra is missing,
        // courseStatus stays null.
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments != null) {
            this.courseStatus = arguments.status;
        }
        //空页面点击刷新
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadChildren();
            }
        });

        // First load; the result arrives in fillChildren or in one of the display methods.
        _presenter.loadChildren();

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        emptyPage.setVisibility(View.GONE);
        childrenPager.setVisibility(View.VISIBLE);
        // The adapter is built only once. A later call, such as one after a refresh, shows the
        // pager again but keeps the first student list and status.
        if (childTimeTablePagerAdapter == null) {
            childTimeTablePagerAdapter = new ChildrenCoursesAdapter(getSupportFragmentManager(), students, courseStatus);
            indicatorViewPager.setAdapter(childTimeTablePagerAdapter);
        }
    }


    /**
     * 跳转到空页面
     */
    @Override
    public void displayEmptyPage() {
        // Switches the layout to its empty state and hides the pager; the refresh listener set in
        // onViewCreated reloads the children from here.
        emptyPage.openEmptyPage();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    /**
     * 跳转到错误页面
     */
    @Override
    public void displayErrorPage() {
        // Same switch as displayEmptyPage, but it opens the error state instead.
        emptyPage.openErrorPage();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Launch arguments shared by both startFrom paths and by the login target; a null status is
     * allowed.
     */
    public static class Arguments implements Serializable {
        public String status;

        public Arguments(String status) {
            this.status = status;
        }
    }
}
