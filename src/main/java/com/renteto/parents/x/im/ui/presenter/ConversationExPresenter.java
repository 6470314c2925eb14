/*
 * Sends chat messages through the app's server while showing them at once in the local RongIM
 * store. Each public send method builds a JSON payload carrying the sender's UserDetail and
 * inserts an outgoing message marked SENDING into the private or group conversation. Only when
 * that insert succeeds does it post the payload along with the new local message id. The response
 * then decides the message's final state: code "200" gives SENT, and anything else or any failure
 * callback gives FAILED, written back by updateMessageSentStatus. Private text, card, course and
 * student sends share sendPrivateTextMessage, and group text goes through sendGroupTextMessage.
 */
package com.renteto.parents.x.im.ui.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.params.ConversationMessageParams;
import com.renteto.parents.api.response.SendMessageResponse;
import com.renteto.parents.x.im.entity.ContactMessageWithUser;
import com.renteto.parents.x.im.entity.CourseMessageWithUser;
import com.renteto.parents.x.im.entity.StudentMessageWithUser;
import com.renteto.parents.x.im.entity.TextMessageWithUser;
import com.renteto.parents.x.im.entity.UserDetail;
import com.renteto.parents.x.im.message.ContactMessage;
import com.renteto.parents.x.im.message.CourseMessage;
import com.renteto.parents.x.im.message.StudentDetailMessage;
import com.renteto.parents.x.im.ui.view.ConversationExView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationExPresenter extends BasePresenter<ConversationExView> {

    /**
     * 发送私信文本消息
     */
    public void sendPrivateMessage(final String fromUserId, final String toUserId, String objectName, String desc, Friend friend, TextMessage message) {
        String content;
        TextMessage textMessage;
        // With no TextMessage, desc is both the stored text and the posted content; with one, its
        // content is posted and that same object is inserted, so desc goes unused. Example:
        // message null and desc "hi" give a stored TextMessage "hi" and a payload whose text is
        // "hi" plus the sender's UserDetail.
        if (message == null) {
            content = new Gson().toJson(new TextMessageWithUser(desc, getUserDetail()));
            textMessage = new TextMessage(desc);
        } else {
            content = new Gson().toJson(new TextMessageWithUser(message.getContent(), getUserDetail()));
            textMessage = message;
        }
        // The request names the recipient's avatar and name from friend, which must be non-null;
        // an empty portrait is replaced by a fixed default image URL, the same one getUserDetail
        // uses.
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .objectName(objectName)
                .toUserAvatar(TextUtils.isEmpty(friend.getPortraitUri())?"http://files.example/imlogo.png":friend.getPortraitUri())
                .toUserName(friend.getName())
                .content(content)
                .build();
        // The message is inserted locally as SENDING before any network call, so it appears in the
        // conversation while the request is pending; if the insert fails, nothing is posted.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, toUserId, Message.SentStatus.SENDING,
                textMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setUId(fromUserId);
                        message.setSentStatus(Message.SentStatus.SENDING);
                        // The local message id ties the later server response back to this stored
                        // message.
                        sendPrivateTextMessage(params, message.getMessageId());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Sends a contact card: the ContactMessageWithUser goes to the server as JSON, while the local
     * conversation shows a ContactMessage built from its fields plus the merchant id from
     * ApiConfig. Unlike text messages, the recipient's portrait is passed as it is, with no
     * default.
     */
    public void sendCardMessage(final String fromUserId, final String toUserId, final String objectName, ContactMessageWithUser contactMessage, Friend friend) {
        String content;
        content = new Gson().toJson(contactMessage);
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .objectName(objectName)
                .toUserAvatar(friend.getPortraitUri())
                .toUserName(friend.getName())
                .content(content)
                .build();
        ContactMessage contactMessage1 = new ContactMessage(contactMessage.getUserId(), contactMessage.getName(), contactMessage.getPortraitUri(), contactMessage.getSendUserId(), contactMessage.getSendUserName(), ApiConfig.getMerchantId(), contactMessage.getExtra());
        // As with text, the card is posted only after the local insert succeeds; an insert error
        // sends nothing.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, toUserId, Message.SentStatus.SENDING, contactMessage1, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message insertMessage) {
                insertMessage.setUId(fromUserId);
                insertMessage.setSentStatus(Message.SentStatus.SENDING);
                sendPrivateTextMessage(params, insertMessage.getMessageId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Same flow as sendCardMessage, for a course: the JSON of courseMessage is posted, and a
     * CourseMessage holding its id, name, image, title, sender and extra fields is stored locally.
     */
    public void sendCourseMessage(final String fromUserId, final String toUserId, final String objectName, CourseMessageWithUser courseMessage, Friend friend) {
        String content = new Gson().toJson(courseMessage);
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .objectName(objectName)
                .toUserAvatar(friend.getPortraitUri())
                .toUserName(friend.getName())
                .content(content)
                .build();
        CourseMessage courseMessage1 = new CourseMessage(courseMessage.getCourseId(), courseMessage.getCourseName(), courseMessage.getCourseImg(), courseMessage.getTitle(), courseMessage.getSendUserId(), courseMessage.getSendUserName(), courseMessage.getExtra());
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, toUserId, Message.SentStatus.SENDING, courseMessage1, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message insertMessage) {
                insertMessage.setUId(fromUserId);
                insertMessage.setSentStatus(Message.SentStatus.SENDING);
                sendPrivateTextMessage(params, insertMessage.getMessageId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Same flow for a student, except that the local StudentDetailMessage takes its merchant id
     * from studentMessage, not from ApiConfig as the card does.
     */
    public void sendStudentMessage(final String fromUserId, final String toUserId, final String objectName, StudentMessageWithUser studentMessage, Friend friend) {
        String content = new Gson().toJson(studentMessage);
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .objectName(objectName)
                .toUserAvatar(friend.getPortraitUri())
                .toUserName(friend.getName())
                .content(content)
                .build();
        StudentDetailMessage studentDetailMessage = new StudentDetailMessage(studentMessage.getStudentId(), studentMessage.getStudentName(),
                studentMessage.getStudentImg(), studentMessage.getTitle(), studentMessage.getSendUserId(), studentMessage.getSendUserName(),
                studentMessage.getMerchantId(), studentMessage.getExtra());
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, toUserId, Message.SentStatus.SENDING, studentDetailMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setUId(fromUserId);
                message.setSentStatus(Message.SentStatus.SENDING);
                sendPrivateTextMessage(params, message.getMessageId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Shared by every private send, not only text. messageId is the local id of the row inserted
     * as SENDING, and each outcome below writes SENT or FAILED for it.
     */
    private void sendPrivateTextMessage(ConversationMessageParams params, final int messageId) {
        addSubscription(RequestClient.sendMessage(params)
                .subscribe(new SimpleResponseObserver<SendMessageResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(SendMessageResponse response) {
                        // Success needs the response code to equal the string "200"; for example,
                        // code "500" or any other value marks the message FAILED.
                        if ("200".equals(response.result.code)) {
                            updateMessageSentStatus(Message.SentStatus.SENT, messageId);
                        } else {
                            updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Each failure callback calls its super first so the base observer's
                        // handling still runs, then marks the message FAILED.
                        super.onResponseFail(message);
                        updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                    }
                })
        );
    }

    /**
     * 发送群聊文本消息
     */
    public void sendGroupMessage(final String fromUserId, final String toGroupId, String objectName, String desc, TextMessage message) {
        String content;
        TextMessage textMessage;
        // The choice between message and desc works as in sendPrivateMessage.
        if (message == null) {
            content = new Gson().toJson(new TextMessageWithUser(desc, getUserDetail()));
            textMessage = new TextMessage(desc);
        } else {
            content = new Gson().toJson(new TextMessageWithUser(message.getContent(), getUserDetail()));
            textMessage = message;
        }
        // Group requests carry toGroupId and no recipient avatar or name, so no Friend is needed.
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .objectName(objectName)
                .fromUserId(fromUserId)
                .toGroupId(toGroupId)
                .content(content)
                .build();
        // Inserted into the GROUP conversation for toGroupId; the post happens only after this
        // succeeds.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, toGroupId, Message.SentStatus.SENDING, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setUId(fromUserId);
                message.setSentStatus(Message.SentStatus.SENDING);
                sendGroupTextMessage(params, message.getMessageId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Posts through RequestClient.sendGroupMessage and maps outcomes as sendPrivateTextMessage
     * does: code "200" gives SENT, and every other result or failure callback gives FAILED.
     */
    private void sendGroupTextMessage(ConversationMessageParams params, final int messageId){
        addSubscription(RequestClient.sendGroupMessage(params)
                        .subscribe(new SimpleResponseObserver<SendMessageResponse>() {
                            @Override
                            public void onResponse(SendMessageResponse response) {
                                if ("200".equals(response.result.code)) {
                                    updateMessageSentStatus(Message.SentStatus.SENT, messageId);
                                } else {
                                    updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {
                                super.onResponseFail(message);
                                updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                            }

                            @Override
                            public void onResponseOptionFail() {
                                super.onResponseOptionFail();
                                updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                super.onResponseStatusFail(code, message);
                                updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                            }
                        })
        );
    }

    /**
     * The view (when one is attached) is refreshed only after the SDK stores the new status. If
     * storing fails, the list is not refreshed.
     */
    private void updateMessageSentStatus(final Message.SentStatus sentStatus, final int messageId) {
        // messageId is the local id from insertOutgoingMessage, so the row first stored as SENDING
        // is the one updated.
        RongIM.getInstance().setMessageSentStatus(messageId, sentStatus, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isViewAttaching()) getView().refreshMessageList(messageId, sentStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Builds the sender details embedded in every payload from the logged-in parent's profile.
     */
    public UserDetail getUserDetail() {
        String nickName;
        // A non-empty name is used as it is. With no name and a phone longer than 4 characters,
        // the nickname is the fixed prefix "家长" plus the phone's last 4 characters, so phone
        // "123456" gives "家长3456". Otherwise the prefix stands alone, so a 4-character phone such
        // as "1234" gives just "家长".
        if (TextUtils.isEmpty(RenteToParent.name()) && RenteToParent.phone().length() > 4) {
            nickName = "家长" + RenteToParent.phone().substring(RenteToParent.phone().length() - 4);
        } else if (!TextUtils.isEmpty(RenteToParent.name())) {
            nickName = RenteToParent.name();
        } else {
            nickName = "家长";
        }
        // The id is the parent id, and an empty avatar falls back to the same fixed default image
        // URL used for private recipients.
        return new UserDetail(RenteToParent.getParentId(), nickName, TextUtils.isEmpty(RenteToParent.avatar()) ? "http://files.example/imlogo.png" : RenteToParent.avatar());
    }
}
