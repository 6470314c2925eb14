/*
 * Callbacks for a pay-card screen: a list of pay cards to show, and a no-argument refresh signal.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface AddPayCardView extends BaseView {

    void refreshCard();

    void providePayCard(List<PayCardResponse.ResultBean.PayCard> data);
}
