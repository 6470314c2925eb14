/*
 * Adapts course search results (Goods) to SimpleRVAdapter, with SearchCourseVH filling each row.
 * The row layout is chosen by AppInitialize.initSearchCoursesAdapterResource from isFromList, so
 * the home page and the search list can use different layouts. campusSearchResult and
 * teacherCoursesResult go to the holder on every bind. A tap goes to clickCallback and a long
 * press goes to callback, each only when that callback is set.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class SearchCoursesAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, SearchCourseVH> {
    public interface Callback {
        void onDisplayExtrasPad(GoodsResponse.Result.Goods data, View container);
    }

    private Callback callback;
    private boolean isFromList = false;//区别首页和搜索列表适配器
    private boolean campusSearchResult = false;
    private boolean teacherCoursesResult = false;

    private OnItemClickCallback<GoodsResponse.Result.Goods> clickCallback;
    /**
     * Listener handed to each SearchCourseVH when it is created. Setting it later reaches only
     * holders created after that call.
     */
    SearchCourseVH.CourseSearchClickListener  courseSearchClickImpl;
    public void setClickCallback(OnItemClickCallback<GoodsResponse.Result.Goods> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setCourseSearchClickImpl(SearchCourseVH.CourseSearchClickListener courseSearchClick) {
        this.courseSearchClickImpl = courseSearchClick;
    }

    /**
     * Sets the long-press callback and the campus flag, and leaves isFromList false, so the search
     * list layout variant is used.
     */
    public SearchCoursesAdapter(List<GoodsResponse.Result.Goods> list, Callback callback, boolean campusSearchResult) {
        super(list);
        this.callback = callback;
        this.campusSearchResult = campusSearchResult;
    }

    public SearchCoursesAdapter(List<GoodsResponse.Result.Goods> list, Callback callback, boolean campusSearchResult,SearchCourseVH.CourseSearchClickListener courseSearchClickImpl,boolean isFromList) {
        super(list);
        this.callback = callback;
        this.campusSearchResult = campusSearchResult;
        this.isFromList=isFromList;
        this.courseSearchClickImpl=courseSearchClickImpl;
    }

    /**
     * This constructor leaves callback null and has no setter for it, so rows built this way never
     * get long-press handling. Taps are handled only if setClickCallback is called.
     */
    public SearchCoursesAdapter(List<GoodsResponse.Result.Goods> list, boolean teacherCoursesResult) {
        super(list);
        this.teacherCoursesResult = teacherCoursesResult;
    }


    @Override
    protected SearchCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        View view = LayoutInflater.from(ParentApplication.getContext()).inflate(AppInitialize.initSearchCoursesAdapterResource(isFromList), null, true);
        // Explicit RecyclerView params make the row fill the width, because a view inflated with
        // no parent has no layout params of its own.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchCourseVH(view,courseSearchClickImpl);
    }

    @Override
    public void onBindViewHolder(final SearchCourseVH vh, final int position) {
        vh.bind(getItem(position), position, campusSearchResult, teacherCoursesResult);
        // A tap passes the item and the position captured at bind time to clickCallback.
        if (clickCallback != null)
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.onItemClicked(getItem(position), position);
                }
            });
        if (callback != null)
            vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callback.onDisplayExtrasPad(getItem(position), v);
                    // Returning true consumes the long press, so no ordinary click is also
                    // delivered for it.
                    return true;
                }
            });
    }
}
