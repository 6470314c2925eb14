/*
 * A picture carousel built on an inner ViewPager that fills the frame. Callers set the images, an
 * image loader and a banner listener, then call start, which installs a fresh adapter and
 * schedules the nextPage runnable on the main thread's handler. The runnable advances one page and
 * reschedules itself. The autoPlaying flag records whether auto play was requested, so that
 * detaching only pauses the runnable and attaching again resumes it. Pages are built by the
 * loader; taps are reported only for home page banner items.
 */
package com.renteto.parents.x.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture carousel: shows its images (resource ids, URLs or home page banners) one page at a
 * time, turns to the next page every {@value #DELAY_MS} ms while auto play runs, and reports taps
 * on a home page banner to the banner listener.
 */
public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;

    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener bannerListener;
    /**
     * The handler runs on the main looper because nextPage changes the pager, which may only be
     * touched on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoPlaying;

    /**
     * Each run wraps around to the first page: with 3 images on page 2, (2 + 1) % 3 gives 0. The
     * runnable reschedules itself in every case, including 0 or 1 images, so it keeps running
     * until it is removed from the handler.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The images are copied into this view's own list, and null gives an empty list. The pager is
     * not refreshed until start builds a new adapter.
     */
    public Banner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /**
     * Shows the images from the first one and starts auto play.
     */
    public Banner start() {
        pager.setAdapter(new BannerAdapter());
        startAutoPlay();
        return this;
    }

    /**
     * Replaces the images and shows them from the first one.
     */
    public void update(List<?> imageList) {
        setImages(imageList);
        start();
    }

    public void startAutoPlay() {
        // Any pending run is removed first, so calling this twice leaves one scheduled runnable
        // instead of two, which would turn the pages twice as fast.
        handler.removeCallbacks(nextPage);
        autoPlaying = true;
        handler.postDelayed(nextPage, DELAY_MS);
    }

    public void stopAutoPlay() {
        // Clearing the flag keeps onAttachedToWindow from resuming play.
        autoPlaying = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The posted runnable is dropped but autoPlaying is kept, so a later attach resumes play.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            startAutoPlay();
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a view matches only its
            // own key.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final Object item = images.get(position);
            View view;
            // A home page banner is loaded through its img field, and any other item is passed to
            // the loader as it is. Without a loader the page is a blank View.
            if (imageLoader != null) {
                view = imageLoader.createImageView(getContext());
                Object model = item instanceof HomePageImgResponse.ResultBean.BannerBean
                        ? ((HomePageImgResponse.ResultBean.BannerBean) item).img : item;
                imageLoader.displayImage(getContext(), model, view);
            } else {
                view = new View(getContext());
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null && item instanceof HomePageImgResponse.ResultBean.BannerBean) {
                        bannerListener.OnBannerClick((HomePageImgResponse.ResultBean.BannerBean) item);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes a data set change rebuild every page instead of keeping the old
            // views.
            return POSITION_NONE;
        }
    }
}
