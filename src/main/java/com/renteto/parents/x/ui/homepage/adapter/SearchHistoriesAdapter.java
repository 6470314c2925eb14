/*
 * Lists stored search history entries through SimpleAdapter, with one widget_search_history row
 * per entry bound by SearchHistoryVH. Each row's delete button first removes the entry from the
 * database and then from the in-memory list. It then redraws and posts a DbSizeChangedEvent on
 * RxBus carrying the new count.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.DbSizeChangedEvent;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchHistoryVH;

import java.util.List;

public class SearchHistoriesAdapter extends SimpleAdapter<SearchHistory, SearchHistoryVH> {

    public SearchHistoriesAdapter(List<SearchHistory> list) {
        super(list);
    }

    @Override
    protected SearchHistoryVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new SearchHistoryVH(inflater.inflate(R.layout.widget_search_history, null));
    }

    @Override
    protected void onBindViewHolder(SearchHistoryVH vh, final int position) {
        vh.bind(getItem(position), position);
        vh.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The database delete runs first. If it throws, the catch skips the list
                    // removal, the redraw and the event, so the row stays.
                    DbTools.getSearchHistoryHelper().delete(getItem(position));
                    dataList.remove(position);
                    notifyDataSetChanged();
                    // The event carries the list size after removal, so 4 entries going down to 3
                    // posts 3.
                    RxBus.post(new DbSizeChangedEvent(dataList.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
