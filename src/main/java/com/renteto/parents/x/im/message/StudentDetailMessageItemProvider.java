/*
 * Renders student-detail chat messages. newView inflates the student layout and tags it with a
 * ViewHolder holding the avatar, name, content and container views. bindView fills those views
 * from the message and sets the bubble side from the direction. getContentSummary gives the
 * conversation-list text. A tap opens StudentDetailWebActivity on a web page whose query carries
 * the student and merchant ids as JSON.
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
import com.renteto.parents.x.im.entity.StudentDetailEntity;
import com.renteto.parents.x.im.ui.activity.StudentDetailWebActivity;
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
 * 学生消息提供者
 */
@ProviderTag(messageContent = StudentDetailMessage.class, showProgress = false, showReadState = true)
public class StudentDetailMessageItemProvider extends IContainerItemProvider.MessageProvider<StudentDetailMessage> {
    @Override
    public void bindView(View v, int position, StudentDetailMessage data, UIMessage message) {
        // Avatar, name and title are each written only when non-empty, so a reused row keeps
        // earlier values for empty fields; the name is passed through AndroidEmoji.ensure before
        // it is shown.
        ViewHolder contactMessageItemProvider = (ViewHolder) v.getTag();
        //展示消息
        if (!TextUtils.isEmpty(data.getStudentImg())) {
            contactMessageItemProvider.mImage.setAvatar(data.getStudentImg(),
                    R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(data.getStudentName())) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(data.getStudentName());
            AndroidEmoji.ensure(spannable);
            contactMessageItemProvider.mName.setText(spannable);
        }

        if (!TextUtils.isEmpty(data.getTitle())) {
            contactMessageItemProvider.tv_content.setText(data.getTitle());
        }

        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            contactMessageItemProvider.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            contactMessageItemProvider.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }


    }

    @Override
    public Spannable getContentSummary(StudentDetailMessage studentDetailMessage) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, StudentDetailMessage data) {
        //设置消息展示内容
        if (data != null && !TextUtils.isEmpty(data.getSendUserId()) && !TextUtils.isEmpty(data.getSendUserName())) {
            if (data.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                String content = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                return new SpannableString(String.format(content, data.getStudentName()));
            } else {
                String content = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                return new SpannableString(String.format(content, data.getSendUserName(), data.getStudentName()));
            }
        }
        return new SpannableString("[" + context.getResources().getString(R.string.rc_plugins_course) + "]");
    }


    @Override
    public void onItemClick(View v, int position, StudentDetailMessage data, UIMessage message) {

        // The entity always carries the fixed isTeacher value "2". With ids s1 and m1, Gson gives
        // {"student_id":"s1","merchant_id":"m1","isTeacher":"2"}, which becomes the page_param
        // value ahead of the default web params.
        StudentDetailEntity studentDetailEntity = new StudentDetailEntity(data.getStudentId(),
                data.getMerchantId(), "2");

        String student_detail_page = new Gson().toJson(studentDetailEntity);
        String student_detail_url = Api.DOMAIN_NEWLIST + "view/IM/studentDetails.html?"
                + "page_param=" + student_detail_page + RongUtils.getDefaultWebParams();

        // Passes false as the last argument, where the contact card passes true to
        // TeacherHomePageActivity.
        StudentDetailWebActivity.startFrom(v.getContext(), student_detail_url, false);

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent, as in the other providers; the holder must be tagged before
        // bindView reads it.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_student_detail, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mImage = (AsyncImageView) view.findViewById(R.id.rc_img);
        viewHolder.mName = (TextView) view.findViewById(R.id.rc_name);
        viewHolder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(viewHolder);
        return view;
    }


    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        LinearLayout mLayout;
        TextView tv_content;
    }
}
