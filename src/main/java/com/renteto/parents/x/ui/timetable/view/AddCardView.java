/*
 * Callbacks through which an add-card screen receives the sign response and the card code result
 * bean.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseSecondsView;

public interface AddCardView extends BaseSecondsView {
    void displaySignPayCard(SignPayCardResponse response);
    void displayAddPayCard(PayCardCodeResponse.ResultBean imageByte);
}
