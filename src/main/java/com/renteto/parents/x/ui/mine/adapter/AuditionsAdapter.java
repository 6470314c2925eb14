/*
 * Adapter for the parent's audition list, built on SimpleAdapter. AuditionViewHolder binds each
 * row and sets its actionStatus, and the row's cancel button then calls the Callback: onReAudition
 * when the status is REDO, onCancel otherwise. refresh copies a new status onto the row with a
 * matching id, and remove deletes the row with a matching id; both redraw the whole list.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.AuditionViewHolder;

import java.util.List;

public class AuditionsAdapter extends SimpleAdapter<ParentAuditionsResponse.Result.Audition, AuditionViewHolder> {
    
    /**
     * May be null; button taps are then ignored.
     */
    private Callback callback;
    
    public interface Callback {
        void onReAudition(ParentAuditionsResponse.Result.Audition audition);
        void onCancel(ParentAuditionsResponse.Result.Audition audition);
    }
    
    public AuditionsAdapter(List<ParentAuditionsResponse.Result.Audition> dataList, Callback callback) {
        super(dataList);
        this.callback = callback;
    }
    
    @Override
    protected AuditionViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // against the list.
        return new AuditionViewHolder(inflater.inflate(R.layout.widget_audition, null));
    }
    
    @Override
    protected void onBindViewHolder(AuditionViewHolder vh, int position) {
        // Binding comes first so that actionStatus reflects this item before the listener
        // decision.
        vh.bind(getItem(position), position);
        // When the status is NONE, no listener is set here.
        if (vh.actionStatus != AuditionViewHolder.ACTION.NONE) {
            vh.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback == null) return;
                    // actionStatus is read at tap time, from the holder's latest bind.
                    if (vh.actionStatus == AuditionViewHolder.ACTION.REDO) {
                        callback.onReAudition(getItem(position));
                    }else{
                        callback.onCancel(getItem(position));
                    }
                }
            });
        }
    }
    
    /**
     * Ignores null. Finds the first row whose id equals the argument's, copies only its status and
     * redraws the list.
     */
    public void refresh(ParentAuditionsResponse.Result.Audition audition) {
        if (audition==null)return;
        if (dataList!=null) {
            for (ParentAuditionsResponse.Result.Audition item : dataList) {
                if (audition.id.equals(item.id)) {
                    item.status = audition.status;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    
    /**
     * Ignores null. Removes only the first row with a matching id, and the break right after the
     * removal stops the for-each before it goes on over the changed list.
     */
    public void remove(ParentAuditionsResponse.Result.Audition audition){
        if (audition==null)return;
        if (dataList!=null) {
            for (ParentAuditionsResponse.Result.Audition item : dataList) {
                if (audition.id.equals(item.id)) {
                    dataList.remove(item);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
