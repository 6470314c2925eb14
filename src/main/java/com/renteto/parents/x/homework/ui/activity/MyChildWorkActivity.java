/*
 * Shows the homework of the parent's children in pager tabs, driven by ChildWorkPagerAdapter
 * through an IndicatorViewPager. On creation the presenter loads the list of children, which comes
 * back through fillChildren. Tapping the child line opens a drop-down of that list, or asks for
 * the list again if it has not arrived. Choosing a child stores its id and posts a
 * ChildRefreshEvent on RxBus for the pages. The presenter's counts come back through
 * refreshCommentsAmount and land on two of the tabs.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.event.ChildRefreshEvent;
import com.renteto.parents.x.homework.presenter.MyChildWorkPresenter;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkPagerAdapter;
import com.renteto.parents.x.homework.view.MyChildWorkView;
import com.renteto.parents.x.homework.widget.ChildSelectPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

/**
 * My children's homework: four pages (new, handed in, corrected, not done) under a scrolling
 * indicator, starting at the page given by "CURRENTPAGE". The child line above them picks whose
 * homework the pages show (all children at first).
 */
public class MyChildWorkActivity extends BaseMvpActivity<MyChildWorkView, MyChildWorkPresenter> implements MyChildWorkView {
    /**
     * Also sent to the login screen as the target's arguments.
     */
    private static final String TAG = "MyChildWorkActivity";

    private TextView tvChild;
    private ScrollIndicatorView indicator;
    private ViewPager childWorkPager;
    private ChildWorkPagerAdapter pagerAdapter;
    private ChildSelectPopupWindow childSelectPopupWindow;
    /**
     * Null until fillChildren delivers the presenter's answer.
     */
    private List<StudentsResponse.Student> children;
    /**
     * An empty string stands for all children; it is passed to the popup to mark the current
     * choice and sent in the refresh event.
     */
    private String studentId = "";

    /**
     * When not logged in, login opens with this screen as its target.
     */
    public static void startFrom(Activity activity, int currentPage) {
        // A logged-in parent goes straight here with the wanted start page; otherwise the login
        // screen opens with this class as its target.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, MyChildWorkActivity.class);
            intent.putExtra("CURRENTPAGE", currentPage);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = TAG;
            target.target = MyChildWorkActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_child_work;
    }

    @Override
    protected MyChildWorkPresenter createPresenter() {
        return new MyChildWorkPresenter();
    }

    @Override
    protected void onViewCreated() {
        tvChild = (TextView) findViewById(R.id.tv_child);
        indicator = (ScrollIndicatorView) findViewById(R.id.indicator);
        childWorkPager = (ViewPager) findViewById(R.id.childWorkPager);
        // The tab underline is drawn in the theme colour.
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        // A limit of 3 keeps all four pages alive whichever one is current, so switching tabs does
        // not rebuild them.
        childWorkPager.setOffscreenPageLimit(3);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, childWorkPager);
        indicatorViewPager.setIndicatorOnTransitionListener(
                new OnTransitionTextListener() {}.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        pagerAdapter = new ChildWorkPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
        // A missing extra starts on the first page.
        childWorkPager.setCurrentItem(getIntent().getIntExtra("CURRENTPAGE", 0));

        // The all-children label stays until a specific child is chosen.
        tvChild.setText("全部孩子");
        tvChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChildSelector(v);
            }
        });
        // The answer arrives through fillChildren; the popup is not opened here.
        _presenter.loadChildren();
    }

    private void showChildSelector(View anchor) {
        // With no list yet (or an empty answer), this tap only asks again instead of opening an
        // empty menu, so the user has to tap once more.
        if (children == null || children.isEmpty()) {
            _presenter.loadChildren();
            return;
        }
        // The popup is made once and reused; its listener writes to fields, so later choices still
        // reach this screen.
        if (childSelectPopupWindow == null) {
            childSelectPopupWindow = new ChildSelectPopupWindow(visitActivity(), anchor, new ChildSelectPopupWindow.OnChildSelectListener() {
                @Override
                public void onSelect(StudentsResponse.Student student) {
                    // A child whose id is null counts as the all-children entry: studentId becomes
                    // "" and the label goes back to all children. A child with id "12" sets
                    // studentId to "12" and the label to that child's name.
                    studentId = student.id == null ? "" : student.id;
                    tvChild.setText(TextUtils.isEmpty(studentId) ? "全部孩子" : student.name);
                    // Every page reloads the homework of the chosen child ("" for all).
                    RxBus.post(new ChildRefreshEvent(studentId));
                }
            });
        }
        // Refilled on every opening with the latest list and the current choice.
        childSelectPopupWindow.setData(children, studentId);
        childSelectPopupWindow.showAsDropDown(anchor);
    }

    @Override
    public void refreshCommentsAmount(int homeWorkAmount, int comment) {
        // New homework goes on the first tab, the corrected count on the third.
        pagerAdapter.refresh(0, homeWorkAmount);
        pagerAdapter.refresh(2, comment);
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> result) {
        // Only stored; the popup picks up the new list the next time it opens.
        children = result;
    }
}
