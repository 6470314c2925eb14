/*
 * Feeds a home-page banner carousel that appears to scroll without end: while infinite looping is
 * on, getCount reports Integer.MAX_VALUE and getPosition folds each pager position back onto the
 * real list. When the banner list is null or empty, the adapter falls back to a single bundled
 * default image with no click action. Otherwise it loads each banner's image and routes taps to an
 * optional BannerPageActionDelegate with the banner's link and title. refreshBanner swaps the
 * list, recomputes the cached size and forces every page to be rebuilt.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class AutoScrollViewPagerAdapter extends RecyclingPagerAdapter {
    private List<HomePageImgResponse.ResultBean.BannerBean> carousels;
    private boolean isInfiniteLoop;
    /**
     * True when there are no banners, which switches getView and the counts to the local default
     * image array.
     */
    private boolean loopWithDefault = false;
    private int[] localImgs;
    /**
     * Cached real item count; -1 means not yet computed, and getCount fills it on its first call.
     */
    private int size = -1;
    private BannerPageActionDelegate bannerPageActionDelegate;

    public int getLocalImgSize(){
        return localImgs == null ?  0:localImgs.length;
    }

    public AutoScrollViewPagerAdapter(List<HomePageImgResponse.ResultBean.BannerBean> carousels) {
        this.carousels = carousels;
        loopWithDefault = (carousels == null || carousels.size() == 0);
        isInfiniteLoop = true;
        localImgs = new int[]{R.mipmap.banner_default};
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder carouselViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_homepage_carousel, null);
            carouselViewHolder = new CarouselViewHolder(convertView);
            convertView.setTag(carouselViewHolder);
        } else {
            carouselViewHolder = (CarouselViewHolder) convertView.getTag();
        }
        if (loopWithDefault) {
            carouselViewHolder.displayLocalCarousel(localImgs[getPosition(position)]);
            // An empty listener replaces any banner click listener that displayCarousel left on a
            // recycled view, so the default image ignores taps.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            final int p = getPosition(position);
            carouselViewHolder.displayCarousel(carousels.get(p));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        if (size == -1) {
            size = loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    public int getRealCount() {
        return loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
    }

    /**
     * Maps a pager position to a real index. For example, with 3 banners, position 7 gives 7 % 3 =
     * 1. When size is 0, as after refreshBanner with an empty list, taking the remainder by 1
     * always yields index 0, the single default image, and avoids a modulo by zero.
     */
    public int getPosition(int position) {
        if (size == 0) {
            return isInfiniteLoop ? position % 1 : position;
        } else {
            return isInfiniteLoop ? position % size : position;
        }
    }

    public AutoScrollViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
        this.bannerPageActionDelegate = bannerPageActionDelegate;
    }

    class CarouselViewHolder {
        @Bind(R.id.carousel)
        ImageView carousel;
        private View itemView;


        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void displayCarousel(final HomePageImgResponse.ResultBean.BannerBean bannerBean) {
            Glide.with(ParentApplication.getContext()).load(bannerBean.img).into(carousel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageActionDelegate != null) bannerPageActionDelegate.onClick(bannerBean.link, bannerBean.title);
                }
            });
        }


        public void displayLocalCarousel(int res) {
            carousel.setImageResource(res);
        }

    }


    public boolean isLoopWithDefault() {
        return loopWithDefault;
    }

    /**
     * Returning POSITION_NONE makes the ViewPager drop and recreate every page on
     * notifyDataSetChanged, so the images from refreshBanner show at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void refreshBanner(List<HomePageImgResponse.ResultBean.BannerBean> carousels){
        this.carousels = carousels;
        loopWithDefault = (carousels == null || carousels.size() == 0);
        isInfiniteLoop = true;
        size = DataUtils.getSize(carousels);
        notifyDataSetChanged();
    }



    public interface BannerPageActionDelegate {
        void onClick(String link, String title);
    }
}
