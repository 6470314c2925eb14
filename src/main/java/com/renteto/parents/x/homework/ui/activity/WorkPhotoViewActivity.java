/*
 * Full-screen picture viewer. startFrom packs the URL list and start position into the intent, and
 * onViewCreated reads them back. It builds one ImageView per page, loaded with Glide, and keeps
 * the position text in step with the current page.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.presenter.WorkPhotoPresenter;
import com.renteto.parents.x.homework.view.WorkPhotoView;
import com.renteto.parents.x.widget.FixedViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a homework (or any list of picture URLs), one page each, starting at the given
 * position; a tap closes the screen.
 */
public class WorkPhotoViewActivity extends BaseMvpActivity<WorkPhotoView, WorkPhotoPresenter> implements WorkPhotoView {

    /**
     * Extra keys shared by startFrom and onViewCreated.
     */
    private static final String PHOTOS = "PHOTOS";
    private static final String POSITION = "POSITION";

    private FixedViewPager pager;
    private TextView indicator;

    public static void startFrom(Activity activity, List<String> photos, int position) {
        Intent intent = new Intent(activity, WorkPhotoViewActivity.class);
        // The extra needs an ArrayList, so the list is copied into one; a null list becomes an
        // empty one, and the viewer then has zero pages.
        intent.putStringArrayListExtra(PHOTOS, photos == null ? new ArrayList<String>() : new ArrayList<>(photos));
        intent.putExtra(POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected WorkPhotoPresenter createPresenter() {
        return new WorkPhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images_display;
    }

    @Override
    protected boolean lightStatusBarMode() {
        // The screen is black, so the status bar is not put in light mode.
        return false;
    }

    @Override
    protected void onViewCreated() {
        // The status bar is tinted black to match the picture background.
        StatusBarJobber.setTranslucentStatusColor(this, R.color.black);
        pager = (FixedViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        final List<String> photos = getIntent().getStringArrayListExtra(PHOTOS);
        // The page count is fixed when the screen is built; a missing list gives zero pages.
        final int count = photos == null ? 0 : photos.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Pages are only made when count is above zero, so photos is not null here.
                Glide.with(visitActivity()).load(photos.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from 0, so one is added for display: the first of five shows
                // as 1 of 5.
                indicator.setText(getString(R.string.viewpager_indicator, position + 1, count));
            }
        });
        // Clamps the start page into range. Example: position 7 with 5 photos gives min(7, 4) = 4;
        // a negative value gives 0; with no photos min(x, -1) = -1, which max raises to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(POSITION, 0), count - 1));
        // Set here because the page listener gets no call when the pager starts on the page it is
        // already on; an empty list shows 0 of 0 rather than 1 of 0.
        indicator.setText(getString(R.string.viewpager_indicator, count == 0 ? 0 : position + 1, count));
        pager.setCurrentItem(position);
    }
}
