/*
 * Drives the contacts screen: it loads the acquaintance list, removes a friend and applies edits
 * announced elsewhere. EditContactsEvent posts on RxBus reach the view's refreshContacts once
 * registerObservers runs. Removing a friend first confirms the change with the server, then clears
 * the local RongIM private conversation, deletes the Friend row from the local database and
 * reloads the list, each step waiting for the one before it. Observer callbacks close the
 * processing dialog opened by removeFriend and the refresh indicator for getMyContacts.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.im.event.EditContactsEvent;
import com.renteto.parents.x.im.ui.view.ContactsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.functions.Action1;

public class ContactsPresenter extends BasePresenter<ContactsView> {

    @Override
    protected void registerObservers() {
        // The base registration runs first, then this event subscription is handed to
        // addSubscription like the network ones.
        super.registerObservers();
        addSubscription(RxBus.toObservable(EditContactsEvent.class)
                .subscribe(new Action1<EditContactsEvent>() {
                    @Override
                    public void call(EditContactsEvent event) {
                        // Each event carries the friend id, a display name and a delete flag,
                        // forwarded unchanged.
                        getView().refreshContacts(event.friendId, event.displayName, event.is_delete);
                    }
                }));
    }

    /**
     * is_delete is passed through as a string to the edit request; fromUserId and toUserId name
     * the two sides of the acquaintance.
     */
    public void removeFriend(final String fromUserId, final String toUserId, String is_delete) {
        getView().processingDialog();
        addSubscription(RequestClient.editMyAcquaintances(new EditMyAcquaintancesParams.Builder()
                        .fromUserId(fromUserId)
                        .toUserId(toUserId)
                        .is_delete(is_delete)
                        .build())
                        .subscribe(new SimpleResponseObserver<EditMyAcquaintancesResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                // The dialog opened above is closed here; a status failure also
                                // closes it, through onResponseStatusFail.
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(EditMyAcquaintancesResponse response) {
                                // Only the literal result "true" starts the local cleanup; any
                                // other value, null included, leaves local data untouched.
                                if ("true".equals(response.result)) {
                                    RongIM.getInstance()
                                            .getConversation(Conversation.ConversationType.PRIVATE, toUserId, new RongIMClient.ResultCallback<Conversation>() {
                                                @Override
                                                public void onSuccess(Conversation conversation) {
                                                    // Messages are cleared only after the conversation
                                                    // lookup succeeds. The conversation is removed, the
                                                    // Friend deleted and the list reloaded only after
                                                    // clearing succeeds, so an error at either step
                                                    // stops the chain with the server change already
                                                    // made.
                                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, toUserId, new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, toUserId, null);
                                                            deleteFriend(toUserId);
                                                            // Reloads for the current parent id rather than for
                                                            // fromUserId.
                                                            getMyContacts(RenteToParent.getParentId());
                                                        }

                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode e) {
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode e) {
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onResponseStatusFail(String userId, String msg) {
                                getView().dismissProcessingDialog();
                            }
                        })
        );
    }

    private void deleteFriend(String toUserId) {
        FriendHelper friendHelper = DbTools.getFriendHelper();
        // Looks the Friend up by id and deletes that row through FriendHelper.
        Friend friend = friendHelper.query(toUserId);
        friendHelper.delete(friend);
    }

    public void getMyContacts(String userId) {
        addSubscription(RequestClient.getMyAcquaintances(new GetMyAcquaintancesParams.Builder()
                        .userId(userId)
                        .build())
                        .subscribe(new SimpleResponseObserver<MyAcquaintancesResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                // Ends the view's refresh state; onResponseFail ends it too.
                                getView().refreshCompleted();
                            }

                            @Override
                            public void onResponse(MyAcquaintancesResponse response) {
                                getView().fillContacts(response);
                            }

                            @Override
                            public void onResponseFail(String msg) {
                                super.onResponseFail(msg);
                                getView().refreshCompleted();
                            }
                        })
        );
    }
}
