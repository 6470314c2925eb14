package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * An order-add error comes with both the code and the full response.
 */
public interface RollingSubOrderView extends BaseView {
    void fillChildren(List<StudentsResponse.Student> result);

    void displayErrorPage();

    void refreshAddOrderState(AddOrderResponse addOrderResponse);

    void addOrderErrorCode(String code, AddOrderResponse res);
}
