/*
 * Callbacks for merchant selection: a brand list to show, empty and error pages, and a signal
 * after the merchant update succeeds.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SelectMerchantView extends BaseView{

    void provideMerchantInfo(List<BrandResponse.ResultBean.Brand> result);

    void showEmptyPage();

    void showErrorPage();

    void updateMerchantSucess();
}
