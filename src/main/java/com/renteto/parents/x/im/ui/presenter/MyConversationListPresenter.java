/*
 * Fetches the newest push message for the parent and hands its text and a Rong IM formatted time
 * to the conversation list view. The request and parsing match IMPresenter.loadMessage, but
 * DateUtil comes from the common utils package. An empty or missing result clears the view with
 * two empty strings instead of leaving it unchanged.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.common.utils.DateUtil;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.im.ui.view.IMyConversationListView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.utils.RongDateUtils;

public class MyConversationListPresenter extends BasePresenter<IMyConversationListView> {

    public void loadMessage() {
        addSubscription(RequestClient.getMessageList(new GetMessageListParams.Builder()
                .getMessage(RenteToParent.getParentId(), "1", AppConfig.getJpushAppkey(),1,1).build())
                .subscribe(new SimpleResponseObserver<GetMessageListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(GetMessageListResponse response) {
                        // Only data.get(0) is shown, and its created string must follow yyyy-MM-dd
                        // HH:mm:ss to be turned into a timestamp.
                        if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                            getView().fillMessage(response.result.data.get(0).push_content,
                                    RongDateUtils.getConversationListFormatDate(
                                            DateUtil.date2TimeStamp(response.result.data.get(0).created,"yyyy-MM-dd HH:mm:ss"),
                                            getView().visitActivity()));
                        }else {
                            // Passing empty strings for both the text and the time lets the view
                            // clear a message it showed earlier.
                            getView().fillMessage("","");
                        }
                    }

                    // These failure overrides only call super, so a failed request does not clear
                    // the view the way an empty result does.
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
