/*
 * Opens a tabbed pager screen of the user's auditions, and sends a user who is not logged in to
 * the login screen first. When logged out, startFrom hands LoginActivity a Target that carries
 * this class and its TAG. onViewCreated pairs the ScrollIndicatorView tabs with the ViewPager
 * through an IndicatorViewPager and styles the tab bar and text colours. It then supplies an
 * AuditionsPagerAdapter that provides the fragment pages. The presenter is created but not called
 * in this class.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.AuditionsPagerAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyAuditionsPresenter;
import com.renteto.parents.x.ui.mine.view.MyAuditionsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 我的试听课程列表
 */
public class MyAuditionsActivity extends BaseMvpActivity<MyAuditionsView, MyAuditionsPresenter> implements MyAuditionsView {
    /**
     * Serves as the login Target's arguments as well as a name.
     */
    private static final String TAG = "MyAuditionsActivity";
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private IndicatorViewPager indicatorViewPager;
    private AuditionsPagerAdapter auditionsPagerAdapter;

    public static void startFrom(Activity context) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(context, MyAuditionsActivity.class);
            context.startActivity(intent);
        } else {
            // The Target carries this class and TAG into LoginActivity; no intent extras are
            // passed this way.
            LoginActivity.Target target = new LoginActivity.Target<>();
            target.arguments = MyAuditionsActivity.TAG;
            target.target = MyAuditionsActivity.class;
            LoginActivity.startFrom(context, target);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_auditions;
    }

    @Override
    protected MyAuditionsPresenter createPresenter() {
        return new MyAuditionsPresenter();
    }

    /**
     * An offscreen limit of 2 keeps two pages on each side of the current one alive, so nearby
     * tabs are not rebuilt when switching. Selected and unselected tab text fade between
     * themeColor and color_333333.
     */
    @Override
    protected void onViewCreated() {
        //设置滚动条
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        //预加载viewpager，可根据需要修改
        myEvaluationsPager.setOffscreenPageLimit(2);
        //初始化IndicatorViewPager
        indicatorViewPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        //设置tab点击及颜色变化过渡
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        //初始化适配器
        auditionsPagerAdapter = new AuditionsPagerAdapter(getSupportFragmentManager());
        // The adapter uses this activity's support fragment manager, so the page fragments belong
        // to this activity.
        indicatorViewPager.setAdapter(auditionsPagerAdapter);
    }
}
