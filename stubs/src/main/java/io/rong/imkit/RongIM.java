// Stand-in for the chat SDK's RongIM (the chat service and its kit). There is no chat server
// here: this is an in-memory chat on this device. connect sets the current user; conversations
// and messages are kept in memory for the life of the process; sent and inserted messages are
// stored and answered at once, on the caller's thread; received messages (insertIncomingMessage)
// raise the unread count that IUnReadMessageObserver sees; user and group info answer from what
// the app sets (caches and providers, see RongUserInfoManager).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    /** Answers user info the caches do not hold. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Answers group info the caches do not hold. */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();

    /** Tokens whose user is known (see registerToken); any other token is its own user id. */
    private static final Map<String, String> TOKEN_USERS = new HashMap<>();

    private Context appContext;
    private String appKey;
    private String currentUserId;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private boolean messageAttachedUserInfo;
    private final Set<Conversation.ConversationType> readReceiptTypes = EnumSet.noneOf(Conversation.ConversationType.class);

    private int nextMessageId = 1;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new LinkedHashMap<>();
    private final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> unreadToldCounts = new HashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        init(context, null);
    }

    /** Keeps the context and key, and registers the DefaultExtensionModule once. */
    public static void init(Context context, String appKey) {
        synchronized (INSTANCE) {
            INSTANCE.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            INSTANCE.appKey = appKey;
        }
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) return;
        }
        manager.registerExtensionModule(new DefaultExtensionModule());
    }

    /**
     * Stand-in for the chat server's token registry: from now on token connects as userId. For the
     * backend stand-in or a test that issues tokens.
     */
    public static void registerToken(String token, String userId) {
        synchronized (TOKEN_USERS) {
            TOKEN_USERS.put(token, userId);
        }
    }

    /**
     * Connects as the token's user: the user registered for it (registerToken), else the token
     * itself. An empty token is an error.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        String userId;
        synchronized (TOKEN_USERS) {
            userId = TOKEN_USERS.containsKey(token) ? TOKEN_USERS.get(token) : token;
        }
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
            INSTANCE.connectionStatus = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        if (callback != null) callback.onSuccess(userId);
        INSTANCE.changed();
    }

    public synchronized RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** The connected user's id, or null before connect / after logout. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Disconnects; the user stays current (as when the app goes away). */
    public synchronized void disconnect() {
        connectionStatus = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /** Disconnects and forgets the current user. */
    public void logout() {
        synchronized (this) {
            connectionStatus = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            currentUserId = null;
        }
        changed();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().putUserInfo(userInfo);
        changed();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().putUserInfo(userInfo);
        changed();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().putGroupInfo(group);
        changed();
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    /** When on, messages this user sends carry the current user's info in their body. */
    public synchronized void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    /** Keeps the types that send read receipts (nothing else reads them here). */
    public synchronized void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        readReceiptTypes.clear();
        if (types != null) readReceiptTypes.addAll(Arrays.asList(types));
    }

    // ----- message types and their item providers -----

    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        if (!INSTANCE.messageTypes.contains(type)) INSTANCE.messageTypes.add(type);
    }

    /** Registers how a message body shows in a conversation; the body class comes from its ProviderTag. */
    public static synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("ProviderTag missing on " + provider.getClass().getName());
        }
        INSTANCE.templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for this body class, or null (used by the conversation screens). */
    public synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    // ----- conversations -----

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        if (callback != null) callback.onSuccess(conversation);
    }

    /** The conversations, those set on top first, then newest first (used by the list screen). */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        if (callback != null) callback.onSuccess(removed);
        changed();
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            status = conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus();
        }
        if (callback != null) callback.onSuccess(status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            conversationFor(type, targetId).setNotificationStatus(status);
        }
        if (callback != null) callback.onSuccess(status);
        changed();
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversationFor(type, targetId).setTop(isTop);
        }
        if (callback != null) callback.onSuccess(true);
        changed();
    }

    /**
     * Opens the conversation screen: an ACTION_VIEW intent for
     * rong://<package>/conversation/<type>?targetId=..&title=.., limited to this app's package and
     * carrying bundle as extras. The app's manifest names the activity that handles it.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        Uri uri = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ----- messages -----

    /** The messages of a conversation, oldest first (used by the conversation screen). */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Stores a message this user sends, marked SENT, and answers it. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            RongIMClient.ResultCallback<Message> callback) {
        store(type, targetId, null, Message.MessageDirection.SEND, Message.SentStatus.SENT, content, callback);
    }

    /** Stores a message as sent by this user with the given status, and answers it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        store(type, targetId, null, Message.MessageDirection.SEND, sentStatus, content, callback);
    }

    /**
     * Stores a message received from senderUserId (the chat server's delivery, for the backend
     * stand-in or a test); a counted message raises the unread count.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        store(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, Message.SentStatus.RECEIVED, content, callback);
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, RongIMClient.ResultCallback<Boolean> callback) {
        Message found = null;
        synchronized (this) {
            for (List<Message> list : messages.values()) {
                for (Message message : list) {
                    if (message.getMessageId() == messageId) found = message;
                }
            }
            if (found != null) found.setSentStatus(sentStatus);
        }
        if (callback != null) {
            if (found != null) callback.onSuccess(true);
            else callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
        }
        if (found != null) changed();
    }

    /** Removes the messages of a conversation; the conversation stays, emptied and read. */
    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            messages.remove(key(type, targetId));
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.setLatestMessage(null);
                conversation.setUnreadMessageCount(0);
            }
        }
        if (callback != null) callback.onSuccess(true);
        changed();
    }

    /** Marks a conversation read (the conversation screen does this while it shows it). */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean wasUnread;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            wasUnread = conversation != null && conversation.getUnreadMessageCount() > 0;
            if (wasUnread) conversation.setUnreadMessageCount(0);
        }
        if (callback != null) callback.onSuccess(true);
        if (wasUnread) changed();
    }

    // ----- unread count and change listeners -----

    /** The observer is told the unread count of these types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) return;
        synchronized (this) {
            unreadObservers.put(observer, types);
            unreadToldCounts.remove(observer);
        }
        tellUnreadObservers();
    }

    public synchronized void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
        unreadToldCounts.remove(observer);
    }

    /** The listener runs after every change of conversations, messages or user info (for the kit's screens). */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    // ----- internals -----

    private void store(Conversation.ConversationType type, String targetId, String senderUserId,
                       Message.MessageDirection direction, Message.SentStatus sentStatus,
                       MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        if (type == null || TextUtils.isEmpty(targetId) || content == null) {
            if (callback != null) callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message;
        synchronized (this) {
            String sender = senderUserId;
            if (direction == Message.MessageDirection.SEND) {
                sender = currentUserId;
                if (messageAttachedUserInfo && currentUserId != null) {
                    content.setUserInfo(RongUserInfoManager.getInstance().getUserInfo(currentUserId));
                }
            }
            message = new Message(nextMessageId++, type, targetId, sender, direction, sentStatus,
                    System.currentTimeMillis(), content);
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                String key = key(type, targetId);
                List<Message> list = messages.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    messages.put(key, list);
                }
                list.add(message);
                Conversation conversation = conversationFor(type, targetId);
                conversation.setLatestMessage(message);
                if (direction == Message.MessageDirection.RECEIVE && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                    conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                }
            }
        }
        if (callback != null) callback.onSuccess(message);
        changed();
    }

    private Conversation conversationFor(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private void changed() {
        tellUnreadObservers();
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    private void tellUnreadObservers() {
        Map<IUnReadMessageObserver, Integer> toTell = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : unreadObservers.entrySet()) {
                List<Conversation.ConversationType> types = entry.getValue() == null || entry.getValue().length == 0
                        ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(entry.getValue());
                int count = 0;
                for (Conversation conversation : conversations.values()) {
                    if (types.contains(conversation.getConversationType())) count += conversation.getUnreadMessageCount();
                }
                Integer told = unreadToldCounts.get(entry.getKey());
                if (told == null || told != count) {
                    unreadToldCounts.put(entry.getKey(), count);
                    toTell.put(entry.getKey(), count);
                }
            }
        }
        for (Map.Entry<IUnReadMessageObserver, Integer> entry : toTell.entrySet()) {
            entry.getKey().onCountChanged(entry.getValue());
        }
    }
}
