/*
 * Shows a City's name in a list row. The TextView is looked up once in the constructor and reused
 * on every bind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class ProvinceViewHolder extends SimpleViewHolder<City> {
    TextView provinceName;

    public ProvinceViewHolder(View itemView) {
        super(itemView);
        provinceName = (TextView) itemView.findViewById(R.id.provinceName);
    }

    @Override
    public void bind(City data, int index) {
        provinceName.setText(data.getName());
    }
}
