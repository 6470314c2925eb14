/*
 * Displays one teacher card: round photo, name, star rating, teaching years and comment count,
 * course labels and introduction. The constructor sets full-width, wrap-content layout params
 * before binding views. bind then fills each field, falling back to a placeholder when the data is
 * empty or cannot be parsed.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampusTeacherVH extends RecyclerView.ViewHolder {
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.teachYearAndCommentCounter)
    TextView teachYearAndCommentCounter;
    @Bind(R.id.courses)
    TextView courses;
    @Bind(R.id.introduce)
    TextView introduce;

    public CampusTeacherVH(View itemView) {
        super(itemView);
        // Layout params are set here because the holder is placed in a RecyclerView, which needs
        // RecyclerView.LayoutParams on its items.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this,itemView);
    }

    public void bind(TeachersResponse.Result.Teacher obj, int position) {
        GlideUtil.load(ParentApplication.getContext(),obj.photo,head,new RequestOptions().placeholder(R.mipmap.ic_default_teacher).error(R.mipmap.ic_default_teacher));
        // An empty or null realname uses the placeholder string resource.
        if (TextUtils.isEmpty(obj.realname)){
            name.setText(R.string.text_teacher_name_placeholder);
        }else {
            name.setText(obj.realname);
        }

        // comment_score is parsed as a double; a value that fails to parse as a number sets zero
        // stars instead.
        try{
            starLevelBar.setScore(Double.valueOf(obj.comment_score));
        }catch(NumberFormatException e){
            starLevelBar.setStarLevel(0);
        }
        teachYearAndCommentCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_years_comment_counter,obj.seniority,obj.comment_sum));
        // A null or empty label list fills the courses template with the no-courses text.
        if (obj.goods_label == null || obj.goods_label.size() == 0){
            courses.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_courses,"暂未排课"));
        }else {
            // Two spaces are appended after each label, including the last; ["Piano","Art"] gives
            // "Piano  Art  ".
            StringBuilder builder = new StringBuilder();
            for (String string : obj.goods_label) {
                builder.append(string).append("  ");
            }
            courses.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_courses,builder.toString()));
        }
        // An empty or null intro is replaced with 无 before formatting.
        introduce.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_indroduce,TextUtils.isEmpty(obj.intro)?"无":obj.intro));
    }
}
