/*
 * Builds one ViewPager page per discounted goods item, showing a position-numbered background, the
 * teacher photo, the title, the discount text, the teacher name and the formatted price. Tapping a
 * page opens course details for that item's id, which needs the Context passed to the constructor
 * to be the MainActivity. Pages are not recycled: instantiateItem inflates a fresh view, adds it
 * to the container and returns it as its own key, and destroyItem removes it again.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.XApplication;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomePageDiscountAdapter extends PagerAdapter {

    /**
     * getCount reads its size directly, so the list must be non-null before the pager asks for
     * pages.
     */
    private List<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean> response;
    /**
     * Used to inflate views, format strings and look up resources, and cast to MainActivity when a
     * page is tapped.
     */
    private Context mContext;
    public HomePageDiscountAdapter(List<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean> response, Context mContext) {
        this.response = response;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return response.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Null root: the view is added to the container explicitly further down, after binding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_grabdiscount,null);
        // Any exception while binding is printed and swallowed, and the view is returned either
        // way.
        try {
            TextView tv_discountprice = (TextView) view.findViewById(R.id.tvDiscountPrice);
            TextView tv_title = (TextView) view.findViewById(R.id.tvLessonTitle);
            TextView tv_teachername = (TextView) view.findViewById(R.id.tvTeacherName);
            TextView tv_lessonprice = (TextView) view.findViewById(R.id.tvLessonPrice);
            ImageView ivBg = (ImageView) view.findViewById(R.id.ivLessonBg);
            RelativeLayout flGradDiscount = (RelativeLayout) view.findViewById(R.id.rlGradDiscount);
            CircleImageView civ_head = (CircleImageView) view.findViewById(R.id.ivTeacherPhoto);
            // The background name is built from the position; for example, position 2 looks up
            // "grab_discount2" through ViewUtils.getResource.
            Glide.with(XApplication.getContext()).load(ViewUtils.getResource(mContext, "grab_discount" + position)).into(ivBg);
            // The goods id is kept as the tag of the clickable layout.
            flGradDiscount.setTag(response.get(position).id);
            GlideUtil.load(ParentApplication.getContext(), response.get(position).teacher_photo, civ_head, new RequestOptions().error(R.mipmap.ic_default_teacher));
            Glide.with(ParentApplication.getContext()).load(ViewUtils.getResource(mContext, "grab_discount" + position)).into(ivBg);
            tv_title.setText(response.get(position).name);
            tv_discountprice.setText(response.get(position).discountinfo);
            tv_teachername.setText(response.get(position).teacher_name);
            // The price is formatted through the mall_cost string resource, with the item's
            // mall_cost as its argument.
            tv_lessonprice.setText(mContext.getString(R.string.mall_cost, response.get(position).mall_cost));
            flGradDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is read at tap time through the captured position, so the id comes
                    // from whatever the list holds then.
                    CourseDetailsActivity.startFrom((MainActivity) mContext, response.get(position).id);
                }
            });
            // Adding the view here is what makes the returned key visible in the pager.
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }
}
