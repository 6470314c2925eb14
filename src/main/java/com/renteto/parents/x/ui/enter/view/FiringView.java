/*
 * Contract for a view that supplies an AdvPojo and opens the advert it describes.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface FiringView extends BaseView {
    AdvPojo provideAdvinfo();
    void stepToAdvert(AdvPojo advPojo);
}
