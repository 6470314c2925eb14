/*
 * Binds WebViewConfigActivity to its layout. bind stores two buttons, two edit fields and the
 * address text view into the activity's fields, and attaches a debounced listener to sure and
 * clear that forwards to the activity's onClick. unbind nulls all five fields.
 */
package com.renteto.parents.x.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class WebViewConfigActivity$$ViewBinder<T extends WebViewConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit fields and the address view get no listener. findRequiredView fails with the given
    // description if an id is absent, and castView converts each view to the field's declared
    // type.
    target.portEdit = finder.castView(finder.<View>findRequiredView(source, R.id.portEdit, "field 'portEdit'"), R.id.portEdit, "field 'portEdit'");
    target.iPEdit = finder.castView(finder.<View>findRequiredView(source, R.id.iPEdit, "field 'iPEdit'"), R.id.iPEdit, "field 'iPEdit'");
    target.address = finder.castView(finder.<View>findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    // view is reassigned here, so the listener below attaches to clear and not to sure.
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every bound field is cleared, while the listeners set on sure and clear stay on their views.
    target.sure = null;
    target.portEdit = null;
    target.iPEdit = null;
    target.address = null;
    target.clear = null;
  }
}
