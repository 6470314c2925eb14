/*
 * Feeds a grouped teacher list to a drop-down list view and keeps a letter index beside it. The
 * constructor and refresh both go through setTeachers, which rebuilds hmAlpha and sections in one
 * pass, and getView repeats the same neighbour test so a letter header shows only on the first row
 * of each group.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsTeacherListResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Teachers of the teacher drop-down, already sorted by the first letter of their name
 * (character). A row shows the letter above the first teacher of each letter, then the name.
 * hmAlpha maps a letter to the index of its first teacher and sections holds each index's letter,
 * for the window's letter bar.
 */
public class SearchTeacherWindowAdapter extends BaseAdapter {
    /**
     * Static, so all instances share one index and each setTeachers replaces it for them all.
     */
    public static HashMap<String, Integer> hmAlpha = new HashMap<>();
    public static String[] sections = new String[0];

    /**
     * Kept by reference; later edits to this list reach hmAlpha and sections only through refresh.
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> teachers;

    public SearchTeacherWindowAdapter(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        setTeachers(teachers);
    }

    public void refresh(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        setTeachers(teachers);
        // Notified after the rebuild so listeners see the new list and the new index together.
        notifyDataSetChanged();
    }

    private void setTeachers(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        // Stored first because getCount reads it; a null list gives an empty map and a zero-length
        // sections array.
        this.teachers = teachers;
        hmAlpha = new HashMap<>();
        sections = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            String letter = letterOf(i);
            // Row 0 compares against null and so always opens a group. Input must be grouped:
            // letters A, A, B, A map A to 0 and B to 2, then A to 3, which overwrites A's first
            // entry.
            if (!letter.equals(i == 0 ? null : letterOf(i - 1))) {
                hmAlpha.put(letter, i);
            }
            sections[i] = letter;
        }
    }

    private String letterOf(int position) {
        String character = teachers.get(position).character;
        // A null or empty character goes to the # group.
        return TextUtils.isEmpty(character) ? "#" : character;
    }

    @Override
    public int getCount() {
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public GoodsTeacherListResponse.ResultBean.DataBean getItem(int position) {
        return teachers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(parent.getContext());
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String letter = letterOf(position);
        // Visibility is set on every call since a reused row keeps its old state; for letters A,
        // A, B, rows 0 and 2 show the header.
        boolean firstOfLetter = position == 0 || !letter.equals(letterOf(position - 1));
        holder.letter.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        holder.letter.setText(letter);
        holder.name.setText(getItem(position).teacher_name);
        return convertView;
    }

    /**
     * The row is built in code: a letter header and the teacher's name.
     */
    private static class ViewHolder {
        final LinearLayout row;
        final TextView letter;
        final TextView name;

        ViewHolder(Context context) {
            // 12 dp in whole pixels, e.g. 24 at density 2.0 or 18 at 1.5; the header uses half of
            // it above and below.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            letter = new TextView(context);
            letter.setPadding(padding, padding / 2, padding, padding / 2);
            letter.setBackgroundColor(0xFFF2F2F2);
            name = new TextView(context);
            name.setPadding(padding, padding, padding, padding);
            row.addView(letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
