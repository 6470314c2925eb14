/*
 * Loads two items for the IM home screen: the newest push message for the parent and the newest
 * benediction entry for the current student. Each call requests a list from the server and passes
 * only its first element to the view. A null or empty list leaves the view as it is. The callback
 * overrides other than onResponse only call super, so they keep SimpleResponseObserver's behavior.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BenedictionParams;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.im.ui.view.IMView;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.utils.RongDateUtils;

public class IMPresenter extends BasePresenter<IMView> {

    public void loadMessage() {
        // getMessage receives the parent id, the literal "1", the JPush app key from AppConfig and
        // the integers 1 and 1.
        addSubscription(RequestClient.getMessageList(new GetMessageListParams.Builder()
                .getMessage(RenteToParent.getParentId(), "1", AppConfig.getJpushAppkey(),1,1).build())
                .subscribe(new SimpleResponseObserver<GetMessageListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(GetMessageListResponse response) {
                        if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                            // Only data.get(0) is shown, so the order the server returns decides
                            // which message appears. Its created string must match yyyy-MM-dd
                            // HH:mm:ss for DateUtil.date2TimeStamp. The timestamp is then
                            // formatted by RongDateUtils the way Rong IM's conversation list shows
                            // times, with the view's activity as context.
                            getView().fillMessage(response.result.data.get(0).push_content,
                                    RongDateUtils.getConversationListFormatDate(DateUtil.date2TimeStamp(response.result.data.get(0).created,"yyyy-MM-dd HH:mm:ss"), getView().visitActivity()));
                        }
                    }

                    // Failure callbacks only delegate to super, so a failed request leaves any
                    // earlier message on screen.
                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                    }
                }));
    }

    public void loadBenediction() {

        // The request takes the parent id, a fixed string and the student_id from
        // SpsActions.getStudent(), so a student must already be stored before this is called.
        addSubscription(RequestClient.getBenedictionList(new BenedictionParams.Builder()
                .getMessage(RenteToParent.getParentId(), "f7a3d19f52d6c5ab7841c7b82f03805a", SpsActions.getStudent().student_id).build())
                .subscribe(new SimpleResponseObserver<BenedictionListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(BenedictionListResponse response) {
                        // The first entry is passed on whole as a bean, not split into fields like
                        // the message. An empty list leaves the view untouched.
                        if (response.result != null && response.result.data != null && response.result.data.size() > 0) {

                            getView().fillBenediction(response.result.data.get(0));
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                    }
                }));
    }

}
