/*
 * Fills one list row per teacher record. onCreate inflates the row layout and wraps it in a
 * HotTeacherViewHolder whose views ButterKnife binds, and onBind casts the holder back and copies
 * the record into it. Each optional view is set to VISIBLE or GONE in both branches, so a reused
 * holder never keeps the previous teacher's state.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HotTeacherAdapter extends BaseRecyclerAdapter<ExcellentTeacherResponse.ResultBean.ExcellentTeacher> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_teacher_templete, parent, false);
        return new HotTeacherViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ExcellentTeacherResponse.ResultBean.ExcellentTeacher data) {
        HotTeacherViewHolder viewHolder = (HotTeacherViewHolder) holder;
        // The same default image is both the placeholder while loading and the error image, so a
        // missing or failing photo still shows a picture.
        GlideUtil.load(ParentApplication.getContext(), data.photo, viewHolder.teacherPhoto, new RequestOptions()
                .placeholder(R.mipmap.default_teacher_templete)
                .error(R.mipmap.default_teacher_templete)
        );
        // A null or empty realname falls back to the fixed "待定" text rather than leaving the name
        // blank.
        String name = TextUtils.isEmpty(data.realname) ? "待定" : data.realname;
        viewHolder.name.setText(name);
        // The teaching-years line is hidden when seniority is null or empty. Otherwise seniority
        // is passed with the text_teacher_teaching_years resource to CPResourceUtil.
        if (TextUtils.isEmpty(data.seniority)) {
            viewHolder.teachingYear.setVisibility(View.GONE);
        } else {
            viewHolder.teachingYear.setVisibility(View.VISIBLE);
            viewHolder.teachingYear.setText(CPResourceUtil.getString(ParentApplication.getContext(), R.string.text_teacher_teaching_years, data.seniority));
        }

        // Sex code "1" shows the blue male icon and "2" the red female icon; any other value,
        // including null, hides the icon. equals is called on the literal, so a null sex needs no
        // separate check.
        if ("1".equals(data.sex)) {
            viewHolder.sex.setVisibility(View.VISIBLE);
            viewHolder.sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(data.sex)) {
            viewHolder.sex.setVisibility(View.VISIBLE);
            viewHolder.sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            viewHolder.sex.setVisibility(View.GONE);
        }
        // Only the first two labels are shown: no labels hides both tag views, one label hides the
        // second, and labels past index 1 are ignored.
        if (data.label == null || data.label.size() == 0) {
            viewHolder.teacherTag1.setVisibility(View.GONE);
            viewHolder.teacherTag2.setVisibility(View.GONE);
        } else {
            if (data.label.size() == 1) {
                viewHolder.teacherTag1.setVisibility(View.VISIBLE);
                viewHolder.teacherTag1.setText(tagGenerator(data.label.get(0)));
                viewHolder.teacherTag2.setVisibility(View.GONE);
            } else {
                viewHolder.teacherTag1.setVisibility(View.VISIBLE);
                viewHolder.teacherTag2.setVisibility(View.VISIBLE);
                viewHolder.teacherTag1.setText(tagGenerator(data.label.get(0)));
                viewHolder.teacherTag2.setText(tagGenerator(data.label.get(1)));
            }
        }
        viewHolder.belongCampuses.setText(data.campus_name);
        viewHolder.courses.setText(data.subject_name);
    }

    /**
     * Shortens a tag to at most six characters plus "...". For example, "abcdefgh" (8 characters)
     * gives "abcdef...", a six-character tag is returned unchanged, and null or empty gives "".
     */
    static String tagGenerator(String origin) {
        if (TextUtils.isEmpty(origin)) return "";
        return origin.length() > 6 ? origin.substring(0, 6) + "..." : origin;
    }

    class HotTeacherViewHolder extends Holder {
        @Bind(R.id.teacherPhoto)
        ImageView teacherPhoto;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.teachingYear)
        TextView teachingYear;
        @Bind(R.id.teacherTag1)
        TextView teacherTag1;
        @Bind(R.id.teacherTag2)
        TextView teacherTag2;
        @Bind(R.id.belongCampuses)
        TextView belongCampuses;
        @Bind(R.id.courses)
        TextView courses;
        @Bind(R.id.sex)
        ImageView sex;

        public HotTeacherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
