/*
 * Looks up each view the fragment needs in the inflated layout, casts it into the matching
 * fragment field, and attaches debounced click listeners that forward to the fragment's onClick.
 * Every lookup is required, so a layout missing any of these ids makes bind throw before the
 * fragment uses the fields. unbind afterwards sets the view fields back to null so the fragment
 * stops holding them.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class MineTempleteFirstFragment$$ViewBinder<T extends com.renteto.parents.x.ui.mine.fragment.MineTempleteFirstFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached right after its lookup,
        // so it always lands on the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'");
        target.visitorHead = finder.castView(view, R.id.visitorHead, "field 'visitorHead'");
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        view = finder.findRequiredView(source, R.id.register, "field 'register'");
        target.register = finder.castView(view, R.id.register, "field 'register'");
        view = finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'");
        target.visitorArea = finder.castView(view, R.id.visitorArea, "field 'visitorArea'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.userArea, "field 'userArea'");
        target.userArea = finder.castView(view, R.id.userArea, "field 'userArea'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.mineBgColor, "field 'mineBgColor'");
        target.mineBgColor = finder.castView(view, R.id.mineBgColor, "field 'mineBgColor'");
        // The description names both the field and the method, so an error for a missing view
        // mentions both uses.
        view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
        target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier
        // debounced click is still being handled, then passes the view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click sources share the fragment's single onClick, which tells them
                // apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wait_paid, "field 'tv_wait_paid' and method 'onClick'");
        target.tv_wait_paid = finder.castView(view, R.id.tv_wait_paid, "field 'tv_wait_paid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'onClick'");
        target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
        target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
        target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
        // rl_all_order is only a click source with no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.rl_all_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fourteen view fields are nulled here; the click listeners set in bind are not
        // removed.
        target.head = null;
        target.visitorHead = null;
        target.login = null;
        target.register = null;
        target.visitorArea = null;
        target.userName = null;
        target.userArea = null;
        target.toolbar = null;
        target.mineBgColor = null;
        target.tv_wait_pay = null;
        target.tv_wait_paid = null;
        target.tv_evaluate = null;
        target.tv_cancle = null;
        target.featuredCategories = null;
    }
}
