/*
 * Shows a list of timetable courses as an expandable list in which each course is one group with
 * exactly one child. getGroupView and getChildView both read the course at the group position,
 * reuse a recycled row through the holder stored in its tag, and pass the course to GVH.bind or
 * VH.bind. Clicks on a group's detail area go to the Actions callback stored by
 * setOnItemClickListener, and refresh swaps in a new list.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpandableChildTimeTableAdapter extends BaseExpandableListAdapter {

    /**
     * Course list with one entry per group; it may be null, and getGroupCount then reports 0.
     */
    public List<TimeTableResponse.ResultBean.TimeTableCourse> datas;

    public ExpandableChildTimeTableAdapter(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
        this.datas = datas;
    }


    public TimeTableResponse.ResultBean.TimeTableCourse getItem(int position) {
        return datas.get(position);
    }


    /**
     * Stores the given list reference, then notifyDataSetChanged makes the list view rebuild its
     * rows from it.
     */
    public void refresh(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public TimeTableResponse.ResultBean.TimeTableCourse getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    /**
     * The child shares its group's course, so the same entry comes back whatever childPosition is.
     */
    @Override
    public TimeTableResponse.ResultBean.TimeTableCourse getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions that shift when the list changes, so the list view is told not to
     * rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GVH holder;
        // A null convertView means no recycled row: inflate one and create a GVH, which stores
        // itself as the view's tag. Otherwise that tag is cast back, so every recycled view passed
        // here must have been made by this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_expand_tt_group, null);
            holder = new GVH(convertView);
        } else {
            holder = (GVH) convertView.getTag();
        }
        final TimeTableResponse.ResultBean.TimeTableCourse item = datas.get(groupPosition);
        // The click listener captures the current actions value at bind time, so
        // setOnItemClickListener should be called before rows are drawn; rows bound earlier keep
        // the older value until rebound.
        holder.bind(item, isExpanded, actions);


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_expand_tt_item, null);
            holder = new VH(convertView);
        } else {
            holder = (VH) convertView.getTag();
        }
        // Shows the classroom and address of the course at groupPosition; childPosition can only
        // be 0, since getChildrenCount returns 1.
        TimeTableResponse.ResultBean.TimeTableCourse data = datas.get(groupPosition);
        holder.bind(data);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    static class GVH {

        @Bind(R.id.childHead)
        CircleImageView childHead;
        @Bind(R.id.courseName)
        TextView courseName;
        @Bind(R.id.courseTime)
        TextView courseTime;
        @Bind(R.id.expandArrow)
        ImageView expandArrow;
        @Bind(R.id.courseDetailArea)
        View courseDetailArea;
        @Bind(R.id.courseTeacher)
        TextView courseTeacher;
        @Bind(R.id.childName)
        TextView childName;

        public GVH(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        public void bind(final TimeTableResponse.ResultBean.TimeTableCourse data, boolean isExpanded, final Actions actions) {
            GlideUtil.load(ParentApplication.getContext(), data.avatar, childHead, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
            courseName.setText(data.goods_name);
            // A new listener is set on every bind, so a recycled row reports the course it now
            // shows rather than the one it first showed.
            courseDetailArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actions.onBrowseCourse(data);
                }
            });
            courseTime.setText("时间：" + data.start_time + "-" + data.end_time);
            courseTeacher.setText("主讲：" + data.teacher_name);
            childName.setText(data.name);

            // The arrow follows the expanded state from the list view: mine_next_up when open,
            // mine_next_down when closed.
            if (isExpanded) {
                expandArrow.setImageResource(R.mipmap.mine_next_up);
            } else {
                expandArrow.setImageResource(R.mipmap.mine_next_down);
            }
        }
    }


    static class VH {

        @Bind(R.id.merchant)
        TextView merchant;
        @Bind(R.id.address)
        TextView address;

        public VH(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        public void bind(TimeTableResponse.ResultBean.TimeTableCourse data) {
            merchant.setText("教室：" + data.classroom_name);
            address.setText("地址：" + data.address);
        }
    }

    public interface Actions {
        void onBrowseCourse(TimeTableResponse.ResultBean.TimeTableCourse item);
    }

    private Actions actions;

    public ExpandableChildTimeTableAdapter setOnItemClickListener(Actions actions) {
        this.actions = actions;
        return this;
    }
}
