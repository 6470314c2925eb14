/*
 * Shows live-stream content as swipeable pages under a scrolling tab indicator, opening on the
 * page chosen by the caller. startFrom checks login first and routes to the login screen when
 * needed. Otherwise, once the base class reports the view is ready, initViews wires the indicator,
 * ViewPager and adapter together and selects the requested page.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.LiveStreamPagerAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.ILiveStreamView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class LiveStreamActivity extends BaseMvpActivity<ILiveStreamView, LiveStreamPresenter> implements ILiveStreamView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.ivBack)
    ImageView ivBack;

    /**
     * Also passed as the login target's arguments so the login flow can tell which screen asked
     * for it.
     */
    private static final String TAG = "LiveStreamActivity";

    private LiveStreamPagerAdapter liveStreamPagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Page index read from the CURRENTPAGE extra; it is 0 when the extra is absent.
     */
    private int currentPage;

    /**
     * Without a login, the index is not forwarded: the login target carries only this class and
     * TAG, so a later start from login opens on page 0.
     */
    public static void startFrom(Activity context, int index) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(context, LiveStreamActivity.class);
            intent.putExtra("CURRENTPAGE", index);
            context.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = TAG;
            target.target = LiveStreamActivity.class;
            LoginActivity.startFrom(context, target);
        }
    }

    @Override
    protected LiveStreamPresenter createPresenter() {
        return new LiveStreamPresenter();
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        // The selected tab gets a theme-colored bar that is 5 units thick.
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        //设置viewpager可预加载界面数
        myChildWorkPager.setOffscreenPageLimit(4);
        // IndicatorViewPager keeps the tabs and the pager in step, so page changes move the
        // indicator and tab taps move the pager.
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // Tab text colors move between themeColor and color_333333 as the user swipes.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        liveStreamPagerAdapter = new LiveStreamPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(liveStreamPagerAdapter);
        // Called after setAdapter so the requested index applies to the adapter's pages.
        myChildWorkPager.setCurrentItem(currentPage);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_stream;
    }


}
