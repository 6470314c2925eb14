package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of one order that can be commented on, numbered in list order. A tap on a row is
 * handled by the list's item click listener.
 */
public class CommentCourseSelectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CommentGoodsDetailResponse.Result.LessonsBean> lessons = new ArrayList<>();

    public CommentCourseSelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given lessons in place of the current ones; null shows none.
     */
    public void refresh(List<CommentGoodsDetailResponse.Result.LessonsBean> lessons) {
        this.lessons = lessons == null ? new ArrayList<CommentGoodsDetailResponse.Result.LessonsBean>() : lessons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public CommentGoodsDetailResponse.Result.LessonsBean getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment_select_lesson, parent, false);
        }
        TextView tvLessonName = (TextView) convertView.findViewById(R.id.tvLessonName);
        tvLessonName.setText("第" + (position + 1) + "节课");
        return convertView;
    }
}
