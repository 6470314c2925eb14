/*
 * Declares no methods of its own; only the BaseView contract applies.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface CourseCollectionView extends BaseView{
}
