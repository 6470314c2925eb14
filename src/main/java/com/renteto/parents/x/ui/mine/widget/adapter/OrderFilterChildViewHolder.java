/*
 * Holds one student row for the order filter list: bind shows the student's name and resets the
 * row to unselected, and setChecked sets the selected state afterwards.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class OrderFilterChildViewHolder extends SimpleViewHolder<StudentsResponse.Student> {
    @Bind(R.id.childName)
    TextView childName;

    public OrderFilterChildViewHolder(View itemView) {
        super(itemView);
        childName = (TextView) itemView.findViewById(R.id.childName);
    }

    @Override
    public void bind(StudentsResponse.Student item, int position) {
        // Clearing selection here means a reused row starts unselected until the adapter calls
        // setChecked.
        childName.setSelected(false);
        childName.setText(item.name);
    }

    public void setChecked(boolean checked) {
        childName.setSelected(checked);
    }

}
