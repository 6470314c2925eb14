/*
 * Shows a full-screen pager of campus images passed in the intent, opened at a given index, with a
 * text indicator of the current page and the total count.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.BranchCampusImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusImagePagerPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusImageView;
import com.renteto.parents.x.widget.FixedViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;

public class BranchCampusImageActivity extends BaseMvpActivity<BranchCampusImageView, BranchCampusImagePagerPresenter> implements BranchCampusImageView {
    @Bind(R.id.pager)
    FixedViewPager pager;
    @Bind(R.id.indicator)
    TextView indicator;
    private BranchCampusImageAdapter mAdapter;

    @Override
    protected BranchCampusImagePagerPresenter createPresenter() {
        return new BranchCampusImagePagerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_campus_image;
    }

    @Override
    protected void onViewCreated() {
        StatusBarJobber.setTranslucentStatusColor(this, R.color.black);
        // The image list and start index come from intent extras; the index defaults to 0 when it
        // is absent.
        ArrayList mDataList = getIntent().getParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES");
        int position = getIntent().getIntExtra("CAMPUS_MEDIA_IMAGES_INDEX", 0);
        mAdapter = new BranchCampusImageAdapter(mDataList, this);
        pager.setAdapter(mAdapter);
        // The first indicator text is formatted with page 1 and the adapter's count.
        String indicatorText = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(indicatorText);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String msg = getString(R.string.viewpager_indicator, (position + 1), pager.getAdapter()
                        .getCount());
                indicator.setText(msg);
            }
        });
        // Set after the listener is added, so a non-zero start index updates the indicator; for
        // index 0 no page change is reported, and the first text already shows page 1.
        pager.setCurrentItem(position);

    }

    /**
     * Turns off light status bar mode to match the black status bar color set in onViewCreated.
     */
    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }
}
