/*
 * Supplies pages to a recycling banner pager. In infinite-loop mode it reports Integer.MAX_VALUE
 * pages and folds each pager position back to a banner index with a modulo. Each page shows a
 * bundled default banner image, and a tap hands a Carousel plus the folded index to the
 * BannerClickedCallback given by the host. getCount must run before getPosition, because getCount
 * is what replaces the -1 sentinel in size; with size still -1 every position would fold to 0.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class HomePageBannerAdapter extends RecyclingPagerAdapter {
    /**
     * The length of this bundled array, not the carousels list, is what sets size.
     */
    private static final int[] DEFAULT_BANNERS = {
            R.mipmap.banner_default
    };

    private BannerClickedCallback callback;
    private List<CarouselResponse.Result.Carousel> carousels;
    private boolean isInfiniteLoop = true;
    /**
     * -1 means not yet computed; getCount fills it in lazily on its first call.
     */
    private int size = -1;

    public HomePageBannerAdapter(List<CarouselResponse.Result.Carousel> carousels, BannerClickedCallback callback) {
        this.carousels = carousels;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        if (size == -1) {
            size = DEFAULT_BANNERS.length;
        }
        // The huge count lets the user keep swiping practically without end, while getPosition
        // repeats the real banners.
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    public int getPosition(int position) {
        // Example: with size 1, position 5 folds to 5 % 1 = 0; with looping off, the position
        // passes through unchanged.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        CarouselViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent so that the recycling adapter attaches the view itself.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_home_page_banner, null);
            holder = new CarouselViewHolder(convertView);
            // The tag is stored so that a recycled convertView yields the same holder.
            convertView.setTag(holder);
        } else {
            holder = (CarouselViewHolder) convertView.getTag();
        }
        // The folded index, not the raw pager position, is passed, because it is used to index
        // DEFAULT_BANNERS.
        holder.displayDefaultBanner(callback, getPosition(position));
        return convertView;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public HomePageBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * The host implements this to react to a tapped banner; pos is 0 from displayCarousel and the
     * folded index from displayDefaultBanner.
     */
    public interface BannerClickedCallback {
        void onBannerClicked(CarouselResponse.Result.Carousel content, int pos);
    }


    static class CarouselViewHolder {
        @Bind(R.id.pic_home)
        ImageView carousel;

        public CarouselViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Loads the carousel's remote path, with the merchant logo as both placeholder and error
         * image, and reports taps with index 0.
         */
        public void displayCarousel(final CarouselResponse.Result.Carousel carousel, final BannerClickedCallback callback) {
            GlideUtil.load(ParentApplication.getContext(), carousel.path, this.carousel, new RequestOptions().placeholder(R.mipmap.merchant_logo_default)
                    .error(R.mipmap.merchant_logo_default));
            this.carousel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onBannerClicked(carousel, 0);
                }
            });
        }

        public void displayDefaultBanner(final BannerClickedCallback callback, final int position) {
            // position must lie within DEFAULT_BANNERS, which holds in looping mode because
            // getPosition reduces it modulo size.
            Glide.with(ParentApplication.getContext()).load(DEFAULT_BANNERS[position]).into(carousel);
            carousel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh Carousel with a fixed path is built on each tap, so the callback
                    // still gets a target for a banner that has no server carousel behind it.
                    CarouselResponse.Result.Carousel carousel = new CarouselResponse.Result.Carousel();
                    carousel.path = "http://m.example/Guides/agencyIntro/name:demo";
                    callback.onBannerClicked(carousel, position);
                }
            });
        }
    }
}
