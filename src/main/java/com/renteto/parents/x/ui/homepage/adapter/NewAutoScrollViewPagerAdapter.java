/*
 * Supplies banner pages to a ViewPager that scrolls without end, recycling page views through
 * RecyclingPagerAdapter. When the banner list is null or empty it falls back to local default
 * images; otherwise each page loads a banner image with Glide and routes taps to a
 * BannerPageActionDelegate with a URL and title. getCount reports Integer.MAX_VALUE while looping,
 * and getPosition folds the pager position back into the real list with a modulo on the cached
 * size. refreshBanner swaps the list and resets the fallback flag and size, and getItemPosition
 * makes every page rebuild after a change.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomeBannerResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 自动滚动的ViewPager的Adapter
 */
public class NewAutoScrollViewPagerAdapter extends RecyclingPagerAdapter {

    private List<HomeBannerResponse.ResultBean.Banner> carousels;
    /**
     * True when there are no banners, so pages show localImgs instead of carousels.
     */
    private boolean loopWithDefault = false;
    private boolean isInfiniteLoop;
    /**
     * Real page count, -1 until getCount first computes it; getPosition divides by it.
     */
    private int size = -1;
    private BannerPageActionDelegate bannerPageActionDelegate;
    /**
     * Fallback images; the constructor sets a single default banner.
     */
    private int[] localImgs;

    public int getLocalImgSize() {
        return localImgs == null ? 0 : localImgs.length;
    }

    public NewAutoScrollViewPagerAdapter(List<HomeBannerResponse.ResultBean.Banner> infos) {
        this.carousels = infos;
        this.loopWithDefault = (infos == null || infos.size() == 0);
        this.isInfiniteLoop = true;
        localImgs = new int[]{R.mipmap.banner_default};
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder holder;
        // A new view is inflated and tagged with its holder only when none is recycled; a recycled
        // view brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_homepage_carousel, null);
            holder = new CarouselViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarouselViewHolder) convertView.getTag();
        }
        if (loopWithDefault) {
            holder.displayLocalCarousel(localImgs[getPosition(position)]);
            // Replaces any listener a recycled view kept from displayCarousel, so a default image
            // does nothing when tapped.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder.displayCarousel(carousels.get(getPosition(position)));
        }
        return convertView;
    }

    class CarouselViewHolder {

        View itemView;
        @Bind(R.id.carousel)
        ImageView carousel;

        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void displayCarousel(final HomeBannerResponse.ResultBean.Banner bannerBean) {
            Glide.with(ParentApplication.getContext())
                    .load(bannerBean.resource_path)
                    .into(carousel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageActionDelegate != null) {
                        String url = null;
                        // Line type "2" hands the banner's own link and name straight to the
                        // delegate; any other type builds a page URL from data_type with the data
                        // id as goodsId.
                        if (bannerBean.line_type.equals("2")) {
                            bannerPageActionDelegate.onClick(bannerBean.line_url, bannerBean.line_name);
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("goodsId", bannerBean.data_id);
                            //根据dataType
                            if (bannerBean.data_type == 9) {
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.subscribe, params).toString();
                            } else if (bannerBean.data_type == 10) {
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.voucher, params).toString();
                            } else if (bannerBean.data_type == 11) {
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.help, params).toString();
                            } else if (bannerBean.data_type == 1) {
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.levelexam, params).toString();
                            } else if (bannerBean.data_type == 2) {
                                //竞赛列表
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.match, params).toString();
                            } else if (bannerBean.data_type == 3) {
                                params.put("courseType", "camp");
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.camp, params).toString();
                            } else if (bannerBean.data_type == 4) {
                                //课程详情
                                params.put("courseType", "1");
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.details, params).toString();
                            } else if (bannerBean.data_type == 5) {
                                //课程详情
                                params.put("courseType", "2");
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.details, params).toString();
                            } else if (bannerBean.data_type == 6){
                                //课程详情
                                params.put("courseType", "3");
                                url = HybridUtils.buildXwmsLoadUrl(HybridUtils.details, params).toString();
                            }
                            bannerPageActionDelegate.onClick(url, bannerBean.line_name);
                        }
                    }
                }
            });
        }

        public void displayLocalCarousel(int imageRes) {
            carousel.setImageResource(imageRes);
        }
    }

    @Override
    public int getCount() {
        // The size is cached on the first call; while looping the pager sees Integer.MAX_VALUE
        // pages and getPosition maps them back to real ones.
        if (size == -1) {
            size = loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
        }
        if (isInfiniteLoop) {
            return Integer.MAX_VALUE;
        } else {
            return size;
        }
    }

    /**
     * Recomputed on each call instead of read from the cached size.
     */
    public int getRealCount() {
        return loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
    }

    /**
     * get really position
     */
    public int getPosition(int position) {
        if (size == 0) {
            // With size 0, position % 1 is always 0, so index 0 is used; otherwise, with size 3,
            // pager position 7 maps to 7 % 3 = 1.
            return isInfiniteLoop ? position % 1 : position;
        } else {
            return isInfiniteLoop ? position % size : position;
        }
    }

    public NewAutoScrollViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
        this.bannerPageActionDelegate = bannerPageActionDelegate;
    }

    public boolean isLoopWithDefault() {
        return loopWithDefault;
    }

    public void refreshBanner(List<HomeBannerResponse.ResultBean.Banner> carousels) {
        this.carousels = carousels;
        this.loopWithDefault = (carousels == null || carousels.size() == 0);
        this.isInfiniteLoop = true;
        // The cached size is overwritten here, so getCount does not recompute it from the fallback
        // images.
        size = DataUtils.getSize(carousels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so refreshed banners show at once.
        return POSITION_NONE;
    }

    public interface BannerPageActionDelegate {
        void onClick(String url, String title);
    }
}
