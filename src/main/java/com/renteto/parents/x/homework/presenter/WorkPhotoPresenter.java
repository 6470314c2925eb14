/*
 * Presenter for WorkPhotoView that adds nothing beyond BasePresenter.
 */
package com.renteto.parents.x.homework.presenter;

import com.renteto.parents.x.homework.view.WorkPhotoView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class WorkPhotoPresenter extends BasePresenter<WorkPhotoView> {
}
