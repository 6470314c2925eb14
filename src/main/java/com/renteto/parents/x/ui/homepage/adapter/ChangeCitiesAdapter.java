/*
 * Feeds a city picker list with a fixed layout. A header sits at position 0 and the current city
 * at position 1. A second header sits at position 2, and the other campus cities follow from
 * position 3. Clicks report the raw adapter position to the callback, and getItem turns that
 * position back into a city or null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ChangeCityVH;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.List;

public class ChangeCitiesAdapter extends RecyclerView.Adapter<ChangeCityVH> {
    public static final int TYPE_ANCHOR = 1;
    public static final int TYPE_CITY = 2;
    private List<CampusCity> cities;
    private ItemClickCallback itemClickCallback;

    public ChangeCitiesAdapter(List<CampusCity> cities, ItemClickCallback itemClickCallback) {
        this.cities = cities;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public ChangeCityVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall back to the city row layout.
        switch (viewType) {
            case TYPE_ANCHOR:
                return new ChangeCityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city_anchor, null));
            case TYPE_CITY:
                return new ChangeCityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city, null));
            default:
                return new ChangeCityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city, null));
        }
    }

    /**
     * Position 1 always maps to the first city. From position 3 onward, the city index is the
     * position minus 2. Example with cities [A, B, C]: positions 3 and 4 give B and C, so A
     * appears only as the current city. Both header positions give null.
     */
    public CampusCity getItem(int position) {
        if (position == 0 || position == 2) return null;
        else if (position == 1) return cities.get(0);
        else return cities.get(position - 2);
    }

    @Override
    public void onBindViewHolder(final ChangeCityVH vh, final int position) {
        // Position 0 gets the current-city title. Position 2 gets the campus-cities title.
        switch (getItemViewType(position)) {
            case TYPE_ANCHOR:
                String title;
                if (position == 0)
                    title = CPResourceUtil.getString(vh.itemView.getContext(), R.string.text_current_city);
                else
                    title = CPResourceUtil.getString(vh.itemView.getContext(), R.string.text_campus_cities_map);
                vh.bindAnchor(title);
                break;
            case TYPE_CITY:
                vh.bindCity(getItem(position).getName());
                break;
        }
        // Header rows get a click listener too, so the callback can receive 0 or 2. For those
        // positions getItem returns null.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickCallback != null)
                    itemClickCallback.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With one city only the first header and the current city are shown, giving 2 rows. With
        // four cities the count is 2 + 4 = 6: two headers, the current city, then the other three
        // cities. Position 1 reads cities.get(0), so the list needs at least one entry.
        return !onlyContainsDefaultCity() ? 2 + cities.size() : 2;
    }


    private boolean onlyContainsDefaultCity() {
        return cities.size() == 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the position, matching the anchor positions that getItem
        // returns null for.
        if (position == 0 || position == 2) return TYPE_ANCHOR;
        else return TYPE_CITY;
    }


    public interface ItemClickCallback {
        void onItemClicked(int position);
    }


}
