/*
 * Shows exam listings in a RecyclerView. onCreate inflates item_art_exam into a ViewHolder filled
 * by ButterKnife. onBind writes each Exam field into a row with a fixed Chinese label, joins start
 * and end times with "至", and formats the signup fee through mall_cost. The adapter has no click
 * handling of its own.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ArtExamAdapter extends BaseRecyclerAdapter<ExamListResponse.ResultBean.Exam> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_exam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ExamListResponse.ResultBean.Exam data) {
        // The cast holds because onCreate only returns this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvTitle.setText(data.exam_name);
        // String concatenation turns a null field into the text "null" after the label.
        holder1.tvCourseName.setText("考试机构：" + data.exam_institution);
        holder1.tvRequire.setText("考级要求：" + data.demand_exam_level_name);
        // For example, a start of 09:00 and an end of 11:00 appear as the label followed by
        // "09:00至11:00".
        holder1.tvCourseDate.setText("考试时间：" + data.exam_start_time + "至" + data.exam_end_time);
        holder1.tvCourseLocation.setText("承办单位：" + data.organizers);
        holder1.tvTimeTable.setText("报名时间：" + data.signup_start_time + "至" + data.signup_end_time);
        holder1.tvSpecialityName.setText("考试专业：" + data.exam_speciality_name);
        holder1.tvLevelName.setText("考试级别：" + data.exam_level_name);
        // Uses signup_amount here, formatted with the same mall_cost string as the price in
        // AHandAdapter.
        holder1.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.signup_amount));
    }

    class ViewHolder extends BaseRecyclerAdapter<ExamListResponse.ResultBean.Exam>.Holder {

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvRequire)
        TextView tvRequire;
        @Bind(R.id.tvSpecialityName)
        TextView tvSpecialityName;
        @Bind(R.id.tvTimeTable)
        TextView tvTimeTable;
        @Bind(R.id.tvLevelName)
        TextView tvLevelName;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvPrice)
        TextView tvPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs ArtExamAdapter$ViewHolder$$ViewBinder to fill the nine
            // annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }


    }
}
