/*
 * Shows Goods entries in widget_course_teacher rows for two screens, and each constructor sets a
 * different display flag while the other stays false. The first constructor also takes a Callback
 * that long-press events go to. The second takes none, so long presses are not handled. Row clicks
 * go to an OnItemClickCallback set later through setClickCallback. Both flags are passed to
 * TeacherSearchCourseVH.bind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherSearchCourseVH;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class TeacherCoursesAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, TeacherSearchCourseVH> {

    private OnItemClickCallback<GoodsResponse.Result.Goods> onItemClickCallback;
    private Callback callback;
    private boolean campusSearchResult = false;
    private boolean teacherCoursesResult = false;
    /**
     * The callback is checked only when a row is bound, so rows bound before this call get no
     * click listener until they are bound again.
     */
    public void setClickCallback(OnItemClickCallback<GoodsResponse.Result.Goods> onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public TeacherCoursesAdapter(List<GoodsResponse.Result.Goods> list, Callback callback, boolean campusSearchResult) {
        super(list);
        this.callback = callback;
        this.campusSearchResult = campusSearchResult;
    }
    /**
     * No long-press Callback is taken here, so callback stays null and long presses on rows are
     * not handled.
     */
    public TeacherCoursesAdapter(List<GoodsResponse.Result.Goods> list, boolean teacherCoursesResult) {
        super(list);
        this.teacherCoursesResult = teacherCoursesResult;
    }

    @Override
    protected TeacherSearchCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // The inflater parameter is ignored and the application context is used instead. With a
        // null root the attachToRoot flag has no effect and the inflated view itself is returned.
        View inflate = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.widget_course_teacher, null, true);
        // With no parent at inflation, the row would have no layout params, so full width and
        // wrap-content height are set here explicitly.
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        return new TeacherSearchCourseVH(inflate);
    }

    @Override
    public void onBindViewHolder(final TeacherSearchCourseVH holder, final int position) {
        holder.bind(getItem(position), position, campusSearchResult, teacherCoursesResult);
        if (onItemClickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickCallback.onItemClicked(getItem(position),position);
                }
            });
        }
        if (callback != null) {
            // Returning true consumes the long press, so the row's click listener does not also
            // fire when the finger lifts.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    callback.onDisplayExtrasPad(getItem(position), view);
                    return true;
                }
            });
        }
    }

    /**
     * Receives the pressed row's item and its view.
     */
    public interface Callback{
        void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View v);
    }
}
