/*
 * Adapts a list of campus search results to SimpleRVAdapter, inflating each row from
 * widget_campus_templete and filling it through SearchCampusTempleteVH. The two flags chosen at
 * construction, campusSearchResult and teacherCoursesResult, are passed to the holder on every
 * bind. Each constructor sets one flag and leaves the other false. A click listener is attached
 * only when setClickCallback has supplied a callback, and that listener reports the item and its
 * position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCampusTempleteVH;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class SearchCampusTempleteAdapter extends SimpleRVAdapter<SearchCampusResponse.Result.Campus, SearchCampusTempleteVH> {
    public interface Callback {
        void onDisplayExtrasPad(SearchCampusResponse.Result.Campus data, View container);
    }

    private Callback callback;
    /**
     * Both flags default to false, so the three-argument constructor leaves teacherCoursesResult
     * false and the two-argument one leaves campusSearchResult false.
     */
    private boolean campusSearchResult = false;
    private boolean teacherCoursesResult = false;

    private OnItemClickCallback<SearchCampusResponse.Result.Campus> clickCallback;

    public void setClickCallback(OnItemClickCallback<SearchCampusResponse.Result.Campus> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public SearchCampusTempleteAdapter(List<SearchCampusResponse.Result.Campus> list, Callback callback, boolean campusSearchResult) {
        super(list);
        this.callback = callback;
        this.campusSearchResult = campusSearchResult;
    }

    public SearchCampusTempleteAdapter(List<SearchCampusResponse.Result.Campus> list, boolean teacherCoursesResult) {
        super(list);
        this.teacherCoursesResult = teacherCoursesResult;
    }

    @Override
    protected SearchCampusTempleteVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // The row is inflated from the application context rather than the supplied inflater. With
        // a null root, the true attachToRoot has no effect and the inflated view itself is
        // returned.
        View view = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.widget_campus_templete, null, true);
        SearchCampusTempleteVH tempVH= new SearchCampusTempleteVH(view);
        return  tempVH;
    }

    @Override
    public void onBindViewHolder(final SearchCampusTempleteVH vh, final int position) {
        vh.bind(getItem(position), position, campusSearchResult, teacherCoursesResult);
        // With no click callback, no listener is set here, so a recycled holder keeps any listener
        // it received in an earlier bind.
        if (clickCallback != null)
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is used to fetch the item when the click
                    // happens.
                    clickCallback.onItemClicked(getItem(position), position);
                }
            });
    }
}
