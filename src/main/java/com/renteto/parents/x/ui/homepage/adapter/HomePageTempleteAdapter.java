/*
 * Builds a three-row home page list. Row 0 holds the image banner and a four-column grid of
 * function entries. Row 1 holds the attendance message flipper and a pager of the children's
 * lessons. Row 2 holds a vertical list of hot goods with a header. The update and set methods
 * store new data in fields and call notifyDataSetChanged, so every row is rebuilt from those
 * fields when it is bound. The nested grid and hot-goods adapters are created once and reused, and
 * the banner is captured at bind time so startBanner and stopBanner can reach it.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.listener.OnHomePageTempleteClickListener;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.transformer.ScaleInTransformer;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class HomePageTempleteAdapter extends RecyclerView.Adapter implements OnBannerListener {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * View type codes: getItemViewType returns them by position, and onCreateViewHolder maps each
     * one to a holder class.
     */
    private int TYPE_TOP = 1;
    private int TYPE_CATEGORY = 2;
    private int TYPE_REFRESH = 3;
    /**
     * Fixed row count reported by getItemCount. Nothing in this class changes it, so exactly
     * positions 0 to 2 are shown.
     */
    private int count = 3;
    /**
     * Grid adapter for the function entries in the top row. It is created on the first bind of
     * that row and reused afterwards.
     */
    private HomeFunction001Adapter adapter;
    /**
     * Banner from the most recently bound top row, kept so startBanner and stopBanner can reach
     * it. It is null until that row is first bound.
     */
    private Banner convenientBanner;
    /**
     * Source of the banner aspect ratio. initslider derives the banner height from these and falls
     * back to the defaults when either is zero.
     */
    private int bannerWidth = Constants.BannerWidthDefault;
    private int bannerHeight = Constants.BannerHeightDefault;

    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Adapter for the hot-goods list in the third row, built once together with its header and
     * reused on later binds.
     */
    private HotGoodsAdapter centerAdapter;


    private List<HomePageImgResponse.ResultBean.BannerBean> urls = new ArrayList<>();
    private List<FunctionSetResponse.ResultBean.PageFunction> actions = new ArrayList<>();
    private List<HomeMessageResponse.ResultBean> marquees;//考勤
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods; //热门推荐
    private List<StudentLessonResponse.ResultBean> attendStudents;//孩子课程

    /**
     * The three message, lesson and goods lists start empty so the bind methods can call isEmpty
     * before any data arrives. urls and actions are initialised where they are declared.
     */
    public HomePageTempleteAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        marquees = new ArrayList<>();
        attendStudents = new ArrayList<>();
        hotGoods = new ArrayList<>();
    }

    /**
     * Resumes banner autoplay. It does nothing if the top row has not been bound yet.
     */
    public void startBanner() {
        if (convenientBanner != null) {
            convenientBanner.startAutoPlay();
        }
    }

    public void stopBanner() {
        if (convenientBanner != null) {
            convenientBanner.stopAutoPlay();
        }
    }

    /**
     * Receives banner, attendance and course clicks. The click handlers call it directly, so it
     * must be set before those items can be tapped.
     */
    OnHomePageTempleteClickListener clickListener;

    public void setHomePageTempleteClickListener(OnHomePageTempleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            View view = inflater.inflate(R.layout.homepage_templete_first_top, parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            return new TypeTopHolder(view);
        } else if (viewType == TYPE_CATEGORY) {
            View view = inflater.inflate(R.layout.homepage_templete_first_center, parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            return new TypeCenterHolder(view);
        } else if (viewType == TYPE_REFRESH) {
            View view = inflater.inflate(R.layout.recyclerview_layout, parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            return new TypetypeHolder(view);
        } else {
            View view = inflater.inflate(R.layout.recyclerview_layout, parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            return new TypetypeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than position. Each row is rebuilt wholly from the
        // stored fields on every bind.
        if (holder instanceof TypeTopHolder) {
            initslider((TypeTopHolder) holder);
        } else if (holder instanceof TypeCenterHolder) {
            TypeCenterHolder typeCenterHolder = (TypeCenterHolder) holder;
            initAttendMessage(typeCenterHolder);
            initStudentLesson(typeCenterHolder);
        } else if (holder instanceof TypetypeHolder) {
            TypetypeHolder holder2 = (TypetypeHolder) holder;
            this.initHotGoods(holder2);
        }

    }

    /**
     * Hides the list when there are no hot goods. Otherwise it sets a new vertical layout manager
     * on every bind, builds the adapter and header only once, then reattaches the shared adapter
     * and hands it the current list.
     */
    private void initHotGoods(TypetypeHolder holder) {
        if (hotGoods.isEmpty()) {
            holder.rvtype.setVisibility(View.GONE);
        } else {
            holder.rvtype.setVisibility(View.VISIBLE);
            holder.rvtype.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            if (centerAdapter == null) {
                // The header is inflated against the list only to get its layout params, with
                // attachToRoot false. It is stored in the header field, so later binds reuse the
                // same view.
                header = LayoutInflater.from(mContext).inflate(R.layout.recommended_courses_head_templete,
                        holder.rvtype, false);

                centerAdapter = new HotGoodsAdapter();
                centerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotGoodsBean = (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean) item;
                        // Items are cast to HotGoodsBean, so this adapter must only be given that
                        // type. The course id goes to the click listener.
                        clickListener.onCourseClick(hotGoodsBean.id);
                    }
                });
                centerAdapter.setHeaderView(header);
            }
            holder.rvtype.setAdapter(centerAdapter);
            centerAdapter.refresh(hotGoods);
        }
    }

    /**
     * Header view of the hot-goods list, set once together with centerAdapter.
     */
    private View header;

    /**
     * Replaces the attendance list and rebinds every row. A null list shows the placeholder
     * message, because initAttendMessage treats it like an empty one.
     */
    public void setAttendMessage(List<HomeMessageResponse.ResultBean> marquees) {
        this.marquees = marquees;
        notifyDataSetChanged();
    }

    /**
     * Replaces the hot-goods list and rebinds every row. initHotGoods calls isEmpty on it, so it
     * must not be null.
     */
    public void setHotGoods(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods) {
        this.hotGoods = hotGoods;
        notifyDataSetChanged();
    }

    /**
     * Replaces the lesson list and rebinds every row. In initStudentLesson a null list takes the
     * same branch as an empty one.
     */
    public void setStudentLesson(List<StudentLessonResponse.ResultBean> attendStudents) {
        this.attendStudents = attendStudents;
        notifyDataSetChanged();
    }

    /**
     * Clears the container and inflates a fresh lesson pager into it on every bind, so no pager or
     * page listener survives a rebind. The container is shown only when the user is logged in.
     */
    private void initStudentLesson(TypeCenterHolder holder) {
        holder.llGroupBuy.removeAllViews();
        ViewUtils.setVisible(holder.llGroupBuy, RenteToParent.hasLogined());
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_page_lesson, null, false);
        final LinearLayout llGrabDiscount = (LinearLayout) view.findViewById(R.id.llGrabDiscount);
        ViewPager vpGrabDiscount = (ViewPager) view.findViewById(R.id.vpGrabDiscount);
        // Pages are spaced 40 pixels apart, since setPageMargin takes pixels, and are animated by
        // ScaleInTransformer.
        vpGrabDiscount.setPageMargin(40);
        vpGrabDiscount.setPageTransformer(true, new ScaleInTransformer());
        if (attendStudents != null && !attendStudents.isEmpty()) {
            // Keeps every lesson page alive off screen. For example, with 3 lessons the limit is
            // 3, so all 3 pages stay created.
            vpGrabDiscount.setOffscreenPageLimit(attendStudents.size());
            HomePageLessonAdapter adapter = new HomePageLessonAdapter(attendStudents, mContext);
            vpGrabDiscount.setAdapter(adapter);
            // With two or more lessons the pager opens on the second page, so the background is
            // bg1. A single lesson stays on page 0 with bg0. Either way the background index
            // matches the page shown.
            if (attendStudents.size() > 1) {
                vpGrabDiscount.setCurrentItem(1);
                llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg1);
            } else {
                llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg0);
            }
            vpGrabDiscount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The background follows the page index by name. For example, selecting page 2
                    // asks ViewUtils.getResource for "grab_discount_bg2".
                    llGrabDiscount.setBackgroundResource(ViewUtils.getResource(mContext, "grab_discount_bg" + position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no lessons, the pager still gets an adapter over the same empty or null list.
            // The background is fixed at bg1 and no page listener is added.
            HomePageLessonAdapter adapter = new HomePageLessonAdapter(attendStudents, mContext);
            vpGrabDiscount.setAdapter(adapter);
            llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg1);
        }
        holder.llGroupBuy.addView(view);
    }

    /**
     * Rebuilds the flipper's children on every bind. It adds one tip view per attendance message,
     * or a single placeholder when the list is null or empty. The whole block is visible only when
     * the user is logged in.
     */
    private void initAttendMessage(TypeCenterHolder holder) {
        ViewUtils.setVisible(holder.marqueeLayout, RenteToParent.hasLogined());
        holder.viewFlipper.removeAllViews();
        boolean hasRecord = marquees != null && !marquees.isEmpty();
        if (hasRecord) {
            int size = marquees.size();
            for (int i = 0; i < size; i++) {
                // Declared final so each click handler captures its own message. A click sends
                // that message's goods name, student id and goods id to the listener.
                final HomeMessageResponse.ResultBean resultBean = marquees.get(i);
                View view = View.inflate(mContext, R.layout.view_kaoqin_tips, null);
                TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
                TextView tvInfos = (TextView) view.findViewById(R.id.tvInfos);
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(resultBean.title);
                tvInfos.setText(resultBean.push_alert);
                holder.viewFlipper.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onAttendClick(resultBean.goods_name, resultBean.student_id, resultBean.goods_id);
                    }
                });
            }
        } else {
            // The placeholder gets no click handler. It also leaves tvTips as the layout sets it,
            // while message views force tvTips visible.
            View view = View.inflate(mContext, R.layout.view_kaoqin_tips, null);
            TextView tvInfos = (TextView) view.findViewById(R.id.tvInfos);
            tvInfos.setText("暂时还无考勤信息哟~");
            holder.viewFlipper.addView(view);
        }
    }

    /**
     * Stores the banner images and the width and height used for the banner's aspect ratio. A zero
     * in either size is replaced by the defaults at bind time.
     */
    public void updatebanner(List<HomePageImgResponse.ResultBean.BannerBean> urls, int w, int h) {
        this.urls = urls;
        bannerWidth = w;
        bannerHeight = h;
        notifyDataSetChanged();
    }

    public void updateActions(List<FunctionSetResponse.ResultBean.PageFunction> actions) {
        this.actions = actions;
        notifyDataSetChanged();
    }

    /**
     * Captures the banner for startBanner and stopBanner, sizes it to the screen width, loads its
     * images, then sets up and refreshes the function grid.
     */
    private void initslider(TypeTopHolder holder) {
        convenientBanner = holder.convenientBanner;
        ViewGroup.LayoutParams lp = holder.convenientBanner.getLayoutParams();
        // A zero product means the width or height is missing, and a zero width would make the
        // division below throw. Both sizes are reset to the defaults together.
        if (bannerWidth * bannerHeight == 0) {
            bannerWidth = Constants.BannerWidthDefault;
            bannerHeight = Constants.BannerHeightDefault;
        }
        lp.width = Utils.getWidth(mContext);                            //banner宽度为手机的宽度
        // Height keeps the stored ratio using integer division. For example, width 1080 with a
        // stored 750 by 375 gives 1080 * 375 / 750 = 540.
        lp.height = lp.width * bannerHeight / bannerWidth;

        holder.convenientBanner.setLayoutParams(lp);
        // The banner first gets the bundled images from AppInitialize and is then switched to the
        // fetched urls when any exist. Banner clicks come back to OnBannerClick in this class.
        holder.convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        if (urls != null && !urls.isEmpty()) {
            holder.convenientBanner.update(urls);
        }

        // The layout manager, nested scrolling, animator and adapter are set only on the first
        // bind. Later binds reuse the adapter, re-register the click handler and refresh its data.
        if (adapter == null) {
            holder.featuredCategories.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder.featuredCategories.setNestedScrollingEnabled(false);// 禁用嵌套滚动
            holder.featuredCategories.setItemAnimator(new DefaultItemAnimator());//设置默认动画效果
            adapter = new HomeFunction001Adapter();
            holder.featuredCategories.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) item;
                // Items are cast to PageFunction and the context to Activity, so this adapter must
                // be constructed with an Activity context.
                Actions.doAction((Activity) mContext, pageFunction);
            }
        });
        adapter.refresh(actions);
        // Autoplay is restarted on every bind of the top row.
        holder.convenientBanner.startAutoPlay();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner row and 1 is the attendance and lessons row. Every later
        // position is the hot-goods row, and with count fixed at 3 only position 2 reaches that
        // branch.
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_CATEGORY;
        } else {
            return TYPE_REFRESH;
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bean) {
        if (null != bean) {
            clickListener.onBannerClick(bean);
        }
    }

    /**
     * Holder for the top row. ButterKnife binds the banner and the function grid by id.
     */
    public class TypeTopHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.convenientBanner)
        Banner convenientBanner;
        @Bind(R.id.featuredCategories)
        RecyclerView featuredCategories;

        public TypeTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the middle row: the login-gated message block, its flipper, and the container
     * that receives the lesson pager.
     */
    public class TypeCenterHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.marqueeLayout)
        LinearLayout marqueeLayout;
        @Bind(R.id.viewFlipper)
        ViewFlipper viewFlipper;
        @Bind(R.id.llGroupBuy)
        LinearLayout llGroupBuy;

        public TypeCenterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the hot-goods row. It is also used for any unknown view type.
     */
    public class TypetypeHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_homepageradapter_artist)
        RecyclerView rvtype;

        public TypetypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
