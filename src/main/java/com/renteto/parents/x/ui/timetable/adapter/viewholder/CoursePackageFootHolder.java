/*
 * Holds the footer row of a course package list, finding its cost, discounted price and
 * add-to-cart button once when it is built. The fields are public so the adapter can set their
 * text and listeners directly.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CarouseButton;

public class CoursePackageFootHolder extends RecyclerView.ViewHolder {
    public TextView tv_package_cost;
    public TextView tv_favourable_price;
    public CarouseButton btn_add_shoppingcar;

    public CoursePackageFootHolder(View footView) {
        super(footView);
        initHeadView(footView);
    }

    /**
     * Each lookup gives null if the footer layout lacks that id, and the casts fail if the view
     * has another type.
     */
    public void initHeadView(View footView) {
        tv_package_cost = (TextView) footView.findViewById(R.id.tv_package_cost);
        tv_favourable_price = (TextView) footView.findViewById(R.id.tv_favourable_price);
        btn_add_shoppingcar = (CarouseButton) footView.findViewById(R.id.btn_add_shoppingcar);
    }
}
