/*
 * Pages through a student's lessons for a home-screen ViewPager, one page per lesson, showing the
 * child name, time, date, teacher avatar and goods name. With a null or empty list the adapter
 * still reports one page, and that page shows the empty-state layout instead of lesson data.
 * Tapping a lesson opens course details for its goods id, so the Context passed in must be the
 * MainActivity. Each page view is inflated fresh, added in instantiateItem, used as its own key
 * and removed in destroyItem.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomePageLessonAdapter extends PagerAdapter {

    private List<StudentLessonResponse.ResultBean> response;
    private Context mContext;
    public HomePageLessonAdapter(List<StudentLessonResponse.ResultBean> response, Context mContext) {
        this.response = response;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        // At least one page is reported so the empty state can appear; for example, null gives 1
        // and three lessons give 3.
        return response != null && !response.isEmpty() ? response.size() : 1 ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_student_lesson,null);
        try {
            TextView tv_time = (TextView) view.findViewById(R.id.tvLessonTime);
            TextView tv_date = (TextView) view.findViewById(R.id.tvLessonDate);
            TextView tv_goods = (TextView) view.findViewById(R.id.tvLessonTitle);
            TextView tv_childname = (TextView) view.findViewById(R.id.tvChildName);
            LinearLayout ll_empty = (LinearLayout) view.findViewById(R.id.emptyView);
            CircleImageView civ_Photo = (CircleImageView) view.findViewById(R.id.ivTeacherPhoto);
            // This is the lesson data container, and its visibility is always set opposite to
            // ll_empty.
            LinearLayout ll_data = (LinearLayout) view.findViewById(R.id.rlGradDiscount);
            // Same test as in getCount, so the single empty-state page never indexes into the
            // list.
            if (response != null && !response.isEmpty()) {
                ll_empty.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // The goods id is stored as the tag on the clickable container.
                ll_data.setTag(response.get(position).goods_id);
                // The child name is prefixed with a fixed label.
                tv_childname.setText("上课孩子：" + response.get(position).name);
                tv_time.setText(response.get(position).hour);
                tv_date.setText(response.get(position).date);
                GlideUtil.load(ParentApplication.getContext(), response.get(position).avatar, civ_Photo, new RequestOptions().error(R.mipmap.ic_default_teacher));
                tv_goods.setText(response.get(position).goods_name);
                ll_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured position is used to reread the goods id at tap time.
                        CourseDetailsActivity.startFrom((MainActivity) mContext, response.get(position).goods_id);
                    }
                });
            } else {
                // Empty state: the data views are hidden and left unbound.
                ll_empty.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as its key.
        container.removeView((View) object);
    }
}
