/*
 * Connects PersonInfoActivity to its inflated layout. bind looks up eight required views by id,
 * casts each to its field's type and stores it on the target. It then gives each of the seven row
 * containers one click listener, and every listener forwards to target.onClick. unbind nulls the
 * same eight fields so the activity stops holding its views. bind has to run after the layout
 * exists, because every lookup is required and fails when an id is absent.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field in that error. castView converts the view to the field's declared type.
    target.personHead = finder.castView((View) finder.findRequiredView(source, R.id.personHead, "field 'personHead'"), R.id.personHead, "field 'personHead'");
    target.personName = finder.castView((View) finder.findRequiredView(source, R.id.personName, "field 'personName'"), R.id.personName, "field 'personName'");
    target.personRealName = finder.castView((View) finder.findRequiredView(source, R.id.personRealName, "field 'personRealName'"), R.id.personRealName, "field 'personRealName'");
    target.personSex = finder.castView((View) finder.findRequiredView(source, R.id.personSex, "field 'personSex'"), R.id.personSex, "field 'personSex'");
    target.personBirthday = finder.castView((View) finder.findRequiredView(source, R.id.personBirthday, "field 'personBirthday'"), R.id.personBirthday, "field 'personBirthday'");
    target.personAddress = finder.castView((View) finder.findRequiredView(source, R.id.personAddress, "field 'personAddress'"), R.id.personAddress, "field 'personAddress'");
    target.personTrade = finder.castView((View) finder.findRequiredView(source, R.id.personTrade, "field 'personTrade'"), R.id.personTrade, "field 'personTrade'");
    target.mobilePhone = finder.castView((View) finder.findRequiredView(source, R.id.mobilePhone, "field 'mobilePhone'"), R.id.mobilePhone, "field 'mobilePhone'");
    // The one view variable is reused for each container, since it is only needed long enough to
    // attach a listener.
    view = (View) finder.findRequiredView(source, R.id.personHeadContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        // Every container shares this single handler. PersonInfoActivity.onClick tells the rows
        // apart by switching on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personNameContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personRealNameContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personSexContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personBirthdayContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personAddressContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personTradeContainer, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eight fields set in bind. mobilePhone is bound as a field only and has no container
   * listener.
   */
  @Override
  public void unbind(T target) {
    target.personHead = null;
    target.personName = null;
    target.personRealName = null;
    target.personSex = null;
    target.personBirthday = null;
    target.personAddress = null;
    target.personTrade = null;
    target.mobilePhone = null;
  }
}
