/*
 * Fills a pushed-message row: the adapter stores the message in model, then load writes a fixed
 * title plus the message's time and text.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;

/**
 * One pushed message. The adapter sets model before calling load.
 */
public class MessageVH extends RecyclerView.ViewHolder {
    /**
     * Must be set before load; a null model makes load throw NullPointerException.
     */
    public GetMessageListResponse.Result.PushCourse model;
    private TextView title;
    private TextView time;
    private TextView content;

    public MessageVH(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        time = (TextView) itemView.findViewById(R.id.time);
        content = (TextView) itemView.findViewById(R.id.content);
    }

    public void load(Context context) {
        // The title comes from a string resource and is the same for every message.
        title.setText(context.getString(R.string.title_message));
        time.setText(model.created);
        content.setText(model.push_content);
    }
}
