/*
 * Shows pushed course messages in a RecyclerView and lets the user delete one with a long press.
 * Each row's holder gets its message and loads itself. A long press opens a confirm dialog whose
 * right button asks MessagePresenter to delete the message by id, passing the row position.
 * deleteItem removes a row by index, and the IAdapterData methods add to, replace or clear the
 * backing list.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.MessageVH;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.homepage.presenter.MessagePresenter;
import com.renteto.parents.x.widget.SimpleTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送信息列表
 */

public class MessageAdapter extends RecyclerView.Adapter<MessageVH> implements IAdapterData<GetMessageListResponse.Result.PushCourse> {
    Context mContext;
    /**
     * Starts empty and non-null; refresh may swap in the caller's list.
     */
    List<GetMessageListResponse.Result.PushCourse> mModels = new ArrayList<>();
    MessagePresenter mPresenter;

    public MessageAdapter(Context context, MessagePresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public MessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new MessageVH(view);
    }

    @Override
    public void onBindViewHolder(final MessageVH holder, final int position) {
        holder.model = mModels.get(position);
        holder.load(mContext);
        // The listener captures this holder and the bound position; the dialog cannot be dismissed
        // by touching outside or by back, so the user must pick a button.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SimpleTipDialog tipDialog = new SimpleTipDialog.Builder().attach(mContext)
                        .layout(R.layout.dialog_single)
                        .title("提示")
                        .tipMsg("确认要删除这条信息么？")
                        .leftButtonText("取消")
                        .rightButtonText("确认")
                        .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                            @Override
                            public void onLeftClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(DialogInterface dialog) {
                                // Uses the position from bind time, which stays correct only if
                                // rows after a removal are rebound, as deleteItem triggers.
                                mPresenter.deleteMessage(holder.model.id, position);
                                dialog.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                            }

                        }).canceledOnTouchOutSide(false).backPressDismissEnable(false).create();
                tipDialog.show();

                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<GetMessageListResponse.Result.PushCourse> models) {
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    public void deleteItem(int index) {
        if (mModels == null) return;
        // An index at or beyond the list size is ignored instead of throwing.
        if (mModels.size() <= index) return;
        // Removes by object equality, so the first element equal to the one at index is the one
        // removed.
        mModels.remove(mModels.get(index));
        notifyItemRemoved(index);
        // Rebinding from index to the end refreshes the positions captured by the following rows'
        // listeners.
        notifyItemRangeChanged(index, mModels.size());
    }

    @Override
    public void addData(GetMessageListResponse.Result.PushCourse model) {
        mModels.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetMessageListResponse.Result.PushCourse> models) {
        // A null list keeps the current contents but still redraws.
        if (models != null)
            this.mModels = models;
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Clears without notifying the view; a later refresh or addData call redraws it.
        mModels.clear();
    }


}
