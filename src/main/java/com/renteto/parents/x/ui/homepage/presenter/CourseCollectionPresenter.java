/*
 * Binds CourseCollectionView to BasePresenter without adding any state or methods of its own.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.CourseCollectionView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CourseCollectionPresenter extends BasePresenter<CourseCollectionView> {
}
