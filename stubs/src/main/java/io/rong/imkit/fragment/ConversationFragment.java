// Stand-in for the chat SDK's ConversationFragment: a plain support Fragment showing the messages
// of one conversation of the in-memory chat (RongIM), with an input bar (RongExtension) whose
// send button sends the typed text through RongIM. Message bodies show through the item provider
// registered for their class (RongIM.registerMessageTemplate); text shows as it is. While shown,
// the conversation is marked read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Shows one conversation of the in-memory RongIM as a ListView that is refilled from
 * getHistoryMessages on each RongIM change. When a change fires off the main thread, the refresh
 * runnable posts itself to the main looper. It listens only between onResume and onPause, and each
 * refresh while resumed and not hidden marks the conversation read. setUri must come before
 * onCreateView, because the input bar gets conversationType there. Rows are built anew on every
 * getView, and each row's tag holds its content view, which is handed to the provider's
 * onItemClick. The send button sends only the typed text, as a TextMessage.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private MessageAdapter adapter;
    private ListView listView;
    private boolean resumed;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(this);
                return;
            }
            refreshMessages();
        }
    };

    /** rong://<package>/conversation/<type>?targetId=<id> names the conversation shown. */
    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = adapter.getItem(position);
                IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
                if (provider != null) {
                    View content = view.getTag() instanceof View ? (View) view.getTag() : view;
                    provider.onItemClick(content, position, message.getContent(), UIMessage.obtain(message));
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        extension = new RongExtension(context);
        extension.setFragment(this, conversationType);
        extension.getSendButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = extension.getInputEditText().getText().toString();
                onSendToggleClick(v, text);
                extension.getInputEditText().setText("");
            }
        });
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Sends the typed text as a TextMessage; blank text is not sent. */
    public void onSendToggleClick(View v, String text) {
        if (text == null || TextUtils.isEmpty(text.trim()) || conversationType == null) return;
        RongIM.getInstance().sendMessage(conversationType, targetId, new TextMessage(text), null);
    }

    public RongExtension getRongExtension() {
        return extension;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        RongIM.getInstance().addChangeListener(refresh);
        refreshMessages();
    }

    @Override
    public void onPause() {
        resumed = false;
        RongIM.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refreshMessages() {
        if (adapter == null || conversationType == null) return;
        adapter.setMessages(RongIM.getInstance().getHistoryMessages(conversationType, targetId));
        if (resumed && !isHidden()) {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    private class MessageAdapter extends BaseAdapter {

        private List<Message> messages = new ArrayList<>();

        void setMessages(List<Message> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Message message = getItem(position);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);

            TextView sender = new TextView(context);
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            sender.setText(info != null && info.getName() != null ? info.getName()
                    : message.getSenderUserId() == null ? "" : message.getSenderUserId());
            row.addView(sender);

            View content;
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            if (provider != null) {
                content = provider.newView(context, row);
                provider.bindView(content, position, UIMessage.obtain(message));
            } else {
                TextView text = new TextView(context);
                String body = message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent()
                        : "[" + message.getObjectName() + "]";
                if (message.getSentStatus() == Message.SentStatus.SENDING) body += " …";
                if (message.getSentStatus() == Message.SentStatus.FAILED) body += " (!)";
                text.setText(body);
                content = text;
            }
            row.addView(content);
            row.setTag(content);
            return row;
        }
    }
}
