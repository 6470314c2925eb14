/*
 * Shows one teacher per RecyclerView row. onCreate inflates widget_teacher_templete into a
 * TeacherTempleteViewHolder, and onBind fills that holder's ButterKnife-bound views from one
 * Teacher record. Each optional field falls back to placeholder text, a hidden view or a default
 * image. Every branch sets visibility explicitly, so a recycled row never keeps the previous
 * teacher's state. tagGenerator shortens style labels before they are displayed.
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

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class SearchTeacherTempleteAdapter extends BaseRecyclerAdapter<TeachersResponse.Result.Teacher> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_teacher_templete, parent, false);
        TeacherTempleteViewHolder viewHolder = new TeacherTempleteViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, TeachersResponse.Result.Teacher rollCalls) {
        TeacherTempleteViewHolder vh = (TeacherTempleteViewHolder) holder;

        // The same default drawable serves as the loading placeholder and the error image, so a
        // recycled head view does not go on showing another teacher's photo.
        GlideUtil.load(ParentApplication.getContext(), rollCalls.photo, vh.head,new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        if (TextUtils.isEmpty(rollCalls.realname)){
            vh.name.setText(R.string.text_teacher_name_placeholder);
        }else {
            vh.name.setText(rollCalls.realname);
        }
        if (TextUtils.isEmpty(rollCalls.seniority)){
            vh.teachingYear.setVisibility(View.GONE);
        }else {
            // VISIBLE is restored here because this holder may last have been hidden for a teacher
            // without seniority; the seniority string goes in as the argument of the
            // text_teacher_teaching_years resource.
            vh.teachingYear.setVisibility(View.VISIBLE);
            vh.teachingYear.setText(CPResourceUtil.getString(vh.teachingYear.getContext(),R.string.text_teacher_teaching_years,rollCalls.seniority));
        }
        if (rollCalls.goods_label==null || rollCalls.goods_label.size()==0){
            vh.courses.setText(R.string.text_teacher_no_classes);
        }else {
            StringBuilder sb = new StringBuilder();
            for (String tag : rollCalls.goods_label) {
                // Each course label is followed by two spaces, so ["A", "B"] is shown as "A  B  ",
                // trailing spaces included.
                sb.append(tag).append("  ");
            }
            vh.courses.setText(sb.toString());
        }
        vh.introduce.setText(TextUtils.isEmpty(rollCalls.intro)?"无":rollCalls.intro);
        // At most two style labels are shown; with five labels, items 0 and 1 fill teacherTag1 and
        // teacherTag2 and the rest are ignored.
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
        // "1" selects ic_sex_male_blue and "2" selects ic_sex_female_red. Any other value, null
        // included, hides the icon. Calling equals on the literal keeps a null sex from throwing.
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
     * Returns "" for null or empty input and returns a tag of up to six characters unchanged. A
     * longer tag becomes its first six characters plus "...", so "abcdefghi" becomes "abcdef..."
     * while "abcdef" stays as it is.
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

    /**
     * ButterKnife.bind looks up the views once, in the constructor, so each onBind call only
     * writes to these cached fields.
     */
    class TeacherTempleteViewHolder extends Holder{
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
