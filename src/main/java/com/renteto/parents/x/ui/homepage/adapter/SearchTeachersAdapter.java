/*
 * Adapts a list of Teacher records to widget_teacher rows through SimpleAdapter. Each TeacherVH
 * binds its item together with its position and a campus-search flag that is fixed when the
 * adapter is constructed.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherVH;

import java.util.List;

public class SearchTeachersAdapter extends SimpleAdapter<TeachersResponse.Result.Teacher, TeacherVH> {
    /**
     * No setter exists, so the constructor argument decides this flag for the adapter's whole
     * lifetime.
     */
    private boolean isCampusSearchResult = false;

    public SearchTeachersAdapter(List<TeachersResponse.Result.Teacher> list, boolean isCampusSearchResult) {
        super(list);
        this.isCampusSearchResult = isCampusSearchResult;
    }

    @Override
    protected TeacherVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new TeacherVH(inflater.inflate(R.layout.widget_teacher, null));
    }

    @Override
    protected void onBindViewHolder(TeacherVH holder, int position) {
        // The same flag goes to every row, so all rows of one adapter render in the same mode.
        holder.bind(getItem(position),position,isCampusSearchResult);
    }
}
