/*
 * Renders contact-card chat messages for the Rong IM kit. newView inflates the card layout and
 * stores a ViewHolder as the view's tag, and bindView reads that holder to fill the avatar and
 * name and to pick a left or right bubble from the message direction. getContentSummary builds the
 * one-line text for conversation lists. A tap opens TeacherHomePageActivity on a web page whose
 * query carries the card's user and merchant ids as JSON.
 */
package com.renteto.parents.x.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.Api;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.TeacherDetailEntity;
import com.renteto.parents.x.im.ui.activity.TeacherHomePageActivity;
import com.renteto.parents.x.im.utils.RongUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 名片消息提供者
 */
@ProviderTag(messageContent = ContactMessage.class, showProgress = false, showReadState = true)
public class ContactMessageItemProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    @Override
    public void bindView(View view, int position, ContactMessage content, UIMessage message) {
        // The holder comes from the tag set in newView, so the view must have been made there.
        // Avatar and name are each written only when non-empty, so a reused view keeps its earlier
        // value for an empty field.
        ViewHolder contactMessageItemProvider = (ViewHolder) view.getTag();
        //展示消息
        if (!TextUtils.isEmpty(content.getPortraitUri())) {
            contactMessageItemProvider.mImage.setAvatar(content.getPortraitUri(), R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(content.getName())) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(content.getName());
            AndroidEmoji.ensure(spannable);
            contactMessageItemProvider.mName.setText(spannable);
        }
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            contactMessageItemProvider.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            contactMessageItemProvider.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(ContactMessage contactMessage) {
        return null;
    }

    /**
     * This overload supplies the summary text. When sender id and name are both present, a message
     * sent by the current user formats the to-others clause with only the contact name. A message
     * from anyone else formats the to-me clause with sender name, then contact name. Otherwise the
     * summary is the contact plugin label in square brackets.
     */
    @Override
    public Spannable getContentSummary(Context context, ContactMessage contactMessage) {
        //设置消息展示内容
        if (contactMessage != null && !TextUtils.isEmpty(contactMessage.getSendUserId()) && !TextUtils.isEmpty(contactMessage.getSendUserName())) {
            if (contactMessage.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                String content = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                return new SpannableString(String.format(content, contactMessage.getName()));
            } else {
                String content = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                return new SpannableString(String.format(content, contactMessage.getSendUserName(), contactMessage.getName()));
            }
        }
        return new SpannableString("[" + context.getResources().getString(R.string.rc_plugins_contact) + "]");
    }

    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        //点击消息是触发事件
        TeacherDetailEntity teacherDetailEntity = new TeacherDetailEntity(content.getUserId(), content.getMerchantId());
        // Gson turns the entity into JSON, which is appended as the page_param value after
        // Api.DOMAIN_NEWLIST and the teacher page path, followed by
        // RongUtils.getDefaultWebParams().
        String teacher_page = new Gson().toJson(teacherDetailEntity);
        String teacher_url = Api.DOMAIN_NEWLIST + "view/IM/teacher.html?"
                + "page_param=" + teacher_page + RongUtils.getDefaultWebParams();

        TeacherHomePageActivity.startFrom(view.getContext(), teacher_url, true);


    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied at
        // this point.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_contact_card, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mImage = (AsyncImageView) view.findViewById(R.id.rc_img);
        viewHolder.mName = (TextView) view.findViewById(R.id.rc_name);
        viewHolder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        view.setTag(viewHolder);
        return view;
    }


    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        LinearLayout mLayout;
    }

}
