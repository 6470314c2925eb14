/*
 * Looks up each view of the cart screen by id in the given source, casts it to the type of the
 * matching field on the ShopCarActivity target and stores it there. It also routes clicks on five
 * of those views to the target's onViewClick. The fields stay null until bind has run, and unbind
 * sets all sixteen back to null. A required view that is absent or of the wrong type makes the
 * lookup throw an exception instead of leaving the field null.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each field is assigned right after its own
        // lookup, so the order of these pairs does not change the result.
        View view;
        // The description string only names the field, and the method where there is one, in the
        // exception message when the id cannot be found or cast.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
        target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
        view = finder.findRequiredView(source, R.id.tv_shop_car_edit, "field 'tv_shop_car_edit' and method 'onViewClick'");
        target.tv_shop_car_edit = finder.castView(view, R.id.tv_shop_car_edit, "field 'tv_shop_car_edit'");
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap on edit does not toggle the mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_cb_select_all, "field 'id_cb_select_all' and method 'onViewClick'");
        target.id_cb_select_all = finder.castView(view, R.id.id_cb_select_all, "field 'id_cb_select_all'");
        // This is a plain click listener, not a checked-change listener, so only a user tap on
        // select-all reaches onViewClick; setChecked called from code does not.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_delete_all, "field 'id_tv_delete_all' and method 'onViewClick'");
        target.id_tv_delete_all = finder.castView(view, R.id.id_tv_delete_all, "field 'id_tv_delete_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'");
        target.id_ll_normal_all_state = finder.castView(view, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'");
        view = finder.findRequiredView(source, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'");
        target.id_ll_editing_all_state = finder.castView(view, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'");
        // The checkout view shares onViewClick with the other four clickable views, and the
        // handler tells them apart by view id.
        view = finder.findRequiredView(source, R.id.id_tv_totalCount_jiesuan, "field 'id_tv_totalCount_jiesuan' and method 'onViewClick'");
        target.id_tv_totalCount_jiesuan = finder.castView(view, R.id.id_tv_totalCount_jiesuan, "field 'id_tv_totalCount_jiesuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'");
        target.id_tv_totalPrice = finder.castView(view, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'");
        view = finder.findRequiredView(source, R.id.id_rl_foot, "field 'id_rl_foot'");
        target.id_rl_foot = finder.castView(view, R.id.id_rl_foot, "field 'id_rl_foot'");
        view = finder.findRequiredView(source, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'");
        target.id_rl_cart_is_empty = finder.castView(view, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'");
        view = finder.findRequiredView(source, R.id.id_rl_normal_all_state, "field 'id_rl_normal_all_state'");
        target.id_rl_normal_all_state = finder.castView(view, R.id.id_rl_normal_all_state, "field 'id_rl_normal_all_state'");
        view = finder.findRequiredView(source, R.id.tv_course_select_count, "field 'tv_course_select_count'");
        target.tv_course_select_count = finder.castView(view, R.id.tv_course_select_count, "field 'tv_course_select_count'");
        view = finder.findRequiredView(source, R.id.tv_course_detail, "field 'tv_course_detail'");
        target.tv_course_detail = finder.castView(view, R.id.tv_course_detail, "field 'tv_course_detail'");
        view = finder.findRequiredView(source, R.id.tv_go_select, "field 'tv_go_select' and method 'onViewClick'");
        target.tv_go_select = finder.castView(view, R.id.tv_go_select, "field 'tv_go_select'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
        view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
        target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners set in bind stay on the views and still
        // capture target until the views themselves are released.
        target.swipe_target = null;
        target.tv_shop_car_edit = null;
        target.id_cb_select_all = null;
        target.id_tv_delete_all = null;
        target.id_ll_normal_all_state = null;
        target.id_ll_editing_all_state = null;
        target.id_tv_totalCount_jiesuan = null;
        target.id_tv_totalPrice = null;
        target.id_rl_foot = null;
        target.id_rl_cart_is_empty = null;
        target.id_rl_normal_all_state = null;
        target.tv_course_select_count = null;
        target.tv_course_detail = null;
        target.tv_go_select = null;
        target.emptyPage = null;
        target.stl_load_more = null;
    }
}
