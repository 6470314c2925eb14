/*
 * Callbacks delivering the pay-card code result bean and the sign pay-card response to the
 * add-card screen.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface AddCardView extends BaseView{

    void displayAddPayCard(PayCardCodeResponse.ResultBean responseValue);

    void displaySignPayCard(SignPayCardResponse signPayCardResponse);
}
