/*
 * Lists students in one of two modes chosen at construction. In selectOnly mode, each row is
 * marked when its id equals the selected student's id, and markSelected changes that choice. In
 * the other mode, a tap on a row's default tag passes that row's student to the callback. Every
 * holder gets the same delete listener. refresh swaps in an updated student and clears the default
 * flag on all the others.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.ChildVH;

import java.util.List;

public class ChildrenAdapter extends SimpleAdapter<StudentsResponse.Student, ChildVH> {
    private Callback callback;
    private boolean selectOnly;
    private StudentsResponse.Student selectStudent;
    private ChildVH.OnDeleteStudentListener listener;

    public ChildrenAdapter(List<StudentsResponse.Student> dataList, boolean selctOnly, StudentsResponse.Student selectStudent, Callback callback, ChildVH.OnDeleteStudentListener listener) {
        super(dataList);
        this.selectOnly = selctOnly;
        this.selectStudent = selectStudent;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    protected ChildVH createViewHolder(LayoutInflater mInflater, int viewType) {
        ChildVH holder = new ChildVH(mInflater.inflate(R.layout.widget_child, null));
        holder.setListener(listener);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ChildVH holder, final int position) {
        // The row's data is bound first; the mode-specific state is then applied on top.
        holder.bind(getItem(position), position);

        if (selectOnly) {
            holder.bind(isSelectedStudent(position));
        } else {
            // The listener is set again on every bind and captures the current position, so a
            // reused holder reports the student now in that row.
            holder.defaultChildTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onDefault(getItem(position));
                    }
                }
            });
        }
    }

    private boolean isSelectedStudent(int position) {
        StudentsResponse.Student student = getItem(position);
        try {
            // A null selected student, or a null id on it, raises an exception that is caught
            // here, so no row is marked.
            return selectStudent.id.equals(student.id);
        } catch (Exception e) {
            return false;
        }
    }

    public void refresh(StudentsResponse.Student student) {
        if (student == null) return;
        // Example: with A (default "1") and B, refresh(B2), where B2 has B's id, leaves A with
        // is_default "0" and puts B2 at B's index; if no id matches, every student is cleared.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id.equals(student.id)) {
                dataList.remove(i);
                dataList.add(i, student);
            } else {
                StudentsResponse.Student student1 = dataList.get(i);
                student1.is_default = "0";
            }
        }

        notifyDataSetChanged();
    }

    public void markSelected(StudentsResponse.Student student) {
        this.selectStudent = student;
        notifyDataSetChanged();
    }

    public interface Callback {
        void onDefault(StudentsResponse.Student student);
    }
}
