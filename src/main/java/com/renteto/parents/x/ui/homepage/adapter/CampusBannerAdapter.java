/*
 * Feeds a campus detail banner pager, loading each banner's image from its url with a fallback
 * image on error. With a non-empty list it loops without end: getCount reports Integer.MAX_VALUE
 * and getPosition wraps positions onto the list. With a null or empty list, the constructor turns
 * looping off, so getCount reports zero pages.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class CampusBannerAdapter extends RecyclingPagerAdapter {
    private List<CampusDetailResponse.Result.Banner> banners;
    private boolean isInfiniteLoop = true;
    /**
     * Cached list size, -1 until the first getCount call; getPosition divides by it, so getCount
     * must run before any page is built.
     */
    private int size = -1;

    public CampusBannerAdapter(List<CampusDetailResponse.Result.Banner> banners) {
        this.banners = banners;
        if(banners == null || banners.size() == 0){
            isInfiniteLoop = false;
        }
    }

    @Override
    public int getCount() {
        if(size == -1){
            size = banners ==null?0:banners.size();
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    /**
     * Live size of the list, unlike the cached size that getCount uses.
     */
    public int getFactCount(){
        return banners ==null?0:banners.size();
    }

    public int getPosition(int position) {
        // For example, with 4 banners, position 9 maps to 9 % 4 = 1.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder carouselViewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the page view gets default layout params rather than
            // ones derived from the container.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_campus_banner, null);
            carouselViewHolder = new CarouselViewHolder(convertView);
            convertView.setTag(carouselViewHolder);
        } else {
            carouselViewHolder = (CarouselViewHolder) convertView.getTag();
        }
        final int p = getPosition(position);
        carouselViewHolder.displayCarousel(banners.get(p));
        return convertView;
    }


    static class CarouselViewHolder {
        @Bind(R.id.banner)
        ImageView banner;

        public CarouselViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void displayCarousel(CampusDetailResponse.Result.Banner banner) {
            GlideUtil.load(ParentApplication.getContext(), banner.url, this.banner, new RequestOptions()
                    .error(R.mipmap.bg_org_detail));
        }

    }

    public CampusBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

}
