/*
 * Shows one school entry in a list row: the name TextView is looked up once in the constructor,
 * and bind copies the School's name into it for each position.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class SchoolVH extends SimpleViewHolder<ChildSchoolsResponse.Result.School> {
    private TextView name;

    public SchoolVH(View itemView) {
        super(itemView);
        name = (TextView) viewBy(R.id.name);
    }

    @Override
    public void bind(ChildSchoolsResponse.Result.School school, int position) {
        name.setText(school.name);
    }
}
