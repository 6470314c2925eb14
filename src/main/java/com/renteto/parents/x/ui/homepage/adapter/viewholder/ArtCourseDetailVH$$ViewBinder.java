/*
 * Wires each view field of ArtCourseDetailVH to its layout view by id, and clears those fields
 * again. bind looks up every view through the ButterKnife finder, which throws if a required id is
 * absent from the source, then casts the view to the field's type. unbind sets the same ten fields
 * back to null so the holder no longer keeps its views.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;

public class ArtCourseDetailVH$$ViewBinder<T extends ArtCourseDetailVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field description only appears in the error message when the lookup or cast
        // fails; castView takes its target type from the field being assigned.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvCourseDate = finder.castView((View) finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'"), R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvTeacher = finder.castView((View) finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'"), R.id.tvTeacher, "field 'tvTeacher'");
        target.tvCourseLocation = finder.castView((View) finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'"), R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'"), R.id.tvTotal, "field 'tvTotal'");
        target.check = finder.castView((View) finder.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'");
        target.zhuanru = finder.castView((View) finder.findRequiredView(source, R.id.zhuanru, "field 'zhuanru'"), R.id.zhuanru, "field 'zhuanru'");
        target.tingke = finder.castView((View) finder.findRequiredView(source, R.id.tingke, "field 'tingke'"), R.id.tingke, "field 'tingke'");
        target.jieke = finder.castView((View) finder.findRequiredView(source, R.id.jieke, "field 'jieke'"), R.id.jieke, "field 'jieke'");
        target.zhuanchu = finder.castView((View) finder.findRequiredView(source, R.id.zhuanchu, "field 'zhuanchu'"), R.id.zhuanchu, "field 'zhuanchu'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; a field added to bind but not cleared here would keep its
        // view after unbind.
        target.tvTitle = null;
        target.tvCourseDate = null;
        target.tvTeacher = null;
        target.tvCourseLocation = null;
        target.tvTotal = null;
        target.check = null;
        target.zhuanru = null;
        target.tingke = null;
        target.jieke = null;
        target.zhuanchu = null;
    }
}
