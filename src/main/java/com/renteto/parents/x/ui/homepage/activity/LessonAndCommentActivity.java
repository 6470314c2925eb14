/*
 * Shows tabbed fragment pages supplied by LessonAndCommentAdapter under a scrolling indicator, and
 * opens on the page the caller chose. startFrom checks login first; when no user is logged in it
 * sends the user to LoginActivity with this class as the target instead. initViews joins the
 * indicator and ViewPager through IndicatorViewPager, then selects the requested page. The
 * toolbar's right button opens ParentCommentsActivity.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.LessonAndCommentAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LessonAndCommentPresenter;
import com.renteto.parents.x.ui.homepage.view.LessonAndCommentView;
import com.renteto.parents.x.ui.mine.activity.ParentCommentsActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class LessonAndCommentActivity extends BaseMvpActivity<LessonAndCommentView, LessonAndCommentPresenter> implements LessonAndCommentView {
    /**
     * Passed to LoginActivity as the target's arguments when login is required.
     */
    private static final String TAG = "LessonAndCommentActivity";

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;


    private int currentPage;
    private IndicatorViewPager indicatorViewPager;
    private LessonAndCommentAdapter adapter;

    /**
     * page is the zero-based tab index to open; it travels in the CURRENTPAGE extra.
     */
    public static void startFrom(Activity activity, int page) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, LessonAndCommentActivity.class);
            intent.putExtra("CURRENTPAGE", page);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = TAG;
            target.target = LessonAndCommentActivity.class;
            LoginActivity.startFrom(activity,target);
        }


    }


    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        // Falls back to the first tab, index 0, when the extra is absent.
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        // The tab underline is drawn in the theme color.
        ColorBar colorBar = new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5);
        indicator.setScrollBar(colorBar);
        // Keeps up to two pages on each side of the current one in memory, so nearby tabs are not
        // rebuilt when the user swipes between them.
        myChildWorkPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // Selected tab text takes the theme color and unselected tabs take color_333333.
        indicatorViewPager.setIndicatorOnTransitionListener((new OnTransitionTextListener() {}).setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        adapter = new LessonAndCommentAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // This has to follow setAdapter, since the pager has no pages to select before then.
        myChildWorkPager.setCurrentItem(currentPage);
        toolbar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParentCommentsActivity.startFrom(visitActivity());
            }
        });
    }

    @Override
    protected LessonAndCommentPresenter createPresenter() {
        return new LessonAndCommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_comment;
    }
}
