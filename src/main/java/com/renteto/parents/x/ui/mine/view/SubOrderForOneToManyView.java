/*
 * Callbacks a presenter uses while a parent places a one-to-many order. It fills the child and
 * campus pickers and reports the add-order result or its error case. It also delivers the goods
 * order list and a course-repeat case, each error call carrying a String flag alongside the full
 * response.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Like SubOrderView, for the one-to-many order, with the campus callback and without the
 * signature ones.
 */
public interface SubOrderForOneToManyView extends BaseView {

    void fillChildren(List<StudentsResponse.Student> studentList);

    void fillCampus(OtoCampusResponse.ResultBean data);

    void displayErrorPage();

    void refreshAddOrderState(AddOrderResponse response);

    void addOrderErrorCode(String flag, AddOrderResponse response);

    void refreshGoodsOrderList(SubOrderListResponse response);

    void courseRepeat(String flag, SubOrderListResponse response);
}
