/*
 * Adapts a list of child schools to rows built from the widget_school layout, and leaves all field
 * binding to SchoolVH. Each row is inflated with no parent.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.SchoolVH;

import java.util.List;

public class SchoolsAdapter extends SimpleAdapter<ChildSchoolsResponse.Result.School, SchoolVH> {
    public SchoolsAdapter(List<ChildSchoolsResponse.Result.School> dataList) {
        super(dataList);
    }

    @Override
    protected SchoolVH createViewHolder(LayoutInflater mInflater, int viewType) {
       return new SchoolVH(mInflater.inflate(R.layout.widget_school,null));
    }

    @Override
    protected void onBindViewHolder(SchoolVH schoolVH, int position) {
        schoolVH.bind(getItem(position),position);
    }
}
