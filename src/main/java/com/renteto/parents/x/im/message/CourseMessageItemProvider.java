/*
 * Renders course chat messages. newView inflates the course layout and keeps its name, title and
 * container views in a ViewHolder tag. bindView fills that holder and picks the left or right
 * bubble from the message direction. getContentSummary produces the conversation-list text, and
 * tapping the message opens course details through HybridUtils with the course id.
 */
package com.renteto.parents.x.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 课程消息提供者
 */
@ProviderTag(messageContent = CourseMessage.class, showProgress = false, showReadState = true)
public class CourseMessageItemProvider extends IContainerItemProvider.MessageProvider<CourseMessage> {


    @Override
    public void bindView(View v, int position, CourseMessage data, UIMessage message) {
        ViewHolder contactMessageItemProvider = (ViewHolder) v.getTag();
        //展示消息
        contactMessageItemProvider.mName.setText(data.getCourseName());
        // The course name is always written, but the title only when non-empty, so a reused row
        // keeps its previous title when the new message has none.
        if (!TextUtils.isEmpty(data.getTitle())) {
            contactMessageItemProvider.tv_address.setText(data.getTitle());
        }

        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            contactMessageItemProvider.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            contactMessageItemProvider.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(CourseMessage courseMessage) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, CourseMessage message) {
        //设置消息展示内容
        if (message != null && !TextUtils.isEmpty(message.getSendUserId()) && !TextUtils.isEmpty(message.getSendUserName())) {
            if (message.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                String content = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                return new SpannableString(String.format(content, message.getCourseName()));
            } else {
                String content = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                return new SpannableString(String.format(content, message.getSendUserName(), message.getCourseName()));
            }
        }
        return new SpannableString("[" + context.getResources().getString(R.string.rc_plugins_course) + "]");
    }


    @Override
    public void onItemClick(View v, int position, CourseMessage data, UIMessage message) {
        // The row's context is cast to Activity, so this list must be hosted in an Activity or the
        // cast throws ClassCastException.
        HybridUtils.toCourseDetailsWeb((Activity) v.getContext(), data.getCourseId());
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent, so the root's layout_ attributes are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_course, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mName = (TextView) view.findViewById(R.id.rc_name);
        viewHolder.tv_address = (TextView) view.findViewById(R.id.tv_address);
        viewHolder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        view.setTag(viewHolder);
        return view;
    }


    private static class ViewHolder {
        TextView mName;
        TextView tv_address;
        LinearLayout mLayout;
    }
}
