/*
 * Shows teacher search results in a RecyclerView with the same field mapping as
 * SearchTeacherTempleteAdapter. Each row also gets a theme-coloured background and an
 * excellent-teacher badge. onCreate inflates widget_teacher_templete into a
 * TeacherTempleteViewHolder, and onBind reads one Teacher record into its views. Missing data
 * becomes placeholder text, a hidden view or a default image. tagGenerator trims style labels to
 * six characters before display.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class SearchTeacherTempleteNewAdapter extends BaseRecyclerAdapter<TeachersResponse.Result.Teacher> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it keeps the parent's
        // layout params until RecyclerView adds it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_teacher_templete, parent, false);
        TeacherTempleteViewHolder viewHolder = new TeacherTempleteViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, TeachersResponse.Result.Teacher rollCalls) {
        TeacherTempleteViewHolder vh = (TeacherTempleteViewHolder) holder;
        // The background colour is reapplied on every bind from the application context, so each
        // reused holder ends up with the same colour.
        vh.transparentLayout.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(),R.color.themeColor));
        // The badge depends only on is_excellent being exactly "1"; null or any other value gives
        // false.
        ViewUtils.setVisible(vh.excellentTeacher , "1".equals(rollCalls.is_excellent));
        // Placeholder and error share one default drawable, which replaces a recycled holder's old
        // photo while the new one loads or if it fails.
        GlideUtil.load(ParentApplication.getContext(), rollCalls.photo, vh.head,new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        if (TextUtils.isEmpty(rollCalls.realname)){
            vh.name.setText(R.string.text_teacher_name_placeholder);
        }else {
            vh.name.setText(rollCalls.realname);
        }
        if (TextUtils.isEmpty(rollCalls.seniority)){
            vh.teachingYear.setVisibility(View.GONE);
        }else {
            // The view is made visible again because a reused holder may have been hidden by an
            // earlier teacher with empty seniority; the seniority string is the argument of
            // text_teacher_teaching_years.
            vh.teachingYear.setVisibility(View.VISIBLE);
            vh.teachingYear.setText(CPResourceUtil.getString(vh.teachingYear.getContext(),R.string.text_teacher_teaching_years,rollCalls.seniority));
        }
        if (rollCalls.goods_label==null || rollCalls.goods_label.size()==0){
            vh.courses.setText(R.string.text_teacher_no_classes);
        }else {
            StringBuilder sb = new StringBuilder();
            for (String tag : rollCalls.goods_label) {
                // Two spaces follow every label, so ["A", "B"] is shown as "A  B  " with trailing
                // spaces.
                sb.append(tag).append("  ");
            }
            vh.courses.setText(sb.toString());
        }
        vh.introduce.setText(TextUtils.isEmpty(rollCalls.intro)?"无":rollCalls.intro);
        // Both tag views are driven from the label count: none hides both, one shows only
        // teacherTag1, and two or more fill both from indexes 0 and 1.
        if (rollCalls.label==null || rollCalls.label.size()==0){
            vh.teacherTag1.setVisibility(View.GONE);
            vh.teacherTag2.setVisibility(View.GONE);
        }else if(rollCalls.label.size()==1){
            vh.teacherTag1.setVisibility(View.VISIBLE);
            vh.teacherTag1.setText(tagGenerator(rollCalls.label.get(0)));
            vh.teacherTag2.setVisibility(View.GONE);
        }else {
            vh.teacherTag1.setVisibility(View.VISIBLE);
            vh.teacherTag2.setVisibility(View.VISIBLE);
            vh.teacherTag1.setText(tagGenerator(rollCalls.label.get(0)));
            vh.teacherTag2.setText(tagGenerator(rollCalls.label.get(1)));
        }
        // "1" and "2" select the two sex icons; null or any other value hides the icon, and the
        // literal-first equals avoids a null dereference.
        if ("1".equals(rollCalls.sex)){
            vh.sex.setVisibility(View.VISIBLE);
            vh.sex.setImageResource(R.mipmap.ic_sex_male_blue);
        }else if ("2".equals(rollCalls.sex)){
            vh.sex.setVisibility(View.VISIBLE);
            vh.sex.setImageResource(R.mipmap.ic_sex_female_red);
        }else {
            vh.sex.setVisibility(View.GONE);
        }
        vh.belongCampuses.setText(rollCalls.campus_name);
    }

    /**
     * Returns "" for null or empty input and keeps tags of six characters or fewer unchanged. A
     * longer tag is cut to its first six characters plus "...": "abcdefghi" gives "abcdef...".
     */
    static String tagGenerator(String tag){
        if (TextUtils.isEmpty(tag)){
            return "";
        }
        if (tag.length()>6){
            StringBuilder sb = new StringBuilder();
            sb.append(tag.substring(0,6));
            sb.append("...");
            return sb.toString();
        }
        return tag;
    }

    class TeacherTempleteViewHolder extends Holder{
        @Bind(R.id.transparentLayout)
        RelativeLayout transparentLayout;             //带透明度的控件
        @Bind(R.id.excellentTeacher)
        ImageView excellentTeacher;
        @Bind(R.id.head)
        ImageView head;                        //头像
        @Bind(R.id.name)
        TextView name;                         //姓名
        @Bind(R.id.teachingYear)
        TextView teachingYear;                 //教学年限
        @Bind(R.id.courses)
        TextView courses;                      //课程
        @Bind(R.id.introduce)
        TextView introduce;                    //简介
        @Bind(R.id.teacherTag1)
        TextView teacherTag1;                  //风格1
        @Bind(R.id.teacherTag2)
        TextView teacherTag2;                  //风格2
        @Bind(R.id.sex)
        ImageView sex;                         //性别
        @Bind(R.id.belongCampuses)
        TextView belongCampuses;               //所属校区

        public TeacherTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
