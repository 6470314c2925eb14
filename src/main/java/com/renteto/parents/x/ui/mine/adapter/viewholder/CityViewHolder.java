/*
 * Shows a City's name in one TextView, which the constructor finds by id without annotation
 * binding, so bind only sets the text.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class CityViewHolder extends SimpleViewHolder<City> {

    TextView tradeName;

    public CityViewHolder(View view) {
        super(view);
        tradeName = (TextView) view.findViewById(R.id.tradeName);
    }

    @Override
    public void bind(City bean, int position) {
        tradeName.setText(bean.getName());
    }
}
