/*
 * Shows a teacher's Goods entries in widget_teacher_course rows through SimpleRVAdapter. Each bind
 * re-attaches two listeners: a whole-row click that goes to OnItemClickCallback, and a click on
 * the holder's extras view that goes to Callback.onSign. Both callbacks are supplied once through
 * the constructor.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherCourseVH;

import java.util.List;

public class TeacherCourseAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, TeacherCourseVH> {

    private OnItemClickCallback<GoodsResponse.Result.Goods> onItemClickCallback;
    private TeacherCourseAdapter.Callback callback;
    public TeacherCourseAdapter(List<GoodsResponse.Result.Goods> list, OnItemClickCallback<GoodsResponse.Result.Goods> onItemClickCallback, TeacherCourseAdapter.Callback callback) {
        super(list);
        this.onItemClickCallback = onItemClickCallback;
        this.callback = callback;
    }

    @Override
    protected TeacherCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return new TeacherCourseVH(inflater.inflate(R.layout.widget_teacher_course, null));
    }

    @Override
    public void onBindViewHolder(final TeacherCourseVH holder, final int position) {
        // The third argument is always false for this adapter.
        holder.bind(getItem(position),position, false);
        // Listeners are replaced on every bind, so a recycled holder never keeps a handler for its
        // old row; each handler captures the position that was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check runs at click time, so a null onItemClickCallback makes row
                // clicks do nothing without crashing.
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClicked(getItem(position),position);
                }
            }
        });
        // With a null callback, no listener is set on extras; the callback cannot change after
        // construction, so this holds for every row.
        if (callback != null) {
            holder.extras.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onSign(getItem(position));
                }
            });
        }
    }

    /**
     * Receives the Goods item of the row whose extras view was tapped.
     */
    public interface Callback{
        void onSign(GoodsResponse.Result.Goods goods);
    }

}
