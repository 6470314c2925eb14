package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Implemented by every template of the "mine" tab.
 */
public interface MineView extends BaseView {

    /**
     * The parent's info has been stored in RenteToParent; read it from there.
     */
    void fillParentInfo();

    void setBalances(String balances);

    /**
     * The function entries configured for this page.
     */
    void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> functions);

    /**
     * The parent belongs to more than one merchant.
     */
    void showAlliedSchool();
}
