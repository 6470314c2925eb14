/*
 * Shows one invoice image full screen. The launching intent carries an InvoiceImage whose base64
 * text is decoded to a Bitmap, wrapped in a one-item list and handed to the pager adapter. A text
 * indicator shows the current page out of the total and follows page changes.
 */
package com.renteto.parents.x.invoice.ui;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.utils.InvoiceImage;
import com.renteto.parents.x.ui.homepage.adapter.BranchCampusImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusImagePagerPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusImageView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.widget.FixedViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class ImagesDisplayActivity extends BaseMvpActivity<BranchCampusImageView, BranchCampusImagePagerPresenter>
        implements BranchCampusImageView {
    private static final String INDEX = "index";
    private static final String IMAGE = "image";
    private FixedViewPager pager;
    private TextView indicator;
    private BranchCampusImageAdapter mAdapter;

    @Override
    protected BranchCampusImagePagerPresenter createPresenter() {
        return new BranchCampusImagePagerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images_display;
    }

    @Override
    protected void onViewCreated() {
        StatusBarJobber.setTranslucentStatusColor(this, R.color.black);
        pager = (FixedViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        // The start page defaults to 0 when the intent has no index extra.
        int index = getIntent().getIntExtra(INDEX, 0);
        InvoiceImage voucherImg = (InvoiceImage) getIntent().getSerializableExtra(IMAGE);
        if(voucherImg!=null){
            List<Bitmap> list = new ArrayList<Bitmap>();
            // Only one image is added, so the pager count is 1 when an image was passed.
            list.add(PhotoFormatter.base64ToBitmap(voucherImg.getImg()));
            mAdapter = new BranchCampusImageAdapter(list, this);
        }

        pager.setAdapter(mAdapter);
        // The indicator starts at page 1; the string resource receives the 1-based position and
        // the adapter count.
        String indicatorText = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(indicatorText);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are 0-based, so position 0 shows as 1 of the total.
                String text = getString(R.string.viewpager_indicator, (position + 1), pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // This runs after the listener is attached, so opening at a later index also updates the
        // indicator text.
        pager.setCurrentItem(index);
    }

    @Override
    protected boolean lightStatusBarMode() {
        // Returns false for the base class's light-status-bar mode, alongside the black
        // translucent status color set in onViewCreated.
        return false;
    }
}
