/*
 * Wires the views of one expandable-list group row into a GVH holder: bind looks up seven views by
 * id in the given source and stores each in the matching holder field, and unbind sets every one
 * of those fields back to null. ButterKnife.bind in the GVH constructor reaches this bind method,
 * so the group row layout must contain every id listed here.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpandableChildTimeTableAdapter$GVH$$ViewBinder<T extends ExpandableChildTimeTableAdapter.GVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent, rather than
        // leaving the field null, and castView throws when the found view is not of the field's
        // declared type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
        target.childHead = (CircleImageView) finder.castView(view, R.id.childHead, "field 'childHead'");
        view = (View) finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
        target.courseName = (TextView) finder.castView(view, R.id.courseName, "field 'courseName'");
        view = (View) finder.findRequiredView(source, R.id.courseTime, "field 'courseTime'");
        target.courseTime = (TextView) finder.castView(view, R.id.courseTime, "field 'courseTime'");
        view = (View) finder.findRequiredView(source, R.id.expandArrow, "field 'expandArrow'");
        target.expandArrow = (ImageView) finder.castView(view, R.id.expandArrow, "field 'expandArrow'");
        view = (View) finder.findRequiredView(source, R.id.courseDetailArea, "field 'courseDetailArea'");
        // courseDetailArea is declared as a plain View, so the found view is stored without a
        // cast.
        target.courseDetailArea = view;
        view = (View) finder.findRequiredView(source, R.id.courseTeacher, "field 'courseTeacher'");
        target.courseTeacher = (TextView) finder.castView(view, R.id.courseTeacher, "field 'courseTeacher'");
        view = (View) finder.findRequiredView(source, R.id.childName, "field 'childName'");
        target.childName = (TextView) finder.castView(view, R.id.childName, "field 'childName'");
    }

    @Override
    public void unbind(T target) {
        target.childHead = null;
        target.courseName = null;
        target.courseTime = null;
        target.expandArrow = null;
        target.courseDetailArea = null;
        target.courseTeacher = null;
        target.childName = null;
    }
}
