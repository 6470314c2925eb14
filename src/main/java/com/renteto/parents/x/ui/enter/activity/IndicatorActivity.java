/*
 * A fullscreen guide that shows four images in a ViewPager with a page indicator. The indicator is
 * hidden while the last page is showing. The adapter's experience callback opens the main screen
 * on the home page and closes the guide.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.enter.adapter.IndicatorPageAdapter;
import com.renteto.parents.x.ui.enter.presenter.IndicatorPresenter;
import com.renteto.parents.x.ui.enter.view.IndicatorView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorActivity extends BaseMvpActivity<IndicatorView, IndicatorPresenter> implements IndicatorView {


    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.indicatorPage)
    ViewPager indicatorPage;

    private IndicatorViewPager indicatorViewPager;
    private IndicatorPageAdapter indicatorPageAdapter;

    /**
     * Index of the final page, which is the adapter count minus one. With four images it is 3.
     */
    private int lastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indicator;
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected IndicatorPresenter createPresenter() {
        return new IndicatorPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Hides the status bar by setting the window's fullscreen flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        indicatorViewPager = new IndicatorViewPager(indicator, indicatorPage);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // The indicator reappears as soon as the user swipes back from the last page. On
                // the last page it is hidden.
                if (currentItem == lastPage) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }

            }
        });

        Integer[] guideImages = {R.mipmap.guide_img_1, R.mipmap.guide_img_2, R.mipmap.guide_img_3, R.mipmap.guide_img_4};
        indicatorPageAdapter = new IndicatorPageAdapter(guideImages, new IndicatorPageAdapter.ExperienceDelegate() {
            @Override
            public void experience() {
                // Opens MainActivity on its home page. finish then keeps the guide from showing
                // when the user goes back.
                MainActivity.startFrom(visitActivity(), MainAdapter.HOME_PAGE);
                finish();
            }
        });

        // Set before the adapter is attached, so the page-change comparison uses the real last
        // index.
        lastPage = indicatorPageAdapter.getCount() - 1;
        indicatorViewPager.setAdapter(indicatorPageAdapter);
    }
}
