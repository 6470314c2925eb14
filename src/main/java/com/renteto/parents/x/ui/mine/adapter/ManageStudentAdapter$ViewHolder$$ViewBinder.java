/*
 * Connects the seven views of a manage-student row to the fields of
 * ManageStudentAdapter.ViewHolder. bind finds each ID in the source, casts it to the field type
 * and assigns it, and unbind sets the same fields back to null. It runs from ButterKnife.bind in
 * the ViewHolder constructor.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ManageStudentAdapter$ViewHolder$$ViewBinder<T extends ManageStudentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every ID is looked up as required, so item_manage_student must contain all seven views with
   * matching types; otherwise the field-name string labels the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.ivChildPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivChildPhoto, "field 'ivChildPhoto'"), R.id.ivChildPhoto, "field 'ivChildPhoto'");
    target.tvStuName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStuName, "field 'tvStuName'"), R.id.tvStuName, "field 'tvStuName'");
    target.tvStuClass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStuClass, "field 'tvStuClass'"), R.id.tvStuClass, "field 'tvStuClass'");
    target.currentStu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.currentStu, "field 'currentStu'"), R.id.currentStu, "field 'currentStu'");
    target.tvStuNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStuNo, "field 'tvStuNo'"), R.id.tvStuNo, "field 'tvStuNo'");
    target.delete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
    target.changeStu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.changeStu, "field 'changeStu'"), R.id.changeStu, "field 'changeStu'");
  }

  /**
   * Must clear exactly the fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.ivChildPhoto = null;
    target.tvStuName = null;
    target.tvStuClass = null;
    target.currentStu = null;
    target.tvStuNo = null;
    target.delete = null;
    target.changeStu = null;
  }
}
