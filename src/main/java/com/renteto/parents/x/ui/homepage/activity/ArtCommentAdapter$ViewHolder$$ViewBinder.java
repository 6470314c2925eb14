/*
 * Binds the two required views of a comment row, an ImageView and a TextView, into an
 * ArtCommentAdapter.ViewHolder, and unbind clears them. The ViewHolder constructor calls
 * ButterKnife.bind, which runs this binder for each new row.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ArtCommentAdapter$ViewHolder$$ViewBinder<T extends ArtCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_teacher, "field 'iv_teacher'");
    target.iv_teacher = (ImageView) finder.castView(view, R.id.iv_teacher, "field 'iv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
  }

  @Override
  public void unbind(T target) {
    target.iv_teacher = null;
    target.tv_comment = null;
  }
}
