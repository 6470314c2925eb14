// Stand-in for the chat SDK's ConversationListFragment: a plain support Fragment listing the
// conversations of the in-memory chat (RongIM) with title, unread count, summary of the latest
// message and its time. A tap opens the conversation (RongIM.startConversation).
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {

    private final Set<Conversation.ConversationType> shownTypes = EnumSet.allOf(Conversation.ConversationType.class);
    private ConversationAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(this);
                return;
            }
            refreshList();
        }
    };

    /**
     * rong://<package>/conversationlist?private=false&group=false... : the conversation types named
     * as query parameters are shown (all types when none is named).
     */
    public void setUri(Uri uri) {
        Set<Conversation.ConversationType> named = EnumSet.noneOf(Conversation.ConversationType.class);
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether a type's parameter is present counts here, and its value is ignored, so
            // "private=true" and "private=false" both just add private chats to the list. In the
            // chat SDK, that value instead chooses whether conversations of that type are
            // aggregated into one entry, which this stub never does.
            if (uri.getQueryParameter(type.getName()) != null) named.add(type);
        }
        shownTypes.clear();
        shownTypes.addAll(named.isEmpty() ? EnumSet.allOf(Conversation.ConversationType.class) : named);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = adapter.getItem(position);
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), titleOf(conversation), null);
            }
        });
        RongIM.getInstance().addChangeListener(refresh);
        refreshList();
        return listView;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(refresh);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    private void refreshList() {
        if (adapter == null) return;
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : RongIM.getInstance().getConversationList()) {
            if (shownTypes.contains(conversation.getConversationType())) list.add(conversation);
        }
        adapter.setConversations(list);
    }

    private static String titleOf(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) name = group.getName();
        } else {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null) name = info.getName();
        }
        return name != null ? name : conversation.getTargetId();
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summaryOf(Context context, Message message) {
        if (message == null) return "";
        if (message.getContent() instanceof TextMessage) {
            String text = ((TextMessage) message.getContent()).getContent();
            return text == null ? "" : text;
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
        if (provider != null) {
            CharSequence summary = provider.getContentSummary(context, message.getContent());
            return summary == null ? "" : summary;
        }
        return "[" + message.getObjectName() + "]";
    }

    private class ConversationAdapter extends BaseAdapter {

        private List<Conversation> conversations = new ArrayList<>();

        void setConversations(List<Conversation> conversations) {
            this.conversations = conversations;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            Conversation conversation = getItem(position);
            StringBuilder text = new StringBuilder(titleOf(conversation));
            if (conversation.getUnreadMessageCount() > 0) {
                text.append(" (").append(conversation.getUnreadMessageCount()).append(')');
            }
            if (conversation.getLatestMessage() != null) {
                text.append("  ").append(RongDateUtils.getConversationListFormatDate(conversation.getSentTime(), context));
            }
            text.append('\n').append(summaryOf(context, conversation.getLatestMessage()));
            row.setText(text);
            return row;
        }
    }
}
