/*
 * Marker view contract that declares nothing beyond what BaseView already provides.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface WorkPhotoView extends BaseView {
}
