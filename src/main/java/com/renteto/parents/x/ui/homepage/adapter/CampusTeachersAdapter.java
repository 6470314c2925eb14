/*
 * Shows a list of teachers in a RecyclerView, binding each one through CampusTeacherVH. A tap on a
 * row reports that row's teacher to an optional listener. appendRefresh adds later pages of
 * teachers to the same list.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusTeacherVH;

import java.util.List;

public class CampusTeachersAdapter extends RecyclerView.Adapter<CampusTeacherVH> {
    private OnItemClickListener onItemClickListener;
    private List<TeachersResponse.Result.Teacher> teachers;


    public CampusTeachersAdapter(List<TeachersResponse.Result.Teacher> teachers) {
        this.teachers = teachers;
    }

    @Override
    public CampusTeacherVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusTeacherVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_campus_teacher, null));
    }

    @Override
    public void onBindViewHolder(final CampusTeacherVH vh, final int position) {
        vh.bind(teachers.get(position), position);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks. The position is the one captured at bind time.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClicked(teachers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can start with no data.
        return teachers == null ? 0 : teachers.size();
    }

    /**
     * The first call with no list adopts the given list as it is. Later calls addAll into the list
     * the adapter already holds, which is the same object the caller passed to the constructor or
     * to the first call. Every call redraws all rows.
     */
    public void appendRefresh(List<TeachersResponse.Result.Teacher> teachers) {
        if (this.teachers == null) this.teachers = teachers;
        else this.teachers.addAll(teachers);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(TeachersResponse.Result.Teacher teacher);
    }

}
