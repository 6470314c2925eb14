/*
 * Shows the user's evaluations as pages in a ViewPager driven by a ScrollIndicatorView tab strip.
 * Both startFrom overloads open this screen only when RenteToParent.hasLogined() is true.
 * Otherwise they hand LoginActivity a Target naming this class, with TAG as its arguments.
 * initViews reads the starting page from the CURRENTPAGE extra, links indicator and pager through
 * IndicatorViewPager, and selects that page. The presenter later pushes per-status counts through
 * refreshCommentsAmount.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.EvaluationsPagerAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyEvaluationsPresenter;
import com.renteto.parents.x.ui.mine.view.MyEvaluationsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyEvaluationsActivity extends BaseMvpActivity<MyEvaluationsView, MyEvaluationsPresenter> implements MyEvaluationsView {
    private static final String TAG = "MyEvaluationsActivity";
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private int currentPage;
    private EvaluationsPagerAdapter evaluationsPagerAdapter;
    private IndicatorViewPager indicatorViewPager;

    public static void startFrom(Activity activity) {
        if(RenteToParent.hasLogined()){
            activity.startActivity(new Intent(activity, MyEvaluationsActivity.class));
        }else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = TAG;
            target.target = MyEvaluationsActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    /**
     * Puts currentPage in the intent under CURRENTPAGE, which initViews reads back; on the login
     * path the page is not stored in the Target.
     */
    public static void startFrom(Activity activity, int currentPage) {
        if(RenteToParent.hasLogined()){
            Intent intent = new Intent(activity, MyEvaluationsActivity.class);
            intent.putExtra("CURRENTPAGE", currentPage);
            activity.startActivity(intent);
        }else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = TAG;
            target.target = MyEvaluationsActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluations;
    }

    @Override
    protected MyEvaluationsPresenter createPresenter() {
        return new MyEvaluationsPresenter();
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        // Defaults to 0, the first page, when the screen is started through the overload without a
        // page.
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        // Keeps two pages on each side of the current one alive, so switching between nearby pages
        // does not recreate them.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        // Selected tab text uses themeColor and the others use color_333333, matching the
        // themeColor scroll bar.
        indicatorViewPager.setIndicatorOnTransitionListener(
                new OnTransitionTextListener() {}.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        evaluationsPagerAdapter = new EvaluationsPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(evaluationsPagerAdapter);
        // Called after the adapter is set so the page exists; ViewPager clamps an index beyond the
        // last page.
        myEvaluationsPager.setCurrentItem(currentPage);
    }

    @Override
    public void refreshCommentsAmount(int status, int count) {
        // Requires initViews to have run, since evaluationsPagerAdapter is created there.
        evaluationsPagerAdapter.refresh(status, count);
    }


}
