/*
 * Binds a StudentDetailWebView to the base presenter and adds no behaviour.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.StudentDetailWebView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class StudentDetailWebPresenter extends BasePresenter<StudentDetailWebView> {
}
